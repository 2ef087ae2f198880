/*
 * Bottom sheet with a fixed layout of two texts, built by the presenter from string resources, and
 * a primary button. As in the other sheet, the presenter is injected before super.onCreate and is
 * handed to Moxy through providePresenter. Once the view exists, the presenter is told it is
 * ready. The presenter fills the texts through setDescriptionTexts and closes the sheet through
 * close. A click on the primary button first notifies the presenter and then dismisses the sheet.
 */
package ru.obretec.mobile.ebs.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dev.androidbroadcast.vbpd.viewBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedBottomSheetScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.ext.setTextWithLinks
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.databinding.FragmentNoEsiaButtomSheetBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.bottom_sheet.noEsiaGuide.NoEsiaBioStatusBottomSheetPresenter
import ru.obretec.mobile.ebs.presentation.bottom_sheet.noEsiaGuide.NoEsiaBioStatusBottomSheetView
import ru.obretec.mobile.ebs.ui.base.BaseBottomSheetFragment

class NoEsiaBioStatusBottomSheetFragment :
    BaseBottomSheetFragment(),
    NoEsiaBioStatusBottomSheetView,
    ILoggedBottomSheetScreen {

    @Inject
    @InjectPresenter
    lateinit var presenter: NoEsiaBioStatusBottomSheetPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * Re-read from the arguments on each access, and it supplies only the feature.
     */
    private val dto: NoEsiaBioStatusDto? get() = getScreenDataFromBundle(arguments)

    /** Обычно представления на вью справедливо хранить через viewBinding/Holder. */
    val viewBinding by viewBinding(FragmentNoEsiaButtomSheetBinding::bind)

    //region Composition

    override fun onCreate(savedInstanceState: Bundle?) {
        getBaseApp().appComponent.getUserPresentComponent().injectNoEsiaBioStatusBottomSheetFragment(this)

        super.onCreate(savedInstanceState)
    }

    //endregion

    //region Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_no_esia_buttom_sheet, container, false)

    /**
     * Dismisses on every pause, so the sheet never comes back after an app switch.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    /**
     * The screen key is a fixed literal, not one taken from the dto. The feature is null when no
     * dto is present.
     */
    override fun initPresenter() {
        presenter.setFragmentFeature(dto?.feature)
        presenter.recordScreen("Profile_screen_9.25")
    }

    //endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewReady()
        // The presenter is notified before dismiss, so it handles the click while the fragment is
        // still attached.
        viewBinding.primaryButton.setOnClickListener {
            presenter.onPrimaryButtonClick()
            dismiss()
        }
    }

    /**
     * Both strings go through the same buildSpannedText. text2 is set with setSpannableText, and
     * text4 is set with setTextWithLinks.
     */
    override fun setDescriptionTexts() {
        val text2 = getString(R.string.bio_status_bottom_sheet_no_esia_text_2)
        val text4 = getString(R.string.bio_status_bottom_sheet_no_esia_text_4)
        viewBinding.text2.setSpannableText(presenter.buildSpannedText(text2))
        viewBinding.text4.setTextWithLinks(presenter.buildSpannedText(text4))
    }

    override fun close() = dismiss()

    override fun getScreenRecorder(): IScreenRecorder = presenter
}
