/*
 * Declares a NetworkException subtype carrying no fields or message of its own.
 */
package ru.obretec.ebs.common.network

class UpdateRequestCacheTimeoutException : NetworkException()
