/*
 * Shows one step of a biometric-system service on the disclaimer layout, and passes its button and
 * back press to CbsServicePresenter. The presenter is injected in onCreate and handed to Moxy
 * through createPresenter. initViews hides the disclaimer content and the progress. Then, if the
 * arguments hold a CbsServiceDto, it gives that service to the presenter. The presenter answers
 * through showStep, which fills the default content, and through setProgressVisible.
 */
package ru.obretec.mobile.ebs.ui.service

import android.os.Bundle
import androidx.core.view.isVisible
import dev.androidbroadcast.vbpd.viewBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.databinding.FragmentDisclaimerBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.loadImage
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.dto.CbsServiceDto
import ru.obretec.mobile.ebs.presentation.service.CbsServicePresenter
import ru.obretec.mobile.ebs.presentation.service.CbsServiceView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * A service of the unified biometric system, shown on the disclaimer layout: the logo, the title
 * and the text of the current step with the button that goes on.
 */
class CbsServiceFragment : BaseFragment(), CbsServiceView {

    @Inject
    @InjectPresenter
    lateinit var presenter: CbsServicePresenter

    private val viewBinding by viewBinding(FragmentDisclaimerBinding::bind)

    override val layoutId: Int
        get() = R.layout.fragment_disclaimer

    override val feature: FragmentFeature
        get() = FragmentFeature.SERVICES

    @ProvidePresenter
    fun createPresenter(): CbsServicePresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, where Moxy asks createPresenter for the presenter.
        getBaseApp().appComponent.getUserPresentComponent().injectCbsServiceFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // This block stays hidden; showStep makes the default content visible instead.
        viewBinding.disclaimerContent.isVisible = false
        viewBinding.disclaimerProgress.isVisible = false // shown only while the agreement starts
        viewBinding.disclaimerButton.setOnClickListener { presenter.onButtonClick() }
        // Without a CbsServiceDto in the arguments, the presenter gets no service here and no step
        // is requested.
        arguments.getScreenDataFromBundle<CbsServiceDto?>()?.let { presenter.setService(it.service) }
    }

    /**
     * Back goes to the presenter, which decides whether the screen closes.
     */
    override fun onBackPressed() = presenter.onBackPressed()

    override fun showStep(title: String, description: String, logoUrl: String?) = with(viewBinding) {
        defaultDisclaimerContent.isVisible = true
        defaultDisclaimerTitle.text = title
        defaultDisclaimerText.text = description
        defaultDisclaimerImage.loadImage(logoUrl)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        viewBinding.disclaimerProgress.isVisible = isVisible
        // The button is disabled while the progress is shown, so it cannot be pressed again until
        // the progress hides.
        viewBinding.disclaimerButton.isEnabled = !isVisible
    }
}
