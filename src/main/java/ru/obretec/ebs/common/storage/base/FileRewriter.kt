/*
 * Overwrites an existing file's contents in place with fresh SecureRandom bytes over five full
 * passes, keeping its length unchanged. A missing file gives false; an empty file gives true with
 * nothing written.
 */
package ru.obretec.ebs.common.storage.base

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.security.SecureRandom
import ru.obretec.ebs.common.storage.api.IFileRewriter

class FileRewriter : IFileRewriter {

    @Throws(IOException::class)
    override fun overwriteRandomly(file: File): Boolean =
        if (file.exists()) {
            val bufferSize = 8192
            val secureRandom = SecureRandom()
            // Only sizes the buffer; each block refills it with nextBytes before writing.
            val randomBytes = secureRandom.generateSeed(bufferSize)
            val fileLength = file.length()
            val numBlocks = (fileLength + bufferSize - 1) / bufferSize
            repeat(5) {
                // Each pass reopens the file and starts again from offset 0.
                RandomAccessFile(file, "rw").use {
                    it.seek(0)
                    // The range is exclusive: a 10000-byte file gives numBlocks 2, so two
                    // blocks, 10000 bytes, are written per pass.
                    for (index in 0 until numBlocks) {
                        secureRandom.nextBytes(randomBytes)
                        // The last block is trimmed to what remains: for 10000 bytes, the second
                        // write is 10000 - 8192 = 1808 bytes.
                        it.write(randomBytes, 0, minOf(bufferSize.toLong(), fileLength - index * bufferSize).toInt())
                    }
                }
            }
            true
        } else false

}
