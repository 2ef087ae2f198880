package ru.obretec.ebs.security.storage

/** Encryption of the data the PIN protects. */
interface ICryptProvider
