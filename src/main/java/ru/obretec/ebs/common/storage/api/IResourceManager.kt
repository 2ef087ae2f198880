package ru.obretec.ebs.common.storage.api

import java.io.InputStream

/** The app's strings, colours, assets and raw resources. */
interface IResourceManager {
    fun getString(resId: Int): String

    fun getFormattedString(resId: Int, vararg formatArgs: Any?): String

    /** The string with the format arguments put in, as [getFormattedString]. */
    fun getString(resId: Int, vararg formatArgs: Any?): String = getFormattedString(resId, *formatArgs)

    fun getStringArray(resId: Int): Array<String>

    fun getColor(resId: Int): Int

    fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any?): String

    fun openAsset(path: String): InputStream

    fun openRawResourceByName(resName: String): InputStream
}
