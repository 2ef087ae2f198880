/*
 * An unchecked exception that carries a RegistrationStatus or wraps another throwable.
 */
package ru.obretec.ebs.security.skzi.api

import ru.obretec.ebs.security.skzi.api.RegistrationStatus.*

class RegistrationRequestException : RuntimeException {
    // Stays REGISTRATION_FAILURE when the exception is built from a cause.
    private var status: RegistrationStatus = REGISTRATION_FAILURE

    constructor(status: RegistrationStatus) : super("Registration failure status: $status") {
        this.status = status
    }

    constructor(cause: Throwable) : super(cause)
}
