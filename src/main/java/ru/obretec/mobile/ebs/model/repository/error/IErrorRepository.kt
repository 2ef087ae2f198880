package ru.obretec.mobile.ebs.model.repository.error

import java.io.File

interface IErrorRepository {

    fun toJson(value: Any): String

    /**
     * The file's bytes as Base64 text.
     */
    fun encodeFile(file: File): String
}
