/*
 * Drives the ESIA guide sheet. Once the view is ready, it asks the view to fill its description
 * texts; the primary button records a click and routes to registration auth with the ESIA request.
 */
package ru.obretec.mobile.ebs.presentation.bottom_sheet.noEsiaGuide

import android.text.SpannableString
import androidx.core.text.HtmlCompat
import moxy.InjectViewState
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.oldcore.api.registration.model.AuthRequest
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * The guide's button leads to the sign-in through ESIA.
 */
@InjectViewState
class NoEsiaBioStatusBottomSheetPresenter(
    private val router: AppRouter,
    private val resourceManager: IResourceManager,
    private val screenRecorder: IScreenRecorder
) : BasePresenter<NoEsiaBioStatusBottomSheetView>(), IScreenRecorder by screenRecorder {

    /**
     * Used only as the screen key of the recorded click. Left null, the click is recorded with an
     * empty key.
     */
    private var fragmentFeature: FragmentFeature? = null

    fun setFragmentFeature(fragmentFeature: FragmentFeature?) {
        this.fragmentFeature = fragmentFeature
    }

    fun onViewReady() {
        viewState.setDescriptionTexts()
    }

    /**
     * The texts of the guide may mark words with HTML tags.
     */
    fun buildSpannedText(text: String): SpannableString =
        SpannableString(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))

    fun onPrimaryButtonClick() {
        recordClick("esia-sign-in", screenKey = fragmentFeature?.name.orEmpty())
        // Navigation runs after the click is recorded; this presenter does not close the sheet
        // here.
        router.navigateTo(Screens.RegistrationAuth(AuthRequest.Esia))
    }
}
