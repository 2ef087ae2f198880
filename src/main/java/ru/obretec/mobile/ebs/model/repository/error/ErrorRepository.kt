package ru.obretec.mobile.ebs.model.repository.error

import android.util.Base64
import com.google.gson.Gson
import dagger.Lazy
import java.io.File

/**
 * The Gson of the exception logger is taken only when the first log is written.
 */
class ErrorRepository(private val gson: Lazy<Gson>) : IErrorRepository {

    override fun toJson(value: Any): String = gson.get().toJson(value)

    override fun encodeFile(file: File): String = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
}
