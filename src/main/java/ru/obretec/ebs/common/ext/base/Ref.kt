/*
 * Mutable single-value holder that LockableProperty hands to writers so they can replace the value
 * in place.
 */
package ru.obretec.ebs.common.ext.base

class Ref<T>(var value: T)
