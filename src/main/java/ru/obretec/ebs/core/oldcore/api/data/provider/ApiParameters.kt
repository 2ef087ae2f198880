package ru.obretec.ebs.core.oldcore.api.data.provider

/**
 * The endpoint of the plain API; the base URL ends with "/" as Retrofit requires.
 */
class ApiParameters(private val baseEndpoint: String) {

    fun baseUrl(): String = baseEndpoint.withSlash()
}

/**
 * The endpoints of the GOST API. The APIs' paths carry the [version] segment themselves
 * ("mob/rs/api/v1/...", "v1/pin"), so the base URL is the flavor's endpoint as it is.
 */
class ApiGostParameters(private val baseEndpoint: String, private val version: String) {

    fun primaryUrl(): String = baseEndpoint.withSlash()

    fun secondaryUrl(): String = baseEndpoint.withSlash()
}

private fun String.withSlash() = if (endsWith("/")) this else "$this/"
