package ru.obretec.ebs.verification.adapter.base.entity

/**
 * Represents a request to get the result of a verification process.
 *
 * @property cookie the cookie string sent with the result request.
 * @property resultUri the result URI.
 */
data class GetResultRequest(val cookie: String, val resultUri: String)
