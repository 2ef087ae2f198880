package ru.obretec.ebs.common.storage.api

import java.io.File

interface IFileRewriter {
    /** Overwrites the file's content with random bytes; false when there is no such file. */
    fun overwriteRandomly(file: File): Boolean
}
