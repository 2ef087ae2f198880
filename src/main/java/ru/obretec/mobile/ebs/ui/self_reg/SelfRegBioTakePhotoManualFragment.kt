/*
 * Lays out the manual face-photo step on top of SelfRegTakePhotoBaseFragment. The base class runs
 * the camera and swaps the preview for the taken photo. This class wires the shutter, retake and
 * send buttons to the presenter, and switches between showing the shutter and the footer that
 * holds the other two buttons. The presenter drives each state through the view methods, and
 * onPhotoQualityChecked hands control back to the presenter so the flow goes on.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.mobile.ebs.databinding.FragmentBioTakePhotoEbsManualBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioTakePhotoManualPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioTakePhotoManualView

/**
 * The face photo taken with the shutter button: the photo can be retaken or sent; once its
 * quality is confirmed the biometry flow goes on.
 */
class SelfRegBioTakePhotoManualFragment :
    SelfRegTakePhotoBaseFragment<SelfRegBioTakePhotoManualView>(),
    SelfRegBioTakePhotoManualView {

    companion object {
        fun newInstance() = SelfRegBioTakePhotoManualFragment()
    }

    @InjectPresenter
    override lateinit var presenter: SelfRegBioTakePhotoManualPresenter

    private val viewBinding by viewBinding(FragmentBioTakePhotoEbsManualBinding::bind)

    override val layoutId: Int
        get() = R.layout.fragment_bio_take_photo_ebs_manual

    /**
     * These views go to the base class, which binds the camera preview to previewView and shows
     * the captured image in takenPhotoView.
     */
    override val previewView get() = viewBinding.preview
    override val takenPhotoView get() = viewBinding.takenPhoto
    override val titleView get() = viewBinding.toolbarTitle
    override val switchCameraButton get() = viewBinding.switchCameraButton

    @ProvidePresenter
    fun createPresenter(): SelfRegBioTakePhotoManualPresenter =
        getBaseApp().appComponent.getSelfRegPresentComponent().getBioTakePhotoManualPresenter()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        with(viewBinding) {
            takePhoto.setOnClickListener { presenter.takePhoto() }
            // Retake does not reset the views itself: the presenter removes the taken sample and
            // then sets the next state.
            retake.setOnClickListener { presenter.removeBioSample() }
            sendPhoto.setOnClickListener { presenter.loadPhotoSamples() }
        }
    }

    /**
     * The shutter is [initialEnabled]; the controls of a taken photo are [initialVisible].
     */
    override fun setInitialState(initialEnabled: Boolean, initialVisible: Boolean) = with(viewBinding) {
        takePhoto.isEnabled = initialEnabled
        // The shutter and the footer are shown one at a time. initialVisible true shows the footer
        // and hides the shutter, and false does the reverse.
        takePhoto.isVisible = !initialVisible
        footer.isVisible = initialVisible
        loadProgressBar.isVisible = false
    }

    override fun setPhotoHasBeenTakenState(photoUri: Uri?) {
        // The base call swaps the preview and the photo first. The shutter, hint and footer then
        // follow the same null check: a non-null uri shows the hint and footer and hides the
        // shutter, and null does the reverse.
        super.setPhotoHasBeenTakenState(photoUri)
        with(viewBinding) {
            loadProgressBar.isVisible = false
            hintTakenPhoto.isVisible = photoUri != null
            takePhoto.isVisible = photoUri == null
            footer.isVisible = photoUri != null
        }
    }

    override fun showPhotoTakingProgress() {
        // The shutter stays disabled after this call. Only setInitialState enables it again, so
        // one capture cannot overlap another.
        viewBinding.takePhoto.isEnabled = false
        viewBinding.loadProgressBar.isVisible = true
    }

    override fun showSuccess() {
        // The footer is hidden so neither retake nor send can be tapped while the success progress
        // is shown.
        viewBinding.footer.isVisible = false
        viewBinding.successProgressBar.isVisible = true
    }

    override fun onPhotoQualityChecked() = presenter.continueBioFlow()
}
