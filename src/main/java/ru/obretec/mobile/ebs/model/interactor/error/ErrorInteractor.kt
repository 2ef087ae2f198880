/*
 * Builds a support error log from device metadata, an error report and integrity details, and
 * returns it as an encoded StringErrorLog. createErrorLog loads the metadata, and createStringLog
 * runs writeLogFiles, which writes a JSON report from buildExceptionLogModel and the integrity
 * details into two files, zips them and deletes the two files. The repository then encodes the
 * archive. A metadata failure becomes an empty MetaData, and any failure while writing or encoding
 * becomes an empty StringErrorLog, so the returned Single does not fail. clearOldLogs deletes
 * files from earlier runs by name prefix before each write.
 */
package ru.obretec.mobile.ebs.model.interactor.error

import io.reactivex.Single
import java.io.File
import java.io.IOException
import java.security.Signature
import java.time.format.DateTimeFormatter
import ru.obretec.ebs.common.ext.base.formatDdMMyyyy
import ru.obretec.ebs.common.ext.base.fromEpochMillis
import ru.obretec.ebs.common.network.INetworkManager
import ru.obretec.ebs.common.storage.api.IFileManager
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.core.params.api.entity.MetaData
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor
import ru.obretec.mobile.ebs.model.entity.error.StringErrorLog
import ru.obretec.mobile.ebs.model.entity.support.SupportInfo
import ru.obretec.mobile.ebs.model.interactor.error.models.ExceptionLogResultModel
import ru.obretec.mobile.ebs.model.interactor.error.models.ExceptionMetaData
import ru.obretec.mobile.ebs.model.repository.error.IErrorRepository
import timber.log.Timber

