/*
 * Shows an NFC guide screen in self-registration. Its buttons belong to a single nfcGuide view in
 * the binding and are wired through that view's setPrimaryButtonAction and setSkipButtonAction.
 * The presenter comes from the app's self-reg presenter component through Moxy's
 * @ProvidePresenter. Back and the primary button both call closeGuide, and skip calls
 * onSkipClicked, so the screen has two distinct outcomes.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import android.os.Bundle
import android.view.View

import dev.androidbroadcast.vbpd.viewBinding

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.mobile.ebs.databinding.FragmentSelfRegNfcGuideBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioNfcGuidePresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioNfcGuideView
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget
import ru.obretec.mobile.ebs.ui.self_reg.base.SelfRegFragment

class SelfRegBioNfcGuideFragment : SelfRegFragment<SelfRegBioNfcGuideView>(), SelfRegBioNfcGuideView {

	/**
	 * The binding is bound to the view inflated from layoutId and is only valid while that view is
	 * alive.
	 */
	private val viewBinding by viewBinding(FragmentSelfRegNfcGuideBinding::bind)

	/**
	 * This is null because the toolbar is taken from viewBinding.appbar in initViews.
	 */
	override val appbar: AppbarSelfRegWidget? = null

	@InjectPresenter
	override lateinit var presenter: SelfRegBioNfcGuidePresenter

	override val layoutId: Int = R.layout.fragment_self_reg_nfc_guide

	/**
	 * Moxy uses this factory instead of a default constructor to create the presenter.
	 */
	@ProvidePresenter
	fun createPresenter(): SelfRegBioNfcGuidePresenter =
		getBaseApp().appComponent.getSelfRegPresentComponent().getBioNfcGuidePresenter()

	/**
	 * Leaving with back has the same effect as the primary button.
	 */
	override fun onBackPressed() {
		presenter.closeGuide()
	}

	override fun initViews(savedInstanceState: Bundle?) {
		super.initViews(savedInstanceState)
		setupToolbar(
			BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(
				toolbar = viewBinding.appbar.widgetAppbarV2,
				title = getString(R.string.fragment_bio_nfc_guide_toolbar_title)
			)
		)
	}

	/**
	 * prepareScreen() runs on every start, so it is applied again after returning to this screen.
	 */
	override fun onStart() {
		super.onStart()
		prepareScreen()
	}

	override val feature: FragmentFeature get() = FragmentFeature.PROFILE_SELF_REGISTRATION_STANDARD

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The actions are passed to the nfcGuide view rather than set on individual buttons, so
		// that view decides which controls trigger them.
		viewBinding.nfcGuide.setPrimaryButtonAction {
			presenter.closeGuide()
		}
		// Skipping is kept separate from closing the guide and is handled by the presenter.
		viewBinding.nfcGuide.setSkipButtonAction {
			presenter.onSkipClicked()
		}
	}

	companion object {
	}

}
