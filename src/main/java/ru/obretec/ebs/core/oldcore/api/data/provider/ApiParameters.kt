package ru.obretec.ebs.core.oldcore.api.data.provider

/**
 * The endpoint of the plain API; the base URL ends with "/" as Retrofit requires.
 */
class ApiParameters(private val baseEndpoint: String) {

    fun baseUrl(): String = baseEndpoint.withSlash()
}

/**
 * The endpoints of the GOST API: the primary one of the given version and the alternative host.
 */
class ApiGostParameters(private val baseEndpoint: String, private val version: String) {

    fun primaryUrl(): String = (baseEndpoint.withSlash() + version).withSlash()

    fun secondaryUrl(): String = baseEndpoint.withSlash()
}

private fun String.withSlash() = if (endsWith("/")) this else "$this/"
