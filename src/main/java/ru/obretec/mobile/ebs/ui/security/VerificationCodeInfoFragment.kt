/*
 * Shows an explanatory layout under the profile feature, with a toolbar that has a navigation icon
 * and a title, and one button whose click goes straight to the presenter. The fragment keeps no
 * state and decides nothing itself.
 */
package ru.obretec.mobile.ebs.ui.security

import android.os.Bundle
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.mobile.ebs.databinding.FragVerificationCodeInfoBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.security.VerificationCodeInfoPresenter
import ru.obretec.mobile.ebs.presentation.security.VerificationCodeInfoView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * What the verification code is for; the button replaces this screen with the code settings.
 */
class VerificationCodeInfoFragment : BaseFragment(), VerificationCodeInfoView {

    @InjectPresenter
    lateinit var presenter: VerificationCodeInfoPresenter

    private val viewBinding by viewBinding(FragVerificationCodeInfoBinding::bind)

    override val layoutId: Int
        get() = R.layout.frag_verification_code_info

    override val feature: FragmentFeature
        get() = FragmentFeature.PROFILE

    /**
     * Moxy calls this only when no presenter is stored for the field above. As a result, a
     * recreated fragment gets its old presenter back. A new presenter comes from the user
     * presentation component.
     */
    @ProvidePresenter
    fun createPresenter(): VerificationCodeInfoPresenter =
        getBaseApp().appComponent.getUserPresentComponent().getVerificationCodeInfoPresenter()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        with(viewBinding) {
            setupToolbar(BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(appbar.widgetAppbarV2))
            activateButton.setOnClickListener { presenter.onActivateClick() }
        }
    }
}
