/*
 * Keeps a RegistrationStatus in key storage as Gson JSON under a key the caller picks. The caller
 * checks for it, then reads, writes or removes it, with the same Gson for both reads and writes.
 */
package ru.obretec.ebs.core.oldcore.api.registration.data.serialization

import com.google.gson.Gson
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus

/**
 * Only checks that the key exists, not that its value parses into a status.
 */
fun IKeyStorage.hasRegistrationStatus(key: String): Boolean = containsKey(key)

/** The status stored as JSON under [key]; call it only when [hasRegistrationStatus] is true. */
fun IKeyStorage.getRegistrationStatus(gson: Gson, key: String): RegistrationStatus =
    gson.fromJson(getString(key, ""), RegistrationStatus::class.java)

/**
 * Writes the whole status as one JSON string and returns what putString returns.
 */
fun IKeyStorage.putRegistrationStatus(gson: Gson, key: String, status: RegistrationStatus): IKeyStorage =
    putString(key, gson.toJson(status))

fun IKeyStorage.removeRegistrationStatus(key: String): IKeyStorage = remove(key)
