/*
 * Lists the photo requirements and lets the user leave through the presenter. Moxy gets the
 * presenter from createPresenter, which asks the self-registration component. appbar is null;
 * instead, initViews sets up a toolbar whose navigation icon calls presenter.close, the same call
 * a back press makes. The list is a RecyclerView fed with the fixed list PhotoRequirement.all.
 */
package ru.obretec.mobile.ebs.ui.self_reg.photo_requirements

import android.os.Bundle
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.mobile.ebs.databinding.FragmentPhotoRequirementsBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.self_reg.photo_requirements.SelfRegPhotoRequirementsPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.photo_requirements.SelfRegPhotoRequirementsView
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget
import ru.obretec.mobile.ebs.ui.self_reg.base.SelfRegFragment

/**
 * The requirements a self-registration photo must meet, opened from the photo steps; back and
 * the navigation icon return to the step.
 */
class SelfRegPhotoRequirementsFragment :
    SelfRegFragment<SelfRegPhotoRequirementsView>(), SelfRegPhotoRequirementsView {

    @InjectPresenter
    override lateinit var presenter: SelfRegPhotoRequirementsPresenter

    /**
     * Moxy calls this only when it holds no presenter for this screen.
     */
    @ProvidePresenter
    fun createPresenter(): SelfRegPhotoRequirementsPresenter =
        getBaseApp().appComponent.getSelfRegPresentComponent().getPhotoRequirementsPresenter()

    override val appbar: AppbarSelfRegWidget? = null

    override val layoutId: Int = R.layout.fragment_photo_requirements

    /**
     * Always the simplified feature; the screen does not read which flow opened it.
     */
    override val feature: FragmentFeature get() = FragmentFeature.PROFILE_SELF_REGISTRATION_SIMPLIFIED

    private val viewBinding by viewBinding(FragmentPhotoRequirementsBinding::bind)

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // The toolbar shows a navigation icon and a title, and the icon's click is routed to
        // presenter.close.
        setupToolbar(
            BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(
                toolbar = viewBinding.appbar.widgetAppbarV2,
                navigationClickListener = presenter::close
            )
        )
        // A new adapter is set on each call to initViews; the list is fixed, so it never needs
        // change notifications.
        viewBinding.recycler.adapter = PhotoRequirementsAdapter(PhotoRequirement.all)
    }

    override fun onBackPressed() {
        presenter.close()
    }

    companion object {
        fun newInstance() = SelfRegPhotoRequirementsFragment()
    }
}
