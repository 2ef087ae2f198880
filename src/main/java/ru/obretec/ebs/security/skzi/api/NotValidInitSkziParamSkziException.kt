/*
 * A NotVerifySkziException subtype that can only be built without a message.
 */
package ru.obretec.ebs.security.skzi.api

class NotValidInitSkziParamSkziException : NotVerifySkziException()