internal class ErrorInteractor(
    private val appInteractor: IAppInteractor,
    private val paramsInteractor: IParamsInteractor,
    private val fileManager: IFileManager,
    private val errorRepository: IErrorRepository,
    private val extAgreementInteractor: IExternalAgreementInteractor,
    private val registrationInteractor: IRegistrationInteractor,
    private val networkManager: INetworkManager,
    private val appStateRepository: IAppStateRepository
) : IErrorInteractor {

    companion object {
        /**
         * The three prefixes are the names writeLogFiles gives the archive, the JSON report and
         * the integrity file, and anything may follow them. For example, "log_ebs_1700.json"
         * matches, but "my_log_ebs.json" does not, because the match is anchored at the start.
         */
        private val logFileRegex = Regex("^(МП_Биометрия_ErrorLog|log_ebs|integrity_files).*")

        /**
         * Lives in the companion, so it takes the interactor explicitly. It catches Throwable, so
         * an IO, signature-lookup or encoding error is logged and gives an empty StringErrorLog
         * instead of an error.
         */
        private fun createStringLog(
            errorInteractor: ErrorInteractor,
            exceptionLog: SupportInfo?,
            metaData: MetaData
        ) = try {
            StringErrorLog(
                errorInteractor.errorRepository.encodeFile(
                    errorInteractor.writeLogFiles(
                        exceptionLog,
                        metaData
                    )
                )
            )
        } catch (e: Throwable) {
            Timber.e(e)
            StringErrorLog()
        }

        /**
         * Used as a method reference in onErrorResumeNext; it ignores the error.
         */
        private fun fallbackLog(it: Throwable): Single<StringErrorLog> = Single.just(StringErrorLog())

        private fun defaultMetaData(it: Throwable): Single<MetaData> = Single.just(MetaData())

        /**
         * Used only to look up a Signature and read its provider's name and version. If no
         * provider supports it, getInstance throws, and createStringLog turns that into the empty
         * log.
         */
        private const val CRYPTO_SIGNATURE = "SHA256withECDSA"
    }

    private fun buildExceptionLogModel(supportInfo: SupportInfo?, metaData: MetaData): ExceptionLogResultModel {
        // Uses the exception's own time when there is one, and the current time otherwise. Both
        // dateTime and timestamp come from this one value, so they agree.
        val timestamp = supportInfo?.exceptionLog?.timestamp ?: System.currentTimeMillis()
        // The crypto library is the provider of the app's signatures.
        val cryptoProvider = Signature.getInstance(CRYPTO_SIGNATURE).provider
        // blockingFirst(false) waits for the connection subject's first item, and gives false only
        // if the subject completes without one. error is null when there is no exception log.
        return ExceptionLogResultModel(
            dateTime = fromEpochMillis(timestamp).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
            timestamp = timestamp,
            appVersion = appInteractor.appInfo.versionName,
            certId = appStateRepository.getDeviceCertId(),
            cryptoLibraryVersion = cryptoProvider.versionStr,
            cryptoLibraryVendor = cryptoProvider.name,
            instanceId = appStateRepository.getInstanceId(),
            sourceDeeplink = extAgreementInteractor.getUriString(),
            idp = appStateRepository.getIdpType().name,
            userId = appStateRepository.getUserId(),
            userAgent = appInteractor.appInfo.userAgent,
            metadata = metaData.toExceptionMetaData(),
            error = supportInfo?.exceptionLog?.toErrorModel(),
            userAgreement = getProfileFlag(),
            vpnEnabled = networkManager.getConnectionSubject().blockingFirst(false)
        )
    }

    private fun ExceptionLog.toErrorModel() = ExceptionLogResultModel.Error(
        message = message,
        url = url,
        request = request,
        errorCode = errorCode,
        appSectionName = appSectionName,
        action = action,
        stackTrace = stackTrace
    )

    /**
     * The OS name and version are joined with a space, so "Android" and "13" give "Android 13".
     */
    private fun MetaData.toExceptionMetaData() = ExceptionMetaData(
        deviceId = deviceId,
        deviceModel = deviceModel,
        isp = isp,
        deviceManufacturer = deviceVendor,
        timezone = timeZone,
        operatingSystem = "$osName $osVersion",
        screen = screenResolution,
        dpi = dpi,
        deviceCPU = cpu,
        rooted = rooted
    )

    /**
     * Takes the profiled flag of the first profile whose idp matches the current idp type. It is
     * null when there is no user info or no profile matches.
     */
    private fun getProfileFlag() = registrationInteractor.userInfo?.let { userInfo ->
        val idpType = appStateRepository.getIdpType()
        userInfo.profiles.firstOrNull {
            it.idp == idpType
        }
    }?.profiled

    private fun loadMetaData() =
        paramsInteractor.getMetaData()
            .onErrorResumeNext(::defaultMetaData)

    @Throws(IOException::class)
    private fun writeLogFiles(supportInfo: SupportInfo?, metaData: MetaData): File {
        // Must run before the files are created, because the new names match logFileRegex too and
        // would otherwise be deleted.
        clearOldLogs()
        // One timestamp names both files, so the report and its integrity file are paired.
        val timestamp = System.currentTimeMillis()
        val errorFile = fileManager.createFile(
            "log_ebs_$timestamp.json",
            keepFolder = true
        )
        // This file is always created and zipped, even when there are no integrity details, in
        // which case it stays empty.
        val signaturesFile = fileManager.createFile(
            "integrity_files_$timestamp.txt",
            keepFolder = true
        )

        fileManager.writeBytes(
            errorFile,
            errorRepository.toJson(buildExceptionLogModel(supportInfo, metaData)).toByteArray()
        )

        appStateRepository.getIntegrityDetails().takeIf { it.isNotEmpty() }?.let {
            fileManager.writeBytes(
                signaturesFile,
                errorRepository.toJson(it).toByteArray()
            )
        }

        // The archive name carries only the date. The two part files are deleted after zipping,
        // and the archive stays until the next clearOldLogs.
        return fileManager.zipFiles(
            "МП_Биометрия_ErrorLog_${fromEpochMillis(System.currentTimeMillis()).formatDdMMyyyy()}",
            errorFile,
            signaturesFile
        )
            .also {
                errorFile.delete()
                signaturesFile.delete()
            }
    }

    override fun createErrorLog(supportInfo: SupportInfo?): Single<StringErrorLog> {
        return loadMetaData()
            .map { createStringLog(this, supportInfo, it) }
            .onErrorResumeNext(::fallbackLog)
    }

    override fun clearOldLogs() {
        try {
            // listFiles returns null when the folder can't be listed, and ?. then skips the loop.
            // Any error is only logged, so this method never throws.
            fileManager.getFolder().listFiles()
                ?.forEach {
                    if (it.name.matches(logFileRegex)) {
                        it.delete()
                    }
                }
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }
}
