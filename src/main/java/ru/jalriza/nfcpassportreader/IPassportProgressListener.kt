/*
 * Listener interface that declares no members.
 */
package ru.jalriza.nfcpassportreader

interface IPassportProgressListener
