package ru.obretec.ebs.common.storage.api

/**
 * A value cached in an [IKeyStorage] under [key]: how it is written there and read back. The time
 * it was written is kept beside it (see [IKeyStorage.writeCache]).
 */
class CacheItem<T>(
    val key: String,
    val saveValueCallback: (storage: IKeyStorage, key: String, value: T) -> Unit,
    val getValueCallback: (storage: IKeyStorage, key: String) -> T?
)
