package ru.obretec.ebs.core.oldcore.api.domain.storage

import android.content.Context
import ru.obretec.ebs.common.storage.api.IKeyStorage

/**
 * Creates key storages. The file-backed kinds need a context and a name; the in-memory one
 * needs neither.
 */
interface IManagerStorage {

    fun createKeyStorage(storageType: StorageType, storageName: String = "", context: Context? = null): IKeyStorage
}

enum class StorageType {
    PREFS,
    SECURE_PREFS,
    IN_MEMORY,
}
