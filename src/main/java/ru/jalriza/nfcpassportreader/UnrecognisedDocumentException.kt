/*
 * Exception type with no message or cause of its own.
 */
package ru.jalriza.nfcpassportreader

class UnrecognisedDocumentException : Exception()
