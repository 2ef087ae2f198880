/*
 * An empty singleton that holds no constants or members so far.
 */
package ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration

object SelfRegConstants
