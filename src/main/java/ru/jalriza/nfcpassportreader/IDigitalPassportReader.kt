/*
 * Interface declaring no members, implemented by DigitalPassportReader.
 */
package ru.jalriza.nfcpassportreader

interface IDigitalPassportReader
