/*
 * Stores a PushToken in key storage under the caller's key joined to a fixed suffix with '|';
 * loading with nothing stored yields a token with an empty value.
 */
package ru.obretec.ebs.feature.push.data.serialization

import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.feature.push.entity.PushToken

private const val PUSH_TOKEN_KEY = "PushToken.value"

internal fun IKeyStorage.loadPushToken(key: String): PushToken {
    val value = getString("$key|$PUSH_TOKEN_KEY")

    return PushToken(value.orEmpty())
}

/**
 * Saving writes item.toString(), so loading gives back the same token only if toString returns its
 * value.
 */
internal fun IKeyStorage.savePushToken(key: String, item: PushToken) = putString("$key|$PUSH_TOKEN_KEY", item.toString())
