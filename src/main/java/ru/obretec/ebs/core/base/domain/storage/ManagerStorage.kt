/*
 * Creates key storages by type. Plain and secure preferences both need a non-null context and a
 * non-blank name and throw IllegalArgumentException otherwise, while in-memory storage ignores
 * both arguments.
 */
package ru.obretec.ebs.core.base.domain.storage

import android.content.Context

import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.common.storage.base.PrefsKeyStorage
import ru.obretec.ebs.common.storage.base.StringInMemoryKeyStorage
import ru.obretec.ebs.core.oldcore.api.domain.storage.IManagerStorage
import ru.obretec.ebs.core.oldcore.api.domain.storage.StorageType
import ru.obretec.ebs.security.storage.SecurePrefsKeyStorage

class ManagerStorage : IManagerStorage {

    private companion object {
        const val ERROR_STORAGE_CONTEXT = "Context is null"
        const val ERROR_STORAGE_NAME_IS_EMPTY = "Storage name is empty"
    }

    override fun createKeyStorage(
        storageType: StorageType,
        storageName: String,
        context: Context?
    ): IKeyStorage = when (storageType) {

        // The checks run before construction, so a blank name such as "  " fails here instead of
        // reaching PrefsKeyStorage; requireNotNull also smart-casts the context to non-null for
        // the constructor.
        StorageType.PREFS -> {
            requireNotNull(context) { ERROR_STORAGE_CONTEXT }
            require(storageName.isNotBlank()) { ERROR_STORAGE_NAME_IS_EMPTY }
            PrefsKeyStorage(context, storageName)
        }

        StorageType.SECURE_PREFS -> {
            requireNotNull(context) { ERROR_STORAGE_CONTEXT }
            require(storageName.isNotBlank()) { ERROR_STORAGE_NAME_IS_EMPTY }
            SecurePrefsKeyStorage(context, storageName)
        }

        StorageType.IN_MEMORY -> StringInMemoryKeyStorage()
    }
}
