package ru.obretec.ebs.common.storage.base

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.security.SecureRandom
import ru.obretec.ebs.common.storage.api.IFileRewriter

class FileRewriter : IFileRewriter {

    /**
     * Makes five passes from offset zero, each with fresh SecureRandom blocks of 8192 bytes;
     * returns false for a missing file.
     */
    @Throws(IOException::class)
    override fun overwriteRandomly(file: File): Boolean =
        if (file.exists()) {
            val bufferSize = 8192
            val secureRandom = SecureRandom()
            val randomBytes = secureRandom.generateSeed(bufferSize)
            val numBlocks = (file.length() / bufferSize + 1)
            repeat(5) {
                RandomAccessFile(file, "rw").use {
                    it.seek(0)
                    // The range is inclusive: a 10000-byte file gives numBlocks 2, so three
                    // blocks, 24576 bytes, are written per pass.
                    for (index in 0..numBlocks) {
                        secureRandom.nextBytes(randomBytes)
                        it.write(randomBytes)
                    }
                }
            }
            true
        } else false

}
