/*
 * Reads verification query parameters from a callback Uri, marks an Intent as part of the
 * verification flow, and builds VerificationOutput values from a VerificationInput. Each
 * create*Output builder copies the input's mode and takes an optional sub-mode. The builders
 * differ only in the state and error text they set, and the other fields keep the constructor
 * defaults.
 */
package ru.obretec.ebs.verification.api.ext

import android.content.Intent
import android.net.Uri
import ru.obretec.ebs.verification.api.entity.SubVerificationMode
import ru.obretec.ebs.verification.api.entity.VerificationInput
import ru.obretec.ebs.verification.api.entity.VerificationOutput
import ru.obretec.ebs.verification.api.entity.VerificationState

/**
 * These work on a nullable receiver: a null Uri, or a query without the named parameter, yields
 * null.
 */
fun Uri?.extractResSecret() = this?.getQueryParameter("res_secret")

fun Uri?.extractSessionId() =  this?.getQueryParameter("session_id")

fun Uri?.extractState() =  this?.getQueryParameter("state")

// Признак, что флоу верификации запущен по Intent
fun Intent.isVerificationFlow(): Boolean = getBooleanExtra("ebs.sdk.verification_flow", false)

// Добавить признак, что флоу верификации запущен по Intent
fun Intent.setVerificationFlow(value: Boolean = true): Intent = putExtra("ebs.sdk.verification_flow", value)

fun VerificationInput.createSuccessOutput(
    subVerificationMode: SubVerificationMode,
    resultSecretUri: String,
) =
    VerificationOutput(
        mode,
        subVerificationMode,
        responseResSecretUri = resultSecretUri,
        responseResSecret = Uri.parse(resultSecretUri).extractResSecret().orEmpty(),
        responseState = VerificationState.SUCCESS
    )

fun VerificationInput.createFailureOutput(
    errors: String = "",
    subVerificationMode: SubVerificationMode = SubVerificationMode.SUB_VER_NONE
) =
    VerificationOutput(
        mode,
        subVerificationMode,
        responseState = VerificationState.FAILURE,
        responseErrors = errors
    )

@Suppress("DEPRECATION")
fun VerificationInput.createCancelOutput(
    errors: String = "",
    subVerificationMode: SubVerificationMode = SubVerificationMode.SUB_VER_NONE
) = VerificationOutput(
    mode,
    subVerificationMode,
    responseState = VerificationState.CANCEL,
    responseErrors = errors
)

@Suppress("DEPRECATION")
fun VerificationInput.createRepeatOutput(
    errors: String = "",
    subVerificationMode: SubVerificationMode = SubVerificationMode.SUB_VER_NONE
) = VerificationOutput(
    mode,
    subVerificationMode,
    responseState = VerificationState.REPEAT,
    responseErrors = errors
)

/**
 * Sets no state, so the result carries the constructor default CANCEL and is equal to
 * createCancelOutput() with empty errors and the same sub-mode.
 */
fun VerificationInput.createBlankOutput(
    subVerificationMode: SubVerificationMode = SubVerificationMode.SUB_VER_NONE
) = VerificationOutput(
    mode,
    subVerificationMode
)

fun VerificationInput.createUndefinedOutput(
    subVerificationMode: SubVerificationMode = SubVerificationMode.SUB_VER_NONE
) = VerificationOutput(
    mode,
    subVerificationMode,
    responseState = VerificationState.UNDEFINED
)
