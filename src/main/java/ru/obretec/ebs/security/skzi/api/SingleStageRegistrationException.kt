/*
 * A NotVerifySkziException whose message defaults to fixed text about single-stage registration.
 */
package ru.obretec.ebs.security.skzi.api

class SingleStageRegistrationException(message: String ="Need single-stage registration")
    : NotVerifySkziException(message) {
}
