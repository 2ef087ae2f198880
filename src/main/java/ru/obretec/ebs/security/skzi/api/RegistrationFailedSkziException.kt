/*
 * A NotVerifySkziException subtype built empty or with a message only.
 */
package ru.obretec.ebs.security.skzi.api

class RegistrationFailedSkziException : NotVerifySkziException {
    constructor() : super()
    constructor(message: String) : super(message)
}
