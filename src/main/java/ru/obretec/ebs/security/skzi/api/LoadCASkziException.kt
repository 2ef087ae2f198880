/*
 * An SkziException subclass built either empty or from a message with a cause.
 */
package ru.obretec.ebs.security.skzi.api

class LoadCASkziException : SkziException {
    constructor() : super()
    constructor(message: String, cause: Throwable) : super(message, cause)
}
