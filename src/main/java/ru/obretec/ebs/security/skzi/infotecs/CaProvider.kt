package ru.obretec.ebs.security.skzi.infotecs

import java.io.InputStream
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.security.skzi.api.ICaProvider

/**
 * The CA files are raw resources; a resource is named by the file name without its extension.
 */
class CaProvider(private val resourceManager: IResourceManager) : ICaProvider {

    override fun openStream(name: String): InputStream =
        resourceManager.openRawResourceByName(name.substringBeforeLast('.'))
}
