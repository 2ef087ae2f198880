package ru.obretec.ebs.verification.ebs.api.entity

import androidx.annotation.Keep
import ru.obretec.ebs.core.params.api.entity.MetaData

/** The body of the EBS verification negotiate request: the device's metadata. */
@Keep
class VerificationsNegotiateRequest(val metaData: MetaData)
