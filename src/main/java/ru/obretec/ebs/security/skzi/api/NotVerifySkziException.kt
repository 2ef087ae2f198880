/*
 * An open SkziException base for the verification errors here, built empty or with a message.
 */
package ru.obretec.ebs.security.skzi.api

open class NotVerifySkziException : SkziException {
    constructor() : super()
    constructor(message: String) : super(message)
}
