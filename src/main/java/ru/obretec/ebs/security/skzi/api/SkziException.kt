/*
 * An open unchecked base for SKZI errors, offering all four standard RuntimeException constructor
 * forms.
 */
package ru.obretec.ebs.security.skzi.api

open class SkziException : RuntimeException {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
