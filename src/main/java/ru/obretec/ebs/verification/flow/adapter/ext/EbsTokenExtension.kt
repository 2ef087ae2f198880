/*
 * Converts an EBS token into a verification output that is always marked SUCCESS, takes the mode
 * from the given input, and puts the token's verify and expired values in the response token
 * fields.
 */
package ru.obretec.ebs.verification.flow.adapter.ext

import ru.obretec.ebs.verification.api.entity.VerificationInput
import ru.obretec.ebs.verification.api.entity.VerificationOutput
import ru.obretec.ebs.verification.api.entity.VerificationState
import ru.obretec.ebs.verification.ebs.api.entity.EbsToken

fun EbsToken.toVerificationOutput(verificationInput: VerificationInput): VerificationOutput {
    return VerificationOutput(
        responseState = VerificationState.SUCCESS,
        verificationMode = verificationInput.mode,
        responseEbsToken = verifyToken,
        responseEbsTokenExpired = expiredToken
    )
}
