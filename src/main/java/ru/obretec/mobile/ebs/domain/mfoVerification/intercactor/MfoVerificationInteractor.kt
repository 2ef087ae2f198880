/*
 * Turns a verification deep link into a stored MfoVerification and answers questions about it.
 * handleUri must run first: it saves the URI, marks the app state as having a deep link, reads
 * five query parameters and the fragment, and passes the return URL to the links manager. The
 * other methods read only that stored verification: checkDeepLinkStatus asks the repository
 * whether the link is accepted, isVerificationValid checks completeness, and
 * buildVerificationInput converts it to verification SDK input. setVerification can replace or
 * clear the stored state directly.
 */
package ru.obretec.mobile.ebs.domain.mfoVerification.intercactor

import android.net.Uri
import io.reactivex.Single
import java.util.UUID
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.handleSingleErrors
import ru.obretec.ebs.common.ext.rx.singleOnIo
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.registration.model.WlCheckerModel
import ru.obretec.ebs.core.oldcore.api.registration.repository.IMfoVerificationDeepLinkRepository
import ru.obretec.ebs.verification.api.entity.VerificationInput
import ru.obretec.ebs.verification.api.entity.VerificationMode
import ru.obretec.mobile.ebs.domain.mfoVerification.entity.MfoVerification
import ru.obretec.mobile.ebs.model.system.navigation.LinksManager

class MfoVerificationInteractor(
    private val appStateRepository: IAppStateRepository,
    private val schedulers: ISchedulersProvider,
    private val deepLinkRepository: IMfoVerificationDeepLinkRepository,
    private val linksManager: LinksManager,
) : IMfoVerificationInteractor {

    /**
     * Kept only so getDeepLinkParam can read query parameters; with a null URI every parameter
     * reads as null.
     */
    private var deepLinkUri: Uri? = null
    /**
     * Replaced whole on each handleUri or setVerification call and never merged.
     */
    private var verification: MfoVerification? = null

    override fun handleUri(uri: Uri) {
        // Must come before the getDeepLinkParam calls, since they read the URI stored here.
        storeUri(uri)

        val initiatorSystem = getDeepLinkParam(KEY_INITIATOR_SYSTEM)
        val returnUrl = getDeepLinkParam(KEY_RETURN_URL)

        verification = MfoVerification(
            initiatorSystem = initiatorSystem,
            ogrn = getDeepLinkParam(KEY_OGRN),
            sid = getDeepLinkParam(KEY_SID),
            returnUrl = returnUrl,
            adapterUri = getDeepLinkParam(KEY_ADAPTER_URI),
            fragment = uri.fragment,
        )
        // A null return URL is also passed on, since the link may omit it.
        linksManager.setReturnUrl(returnUrl)
    }

    /**
     * Always yields a result instead of an error: a blank return URL or any repository failure
     * gives WlCheckerModel(false, "").
     */
    override fun checkDeepLinkStatus(): Single<WlCheckerModel> {
        val returnUrl = verification?.returnUrl
        // Skips the network call entirely when there is no link or no return URL.
        if (returnUrl.isNullOrBlank()) return Single.just(WlCheckerModel(false, ""))

        // onErrorReturnItem comes before handleSingleErrors, so repository failures are turned
        // into the negative result first; the call then runs on the provided schedulers.
        return deepLinkRepository.checkDeepLink(appStateRepository.getInstanceId(), verification?.initiatorSystem, verification?.returnUrl)
            .onErrorReturnItem(WlCheckerModel(false, ""))
            .handleSingleErrors()
            .singleOnIo(schedulers)
    }

    override fun hasAdapterUri(): Boolean {
        return !verification?.returnUrl.isNullOrBlank()
    }

    /**
     * Needs all five parameters non-blank and the exact fragment; a link carrying every parameter
     * but fragment "other" still returns false.
     */
    override fun isVerificationValid(): Boolean {
        val v = verification ?: return false
        return !v.initiatorSystem.isNullOrBlank() &&
            !v.ogrn.isNullOrBlank() &&
            !v.sid.isNullOrBlank() &&
            !v.returnUrl.isNullOrBlank() &&
            !v.adapterUri.isNullOrBlank() &&
            v.fragment == FRAGMENT_MFO_VERIFICATION
    }

    override fun hasVerification(): Boolean {
        return verification != null
    }

    /**
     * Returns null only when nothing is stored; missing fields become empty strings rather than
     * blocking the build.
     */
    override fun buildVerificationInput(): VerificationInput? {
        val v = verification ?: return null
        return VerificationInput(
            mode = VerificationMode.VER_ADAPTER_V1,
            sdkApplicationId = "ru.obretec.mobile.ebs.gosuslugi.intgost",
            sdkVersionName = "9.8.5.20260171.int",
            sdkVersionCode = "20260171",
            sdkFlavor = "intgostenv",
            sdkBuildType = "release",
            requestId = UUID.randomUUID().toString(),
            requestCode = "122",
            requestInfoSystem = v.initiatorSystem.orEmpty(),
            requestAdapterUri = v.adapterUri.orEmpty(),
            requestSid = v.sid.orEmpty(),
            requestDboKoUri = v.returnUrl.orEmpty(),
            requestDboKoPublicUri = v.returnUrl.orEmpty(),
            isByMfo = true
        )
    }

    override fun getVerification(): MfoVerification? {
        return verification
    }

    fun setVerification(mfoVerification: MfoVerification?) {
        verification = mfoVerification
    }

    /**
     * A null URI clears the deep-link flag in app state as well as the stored URI.
     */
    private fun storeUri(uri: Uri?) {
        deepLinkUri = uri
        appStateRepository.setHasDeepLink(uri != null)
    }

    private fun getDeepLinkParam(key: String): String? {
        return deepLinkUri?.getQueryParameter(key)
    }

    companion object {
        private const val KEY_INITIATOR_SYSTEM = "InitiatorSystem"
        private const val KEY_RETURN_URL = "ReturnUrl"
        private const val KEY_OGRN = "OGRN"
        private const val KEY_SID = "Sid"
        private const val KEY_ADAPTER_URI = "AdapterUri"
        private const val FRAGMENT_MFO_VERIFICATION = "mfo_verification"
    }
}
