/*
 * Interface with no members, taken optionally by DigitalPassportReader.
 */
package ru.jalriza.nfcpassportreader

interface ILogger
