/*
 * A singleton SelfRegException, so every throw shares one instance and the stack trace from its
 * first creation.
 */
package ru.obretec.mobile.ebs.domain.self_reg.exception

object NoTypeSelfReg : SelfRegException()
