package ru.obretec.mobile.ebs.ext

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/** Получить [Parcelable] из [Bundle] по ключу [key] и тип данных [clazz] */
fun Bundle.getParcelableCompat(key: String, clazz: java.lang.Class<*>): Parcelable? {
    // API 33 and up use the typed lookup; older releases use the untyped one.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, clazz) as Parcelable?
    } else {
        getParcelable(key)
    }
}
