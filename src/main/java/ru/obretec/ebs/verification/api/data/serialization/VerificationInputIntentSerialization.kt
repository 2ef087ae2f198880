/*
 * Converts a VerificationInput to and from Intent extras under fixed string keys, so one app can
 * pass a verification request to another. putVerificationInput writes every serialized field
 * unconditionally. parseVerificationInput trims each string, turns missing extras into empty
 * strings, and reads the request-specific fields only when the mode tag matches the adapter mode.
 * The key strings in both functions must stay identical for a round trip to work.
 */
package ru.obretec.ebs.verification.api.data.serialization

import android.content.Intent
import ru.obretec.ebs.verification.api.entity.VerificationInput
import ru.obretec.ebs.verification.api.entity.VerificationMode
import timber.log.Timber

/**
 * Any exception while reading is caught and replaced by a default VerificationInput. Fields
 * already filled are then discarded, and the caller gets a non-null object with mode NONE.
 */
fun Intent.parseVerificationInput() = try {
    VerificationInput().apply {
        sdkApplicationId = getStringExtra("ebs.sdk.sys.application_id")?.trim() ?: ""
        sdkVersionName =
            getStringExtra("ebs.sdk.sys.version_name")?.trim() ?: ""
        sdkVersionCode =
            getStringExtra("ebs.sdk.sys.version_code")?.trim() ?: ""
        sdkFlavor = getStringExtra("ebs.sdk.sys.flavor")?.trim() ?: ""
        sdkBuildType =
            getStringExtra("ebs.sdk.sys.build_type")?.trim() ?: ""
        title = getStringExtra("ebs.sdk.request.title")?.trim() ?: ""
        // An absent flag reads as false.
        isByMfo = getBooleanExtra("ebs.sdk.request.isByMfo", false)

        // The raw mode string is trimmed before comparison, so " ver.adapter.v1 " still selects
        // VER_ADAPTER_V1. Any other value, including a missing extra, falls to NONE.
        val mode = getStringExtra("ebs.sdk.request.mode")?.trim() ?: ""
        when {
            mode == VerificationMode.VER_ADAPTER_V1.value -> {
                this.mode =
                    VerificationMode.VER_ADAPTER_V1


                requestId =
                    getStringExtra("ebs.sdk.request.id")?.trim()
                        ?: ""

                requestCode =
                    getStringExtra("ebs.sdk.request.code")?.trim()
                        ?: ""


                requestInfoSystem =
                    getStringExtra("ebs.sdk.request.info_system")?.trim()
                        ?: ""

                requestAdapterUri =
                    getStringExtra("ebs.sdk.request.adapter_uri")?.trim()
                        ?: ""

                requestSid =
                    getStringExtra("ebs.sdk.request.sid")?.trim()
                        ?: ""

                requestDboKoUri =
                    getStringExtra("ebs.sdk.request.dbo_ko_uri")?.trim()
                        ?: ""

                requestDboKoPublicUri =
                    getStringExtra("ebs.sdk.request.dbo_ko_public_uri")?.trim()
                        ?: ""
            }
            else -> {
                // In this branch the request id, code and URI fields keep their empty defaults
                // even if the Intent carries them.
                this.mode = VerificationMode.NONE
            }
        }
    }
} catch (e: Throwable) {
    Timber.e(e)
    VerificationInput()
}

fun Intent.putVerificationInput(verificationInput: VerificationInput) = this.apply {
    putExtra(
        "ebs.sdk.sys.application_id",
        verificationInput.sdkApplicationId
    )
    putExtra(
        "ebs.sdk.sys.version_name",
        verificationInput.sdkVersionName
    )
    putExtra(
        "ebs.sdk.sys.version_code",
        verificationInput.sdkVersionCode
    )
    putExtra("ebs.sdk.sys.flavor", verificationInput.sdkFlavor)
    putExtra(
        "ebs.sdk.sys.build_type",
        verificationInput.sdkBuildType
    )

    // The mode is stored as its string value, which parseVerificationInput maps back by comparing
    // against VerificationMode.VER_ADAPTER_V1.value.
    putExtra("ebs.sdk.request.mode", verificationInput.mode.value)

    putExtra(
        "ebs.sdk.request.id",
        verificationInput.requestId
    )
    putExtra(
        "ebs.sdk.request.code",
        verificationInput.requestCode
    )

    putExtra(
        "ebs.sdk.request.info_system",
        verificationInput.requestInfoSystem
    )

    putExtra(
        "ebs.sdk.request.adapter_uri",
        verificationInput.requestAdapterUri
    )

    putExtra(
        "ebs.sdk.request.sid",
        verificationInput.requestSid
    )

    putExtra(
        "ebs.sdk.request.dbo_ko_uri",
        verificationInput.requestDboKoUri
    )

    putExtra(
        "ebs.sdk.request.dbo_ko_public_uri",
        verificationInput.requestDboKoPublicUri
    )

    putExtra("ebs.sdk.request.title", verificationInput.title)
    putExtra(
        "ebs.sdk.request.isByMfo",
        verificationInput.isByMfo
    )
}
