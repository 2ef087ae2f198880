/*
 * Declares an interface with no members, which Session implements.
 */
package ru.jalriza.nfcpassportreader.session

interface ISession {
}
