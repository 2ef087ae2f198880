/*
 * Builds the key-value attributes for the recorders; a null string becomes empty, so a string
 * value is never null.
 */
package ru.obretec.ebs.core_logging.domain.recorder

import ru.obretec.ebs.core.logging.api.models.KVData

internal fun kv(key: String, value: String?) = KVData(key, KVData.Value.StringValue(value.orEmpty()))

internal fun kv(key: String, value: Boolean) = KVData(key, KVData.Value.BooleanValue(value))

internal fun kv(key: String, value: Long) = KVData(key, KVData.Value.LongValue(value))
