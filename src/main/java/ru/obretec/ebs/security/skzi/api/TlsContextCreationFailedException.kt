/*
 * An unchecked exception with a fixed message, no cause and no other constructors.
 */
package ru.obretec.ebs.security.skzi.api

class TlsContextCreationFailedException :
    RuntimeException("Creation of new TLS context object failed")
