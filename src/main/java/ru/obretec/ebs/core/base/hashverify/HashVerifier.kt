package ru.obretec.ebs.core.base.hashverify

import android.content.Context
import java.util.zip.ZipFile
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.base.ext.toHexString
import ru.obretec.ebs.security.skzi.api.IGostMessageDigestProvider

/**
 * Hashes the code of the installed APK (its dex files and native libraries, in name order) with
 * the SKZI's GOST digest.
 */
class HashVerifier(
    private val context: Context,
    resources: IResourceManager,
    private val digestProvider: IGostMessageDigestProvider,
) : IHashVerifier {

    override fun calculateHash(): String {
        val digest = digestProvider.getMessageDigest()
        ZipFile(context.applicationInfo.sourceDir).use { apk ->
            apk.entries().asSequence()
                .filter { it.name.isCode() }
                .sortedBy { it.name }
                .forEach { entry -> apk.getInputStream(entry).use { digest.update(it.readBytes()) } }
        }
        return digest.digest().toHexString()
    }

    private fun String.isCode() = (startsWith("classes") && endsWith(".dex")) || (startsWith("lib/") && endsWith(".so"))
}
