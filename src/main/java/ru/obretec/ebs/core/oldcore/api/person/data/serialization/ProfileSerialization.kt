package ru.obretec.ebs.core.oldcore.api.person.data.serialization

import com.google.gson.Gson
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.oldcore.api.person.entity.Profile
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType

// Each identity provider's profile is stored as JSON under its own key below [key].
private fun profileKey(key: String, idp: IdpType) = "$key.${idp.name}"

fun IKeyStorage.hasProfile(key: String, idp: IdpType): Boolean = containsKey(profileKey(key, idp))

/**
 * The profile stored for [idp], carrying [idp] and [userId].
 */
fun IKeyStorage.getProfile(gson: Gson, key: String, idp: IdpType, userId: String): Profile =
    gson.fromJson(getString(profileKey(key, idp), ""), Profile::class.java).apply {
        this.idp = idp
        this.userId = userId
    }

fun IKeyStorage.putProfile(gson: Gson, key: String, profile: Profile): IKeyStorage =
    putString(profileKey(key, profile.idp), gson.toJson(profile))

fun IKeyStorage.removeProfile(key: String, idp: IdpType): IKeyStorage = remove(profileKey(key, idp))
