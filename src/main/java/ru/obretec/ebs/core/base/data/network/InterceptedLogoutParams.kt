/*
 * Options for a logout the server demanded, by default deleting the token without showing an
 * error.
 */
package ru.obretec.ebs.core.base.data.network

data class InterceptedLogoutParams(
    val withDeleteRequest: Boolean = true,
    val showError: Boolean = false,
)
