package ru.obretec.mobile.ebs.ui.self_reg

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import androidx.core.view.isVisible
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.mobile.ebs.databinding.FragmentBioTakePhotoEbsAssistantBinding
import ru.obretec.mobile.ebs.domain.assistant.model.PhotoPromptStyle
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioTakePhotoAssistantPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioTakePhotoAssistantView

/**
 * The face photo taken by the assistant: its prompts tell the user how to hold the face and the
 * photos are taken without a button. The photo requirements are one tap away.
 */
class SelfRegBioTakePhotoAssistantFragment :
    SelfRegTakePhotoBaseFragment<SelfRegBioTakePhotoAssistantView>(),
    SelfRegBioTakePhotoAssistantView {

    companion object {
        fun newInstance() = SelfRegBioTakePhotoAssistantFragment()
    }

    @InjectPresenter
    override lateinit var presenter: SelfRegBioTakePhotoAssistantPresenter

    private val viewBinding by viewBinding(FragmentBioTakePhotoEbsAssistantBinding::bind)

    override val layoutId: Int
        get() = R.layout.fragment_bio_take_photo_ebs_assistant

    override val previewView get() = viewBinding.preview
    override val takenPhotoView get() = viewBinding.takenPhoto
    override val titleView get() = viewBinding.toolbarTitle
    override val switchCameraButton get() = viewBinding.switchCameraButton

    @ProvidePresenter
    fun createPresenter(): SelfRegBioTakePhotoAssistantPresenter =
        getBaseApp().appComponent.getSelfRegPresentComponent().getBioTakePhotoAssistantPresenter()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        viewBinding.btnRequirements.setOnClickListener { presenter.openPhotoRequirements() }
    }

    /**
     * The camera is [initialEnabled] to switch. The assistant has no controls of a taken photo
     * ([initialVisible]); its prompt stays as shown, so a refused photo's prompt is read while the
     * next one is taken.
     */
    override fun setInitialState(initialEnabled: Boolean, initialVisible: Boolean) = with(viewBinding) {
        switchCameraButton.isEnabled = initialEnabled
        loadProgressBar.isVisible = false
    }

    override fun showSuccess() {
        viewBinding.loadProgressBar.isVisible = false
        viewBinding.hintPlaceholder.isVisible = false
        // The photo passed both checks: the biometry flow goes on.
        presenter.continueBioFlow()
    }

    override fun showLoader() {
        viewBinding.loadProgressBar.isVisible = true
    }

    override fun updateLog(message: String) {
        viewBinding.log.isVisible = true
        viewBinding.log.text = message
    }

    /**
     * A cancelable prompt is closed with a tap on it.
     */
    override fun showPrompt(title: String, message: String, cancelable: Boolean) = with(viewBinding) {
        hint.text = listOf(title, message).filter { it.isNotBlank() }.joinToString("\n")
        hintPlaceholder.isVisible = true
        hintPlaceholder.setOnClickListener(if (cancelable) { _ -> hintPlaceholder.isVisible = false } else null)
        hintPlaceholder.isClickable = cancelable
    }

    override fun setPromptStyle(style: PhotoPromptStyle) = with(viewBinding.hint) {
        style.textSize?.let { setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
        setTypeface(Typeface.create(typeface, style.textStyleIndex))
    }
}
