/*
 * Keeps the security state in the key storage under keys that begin with "security.": the trusted
 * checksums and the deleted CAs as Gson JSON, the logged-in certificate id as a string and the
 * blocked day as a long. Each setter commits its change at once, and clear removes every key under
 * the prefix.
 */
package ru.obretec.ebs.core.base.security.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.oldcore.api.app.entity.AppInfo
import ru.obretec.ebs.core.oldcore.api.security.repository.ISecurityRepository

/**
 * The trusted checksums are kept per build of the app ([AppInfo.appVersionCode]): a new build
 * starts with none.
 */
class SecurityRepository(
    private val gson: Gson,
    private val keyStorage: IKeyStorage,
    private val appInfo: AppInfo,
) : ISecurityRepository {

    /**
     * The key is rebuilt on each read, so it follows the current appVersionCode, and sums stored
     * under an older code are never read.
     */
    private val trustedCheckSumsKey: String get() = "$PREFIX.trusted_checksums.${appInfo.appVersionCode}"

    /**
     * An absent or empty string gives an empty map, which checkEnvironment treats as a first
     * start.
     */
    override fun getTrustedCheckSums(): Map<String, String> =
        keyStorage.getString(trustedCheckSumsKey, "").orEmpty().takeIf { it.isNotEmpty() }
            ?.let { gson.fromJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {}.type) }
            .orEmpty()

    override fun setTrustedCheckSums(checkSums: Map<String, String>) {
        keyStorage.putString(trustedCheckSumsKey, gson.toJson(checkSums)).commit()
    }

    override fun getLoggedInCertificateId(): String? = keyStorage.getString(CERTIFICATE_ID)

    override fun setLoggedInCertificateId(certId: String?) {
        (if (certId == null) keyStorage.remove(CERTIFICATE_ID) else keyStorage.putString(CERTIFICATE_ID, certId)).commit()
    }

    /**
     * NO_DAY is getLong's default and marks an absent key, so a stored Long.MIN_VALUE would read
     * back as null.
     */
    override fun getBlockedDay(): Long? = keyStorage.getLong(BLOCKED_DAY, NO_DAY).takeIf { it != NO_DAY }

    override fun setBlockedDay(day: Long?) {
        (if (day == null) keyStorage.remove(BLOCKED_DAY) else keyStorage.putLong(BLOCKED_DAY, day)).commit()
    }

    override fun getDeletedCas(): Set<String> =
        keyStorage.getString(DELETED_CAS, "").orEmpty().takeIf { it.isNotEmpty() }
            ?.let { gson.fromJson<Set<String>>(it, object : TypeToken<Set<String>>() {}.type) }
            .orEmpty()

    override fun setDeletedCas(cas: Set<String>) {
        keyStorage.putString(DELETED_CAS, gson.toJson(cas)).commit()
    }

    override fun clear() {
        // The trailing dot limits removal to keys under this prefix, and that includes the trusted
        // checksums of every build.
        keyStorage.removeByPrefix("$PREFIX.").commit()
    }

    private companion object {
        const val PREFIX = "security"
        const val CERTIFICATE_ID = "$PREFIX.certificate_id"
        const val BLOCKED_DAY = "$PREFIX.blocked_day"
        const val DELETED_CAS = "$PREFIX.deleted_cas"
        const val NO_DAY = Long.MIN_VALUE
    }
}
