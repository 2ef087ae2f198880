/*
 * Holds an incoming verification request as mutable properties. Their defaults (mode NONE, empty
 * strings, false) form the fallback value returned when parsing fails. esiaVerificationUri and
 * requestSessionId are neither read nor written by the Intent helpers, so they keep their defaults
 * across an Intent hop.
 */
package ru.obretec.ebs.verification.api.entity

/**
 * модель для обработки входящего запроса.
 */

data class VerificationInput constructor(
    var mode: VerificationMode = VerificationMode.NONE,

    var sdkApplicationId: String = "",
    var sdkVersionName: String = "",
    var sdkVersionCode: String = "",
    var sdkFlavor: String = "",
    var sdkBuildType: String = "",

    var requestId: String = "",
    var requestCode: String = "",

    var requestInfoSystem: String = "",

    var esiaVerificationUri: String = "",
    var requestSessionId: String = "",

    var requestAdapterUri: String = "",
    var requestSid: String = "",
    var requestDboKoUri: String = "",
    var requestDboKoPublicUri: String = "",

    var title: String = "",
    var isByMfo: Boolean = false
) {

    /**
     * The empty companion gives other code a VerificationInput.Companion to attach extension
     * functions to.
     */
    companion object {}

    /**
     * Replaces the generated toString with one listing each property in declaration order, so a
     * new property must be added here too to appear in logs.
     */
    override fun toString(): String =
        "VerificationInput(" +
                "mode=$mode, " +
                "sdkApplicationId=$sdkApplicationId, " +
                "sdkVersionName=$sdkVersionName, " +
                "sdkVersionCode=$sdkVersionCode, " +
                "sdkFlavor=$sdkFlavor, " +
                "sdkBuildType=$sdkBuildType, " +
                "requestId=$requestId, " +
                "requestCode=$requestCode, " +
                "requestInfoSystem=$requestInfoSystem, " +
                "esiaVerificationUri=$esiaVerificationUri, " +
                "requestSessionId=$requestSessionId, " +
                "requestAdapterUri=$requestAdapterUri, " +
                "requestSid=$requestSid, " +
                "requestDboKoUri=$requestDboKoUri, " +
                "requestDboKoPublicUri=$requestDboKoPublicUri, " +
                "title=$title, " +
                "isByMfo=$isByMfo" +
                ")"
}
