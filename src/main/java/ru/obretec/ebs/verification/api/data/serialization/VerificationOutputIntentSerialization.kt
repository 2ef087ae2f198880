/*
 * Moves verification results across Intents. putVerificationOutput writes the response state code
 * plus optional extras chosen by the item's mode, and parseVerificationOutput reads back only the
 * state and path.
 */
package ru.obretec.ebs.verification.api.data.serialization

import android.content.Intent
import ru.obretec.ebs.verification.api.entity.VerificationMode
import ru.obretec.ebs.verification.api.entity.VerificationOutput
import ru.obretec.ebs.verification.api.entity.VerificationState
import timber.log.Timber

/**
 * A null intent passes state code 0 to VerificationState.fromCode and yields an empty path. Any
 * thrown error is logged and a default VerificationOutput is returned.
 */
fun parseVerificationOutput(intent: Intent?) = try {
    VerificationOutput().apply {
        responseState = VerificationState.fromCode(
            intent?.getIntExtra("ebs.sdk.response.state", 0) ?: 0
        )
        path = intent?.getStringExtra("ebs.sdk.response.path") ?: ""
    }
} catch (e: Throwable) {
    Timber.e(e)
    VerificationOutput()
}

fun Intent.putVerificationOutput(item: VerificationOutput): Intent =
    this.apply {
        when (item.verificationMode) {
            VerificationMode.VER_ADAPTER_V1 -> {
                putExtra(
                    "ebs.sdk.response.state",
                    item.responseState.code
                )
                // Blank strings are skipped, so the receiver sees the extra as absent rather than
                // empty.
                if (item.responseResSecretUri.isNotBlank()) putExtra(
                    "ebs.sdk.response.secretUri",
                    item.responseResSecretUri
                )
                if (item.responseResSecret.isNotBlank()) putExtra(
                    "ebs.sdk.response.secret",
                    item.responseResSecret
                )
                if (item.responseErrors.isNotBlank()) putExtra(
                    "ebs.sdk.response.errors",
                    item.responseErrors
                )
            }
            // Only this branch writes the path, which is the one string field
            // parseVerificationOutput reads.
            VerificationMode.NONE -> {
                putExtra(
                    "ebs.sdk.response.state",
                    item.responseState.code
                )
                if (item.path.isNotBlank()) putExtra("ebs.sdk.response.path", item.path)
                if (item.responseErrors.isNotBlank()) putExtra("ebs.sdk.response.errors", item.responseErrors)
            }
        }
    }
