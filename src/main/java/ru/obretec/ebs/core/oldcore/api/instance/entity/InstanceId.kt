package ru.obretec.ebs.core.oldcore.api.instance.entity

import java.util.UUID

/**
 * The id of this installation, sent as the client id of the anonymous certificate request.
 */
fun generateInstanceId(): String = UUID.randomUUID().toString()
