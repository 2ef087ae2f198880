package ru.obretec.ebs.verification.flow.api.entity

import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationResult
import ru.obretec.ebs.verification.api.entity.VerificationOutput

/** The end of the ESIA step: the user's registration after it and the output for the request. */
class VerificationEsiaResult(
    val registrationResult: RegistrationResult,
    val verificationOutput: VerificationOutput
)
