/*
 * Screen whose work is done by its presenter: once the view exists, it asks
 * OrganizationDeepLinkCheckerPresenter to check the deep link. Both the presenter and the
 * fragment's injection come from the user presentation component.
 */
package ru.obretec.mobile.ebs.ui.organization_deeplink_checker

import android.os.Bundle
import android.view.View
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.organization_deeplink_checker.OrganizationDeepLinkCheckerPresenter
import ru.obretec.mobile.ebs.presentation.organization_deeplink_checker.OrganizationDeepLinkCheckerView
import ru.obretec.mobile.ebs.ui.base.BaseFragment

class OrganizationDeepLinkCheckerFragment : BaseFragment(), OrganizationDeepLinkCheckerView {
    override val layoutId = R.layout.fragment_organization_deeplink_checker

    @InjectPresenter
    lateinit var presenter: OrganizationDeepLinkCheckerPresenter

    @ProvidePresenter
    fun providePresenter(): OrganizationDeepLinkCheckerPresenter =
        getBaseApp().appComponent.getUserPresentComponent().getOrganizationDeepLinkCheckerPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so injected members are set before the base
        // class's creation steps run.
        getBaseApp().appComponent.getUserPresentComponent().injectOrganizationDeepLinkCheckerFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on each view creation, so a recreated view starts the check again.
        presenter.checkDeepLink()
    }

    /**
     * The empty body means a back press handled here does nothing.
     */
    override fun onBackPressed() = Unit

    companion object
}
