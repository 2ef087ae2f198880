/*
 * Shows a guide screen in the self-registration flow and hands every user action to a Moxy
 * presenter taken from the app's dependency graph. The base SelfRegFragment inflates layoutId and
 * calls initViews, and this class fills the toolbar title there. Clicks are wired in
 * onViewCreated. The back press and the continue button both call closeGuide, so both exits behave
 * the same, while the video button goes to onShowVideoClicked.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import android.os.Bundle
import android.view.View

import dev.androidbroadcast.vbpd.viewBinding

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.mobile.ebs.databinding.FragmentSelfRegFullGuideBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioFullGuidePresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioFullGuideView
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget
import ru.obretec.mobile.ebs.ui.self_reg.base.SelfRegFragment

class SelfRegBioFullGuideFragment : SelfRegFragment<SelfRegBioFullGuideView>(), SelfRegBioFullGuideView {

	/**
	 * The binding is made from the view that was inflated for layoutId, so it can only be used
	 * while that view exists.
	 */
	val viewBinding by viewBinding(FragmentSelfRegFullGuideBinding::bind)

	/**
	 * This is null because the toolbar comes from the binding's included appbar layout instead.
	 */
	override val appbar: AppbarSelfRegWidget? = null

	@InjectPresenter
	override lateinit var presenter: SelfRegBioFullGuidePresenter

	override val layoutId: Int = R.layout.fragment_self_reg_full_guide

	/**
	 * Moxy calls this to build the presenter, so the self-reg presenter component supplies the
	 * instance.
	 */
	@ProvidePresenter
	fun createPresenter(): SelfRegBioFullGuidePresenter =
		getBaseApp().appComponent.getSelfRegPresentComponent().getBioFullGuidePresenter()

	/**
	 * The system back gesture is routed to the same closeGuide call that the continue button uses.
	 */
	override fun onBackPressed() {
		presenter.closeGuide()
	}

	override fun initViews(savedInstanceState: Bundle?) {
		super.initViews(savedInstanceState)
		// The title is resolved with getString, so it follows the current locale each time the
		// views are initialised.
		setupToolbar(
			BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(
				toolbar = viewBinding.appbar.widgetAppbarV2,
				title = getString(R.string.fragment_self_reg_full_guide_passport_toolbar_text)
			)
		)
	}

	/**
	 * prepareScreen() runs on every start, not once, so it is applied again whenever the user
	 * returns to this screen.
	 */
	override fun onStart() {
		super.onStart()
		prepareScreen()
	}

	override val feature: FragmentFeature get() = FragmentFeature.PROFILE_SELF_REGISTRATION_STANDARD

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Continuing does not go to a separate next-step method. It only closes the guide.
		viewBinding.continueButton.setOnClickListener {
			presenter.closeGuide()
		}

		viewBinding.showVideoButton.setOnClickListener {
			presenter.onShowVideoClicked()
		}
	}

	companion object {
		/**
		 * The fragment takes no arguments, so a plain constructor call is enough.
		 */
		fun newInstance() = SelfRegBioFullGuideFragment()
	}

}
