/*
 * Supplies app version requirements from the remote API and keeps the time of the last complete
 * version check in key storage. The companion mappers turn the network response into domain types
 * and fill in defaults for missing or unparsable fields. The check time is read and written under
 * one key that is built with a fixed prefix.
 */
package ru.obretec.ebs.core.base.expanse.repository

import io.reactivex.Single
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.base.expanse.data.remote.IExpanseApi
import ru.obretec.ebs.core.oldcore.api.expanse.entity.AppMarketTypeResponse
import ru.obretec.ebs.core.oldcore.api.expanse.entity.AppStoreLinkResponse
import ru.obretec.ebs.core.oldcore.api.expanse.entity.AppVersionResponse
import ru.obretec.ebs.core.oldcore.api.expanse.repository.IExpanseRepository
import ru.obretec.ebs.core.params.api.entity.AppMarketType
import ru.obretec.ebs.core.params.api.entity.AppStoreLink
import ru.obretec.ebs.core.params.api.entity.AppVersion
import ru.obretec.ebs.core.params.api.entity.AppVersionRemote

class ExpanseRepository(
    private val expanseApi: IExpanseApi,
    private val keyStorage: IKeyStorage
) : IExpanseRepository {

    companion object {
        private const val PREFIX_EXPANSE = "expanse."
        private const val KEY_LAST_COMPLETE_VERSION_CHECK_TIME = "3AB08A50-7998-43EC-A284-43BF6D60012F"

        private fun mapVersionResponse(
            it: AppVersionResponse
        ): AppVersionRemote {
            return AppVersionRemote(
                it.minOsVersion.toIntOrNull() ?: 29,
                AppVersion.fromString(it.minAppVersion),
                AppVersion.fromString(it.latestAppVersion),
                it.storeLinks?.map { link -> mapStoreLink(link) } ?: emptyList()
            )
        }

        /**
         * The when is exhaustive, so a new response value will not compile until it is mapped
         * here.
         */
        private fun mapMarketType(type: AppMarketTypeResponse): AppMarketType = when (type) {
            AppMarketTypeResponse.APP_GALLERY -> AppMarketType.APP_GALLERY
            AppMarketTypeResponse.RU_STORE -> AppMarketType.RU_STORE
            AppMarketTypeResponse.PLAY_MARKET -> AppMarketType.PLAY_MARKET
        }

        private fun mapStoreLink(link: AppStoreLinkResponse): AppStoreLink =
            AppStoreLink(
                type = link.type?.let { mapMarketType(it) } ?: AppMarketType.PLAY_MARKET,
                link = link.url.orEmpty()
            )
    }

    override fun getAppVersionRemote(): Single<AppVersionRemote> = fetchVersionRemote()

    override fun setLastCompleteVersionCheckTime(lastCompleteVersionCheckTime: Long) {
        keyStorage
            .putLong(
                key = KEY_LAST_COMPLETE_VERSION_CHECK_TIME.prefixKey(),
                value = lastCompleteVersionCheckTime
            )
            .commit()
    }

    /**
     * Returns 0 when no time has been stored.
     */
    override fun getLastCompleteVersionCheckTime(): Long = keyStorage
        .getLong(
            key = KEY_LAST_COMPLETE_VERSION_CHECK_TIME.prefixKey(),
            defValue = 0L
        )

    /**
     * For example, key K becomes "expanse.K".
     */
    private fun String.prefixKey(): String = PREFIX_EXPANSE + this

    private fun fetchVersionRemote(): Single<AppVersionRemote> =
        expanseApi.getAppVersion().map(::mapVersionResponse)
}
