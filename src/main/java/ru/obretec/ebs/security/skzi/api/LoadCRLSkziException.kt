/*
 * An SkziException subclass built either empty or wrapping a cause, with no message.
 */
package ru.obretec.ebs.security.skzi.api

class LoadCRLSkziException : SkziException {
    constructor() : super()
    constructor(cause: Throwable) : super(cause)
}
