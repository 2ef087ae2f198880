/*
 * Bottom sheet that serves as the Moxy view for VerificationCodeInfoBSPresenter. It inflates its
 * layout, sends the activate and skip taps to the presenter, and lets the presenter close it
 * through close.
 */
package ru.obretec.mobile.ebs.ui.security

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.mobile.ebs.databinding.BsVerificationCodeInfoBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.security.VerificationCodeInfoBSPresenter
import ru.obretec.mobile.ebs.presentation.security.VerificationCodeInfoBSView
import ru.obretec.mobile.ebs.ui.base.BaseBottomSheetFragment

/**
 * The sheet that offers the verification code: set it now or skip.
 */
class VerificationCodeInfoBS : BaseBottomSheetFragment(), VerificationCodeInfoBSView {

    @InjectPresenter
    lateinit var presenter: VerificationCodeInfoBSPresenter

    private val viewBinding by viewBinding(BsVerificationCodeInfoBinding::bind)

    /**
     * Fetches the presenter from the app component's user component; Moxy calls this through the
     * binder.
     */
    @ProvidePresenter
    fun createPresenter(): VerificationCodeInfoBSPresenter =
        getBaseApp().appComponent.getUserPresentComponent().getVerificationCodeInfoBSPresenter()

    /**
     * attachToRoot is false, so the container only supplies layout parameters and the returned
     * view is the one the binding reads.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.bs_verification_code_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambdas read presenter at tap time, so the presenter Moxy has bound by then is the
        // one called.
        viewBinding.activateButton.setOnClickListener { presenter.onActivateClick() }
        viewBinding.skipButton.setOnClickListener { presenter.onSkipClick() }
    }

    override fun close() = dismiss()
}
