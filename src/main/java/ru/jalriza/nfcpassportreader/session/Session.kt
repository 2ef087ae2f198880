/*
 * Defines Session as an ISession with no state or behavior, only an empty companion object.
 */
package ru.jalriza.nfcpassportreader.session

class Session : ISession {
    companion object
}
