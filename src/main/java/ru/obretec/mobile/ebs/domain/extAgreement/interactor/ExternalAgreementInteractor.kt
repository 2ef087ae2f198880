/*
 * Holds the external-agreement deep link for the session. handleUri stores the Uri and parses its
 * query parameters into an ExternalAgreement, and the other methods read that shared state until
 * release clears it. Storing or clearing the Uri also sets the app-state deep-link flag, so the
 * two stay in step. checkWhiteLabel asks the repository whether the initiator system and result
 * URL are allowed. startTimeout schedules an automatic release after fifteen minutes, and
 * cancelTimeout can stop it.
 */
package ru.obretec.mobile.ebs.domain.extAgreement.interactor

import android.net.Uri
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import ru.obretec.ebs.common.ext.rx.handleSingleErrors
import ru.obretec.ebs.common.ext.rx.singleOnIo
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.model.WlCheckerModel
import ru.obretec.ebs.core.oldcore.api.registration.repository.ISelfRegStartDeepLinkRepository
import ru.obretec.mobile.ebs.domain.extAgreement.entity.ExternalAgreement

class ExternalAgreementInteractor(
    private val appStateRepository: IAppStateRepository,
    private val schedulers: ISchedulersProvider,
    private val selfRegStartDeepLinkRepository: ISelfRegStartDeepLinkRepository
) : IExternalAgreementInteractor {

    /**
     * Set by handleUri and cleared by release; getAgreementParam reads from it, so the Uri must be
     * stored before any parameter is parsed.
     */
    private var uri: Uri? = null

    private var agreement: ExternalAgreement? = null

    private var timeoutDisposable: Disposable? = null

    /**
     * Returns null both when no Uri is stored and when the parameter is absent from the query.
     */
    private fun getAgreementParam(name: String) = uri?.getQueryParameter(name)

    private fun setUri(uri: Uri?) {
        this.uri = uri
        // The flag follows the Uri, so release also clears it.
        appStateRepository.setHasDeepLink(uri != null)
    }

    override fun handleUri(uri: Uri) {
        setUri(uri)
        val initiatorSystem = getAgreementParam(QUERY_PARAM_INITIATOR_SYSTEM)
        val resultUrl = getAgreementParam(QUERY_PARAM_RESULT_URL)
        // When fromValue returns null for a missing or unrecognised SrType, the agreement gets
        // BioType.UNKNOWN instead of null.
        val srType = BioType.fromValue(getAgreementParam(QUERY_PARAM_SR_TYPE)) ?: BioType.UNKNOWN
        val ogrn = getAgreementParam(QUERY_PARAM_OGRN)
        // toBooleanStrictOrNull accepts only exactly "true" or "false", so "True", "1" or a
        // missing parameter all end as false.
        val srAgreement = getAgreementParam(QUERY_PARAM_SR_AGREEMENT)?.toBooleanStrictOrNull() ?: false
        val systemForAgreement = getAgreementParam(QUERY_PARAM_SYSTEM_FOR_AGREEMENT)
        val agreement = ExternalAgreement(
            initiatorSystem = initiatorSystem,
            resultUri = resultUrl,
            ogrn = ogrn,
            srAgreement = srAgreement,
            systemForAgreement = systemForAgreement,
            srbType = srType
        )
        setAgreement(agreement)
    }

    override fun hasUri(): Boolean = uri != null

    override fun getUriString(): String? = uri?.toString()

    override fun setAgreement(agreement: ExternalAgreement?) {
        this.agreement = agreement
    }

    override fun getAgreement(): ExternalAgreement? = agreement

    override fun getIdpType() = IdpType.ESIA

    override fun getBioType() = agreement?.srbType

    override fun hasAgreement() = agreement != null

    /**
     * With no agreement every field reads as null and the result is false; resultUri and
     * srAgreement are not required for validity.
     */
    override fun isAgreementValid() = !agreement?.initiatorSystem.isNullOrBlank()
            && !agreement?.ogrn.isNullOrBlank()
            && !agreement?.systemForAgreement.isNullOrBlank()

    override fun checkWhiteLabel(): Single<WlCheckerModel> {
        // The return inside let is a non-local return from checkWhiteLabel, so a null or blank
        // resultUri answers WlCheckerModel(false, "") without calling the repository.
        val resultUri = agreement?.resultUri.let {
            return@let if (it.isNullOrBlank()) return Single.just(WlCheckerModel(false, ""))
            else it
        }
        return selfRegStartDeepLinkRepository.checkWhiteList(
            appId = appStateRepository.getAppId(),
            initiatorSystem = agreement?.initiatorSystem,
            resultUri = resultUri
        )
            .onErrorReturnItem(WlCheckerModel(false, ""))
            .handleSingleErrors()
            .singleOnIo(schedulers)
    }

    override fun startTimeout() {
        // Fires once after WHITE_LABEL_WAITING_TIMEOUT_IN_MINUTES (15 minutes), then clears the
        // stored Uri and agreement and disposes this timer.
        timeoutDisposable = Completable.timer(WHITE_LABEL_WAITING_TIMEOUT_IN_MINUTES, TimeUnit.MINUTES)
            .subscribe { releaseAndCancelTimeout() }
    }

    override fun cancelTimeout() {
        timeoutDisposable?.dispose()
        timeoutDisposable = null
    }

    override fun release() {
        setUri(null)
        setAgreement(null)
    }

    companion object {
        private const val QUERY_PARAM_INITIATOR_SYSTEM = "InitiatorSystem"
        private const val QUERY_PARAM_OGRN = "OGRN"
        private const val QUERY_PARAM_RESULT_URL = "ResultUrl"
        private const val QUERY_PARAM_SR_AGREEMENT = "SrAgreement"
        private const val QUERY_PARAM_SR_TYPE = "SrType"
        private const val QUERY_PARAM_SYSTEM_FOR_AGREEMENT = "SystemForAgreement"

        private const val WHITE_LABEL_WAITING_TIMEOUT_IN_MINUTES = 15L

        /**
         * release runs before cancelTimeout, so the Uri, agreement and deep-link flag are cleared
         * before the timer disposable is dropped.
         */
        private fun IExternalAgreementInteractor.releaseAndCancelTimeout() {
            release()
            cancelTimeout()
        }
    }

}
