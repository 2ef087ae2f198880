/*
 * Shows a service's details as a list of typed blocks. onCreate injects the presenter before Moxy
 * takes it through createPresenter. initViews sets an untitled toolbar and the adapter, then asks
 * the presenter to load the service named by the ServiceDetailDto in the arguments. The presenter
 * switches between progress and list with showProgress and hideProgress. It delivers the result to
 * showService, which titles the toolbar and replaces the adapter's items. The adapter picks a
 * delegate per item, and the clickable blocks call back into the presenter.
 */
package ru.obretec.mobile.ebs.ui.service

import android.os.Bundle
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import dev.androidbroadcast.vbpd.viewBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.databinding.FragmentServiceDetailBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.dto.ServiceDetailDto
import ru.obretec.mobile.ebs.model.entity.default_service.ServiceFullInfo
import ru.obretec.mobile.ebs.presentation.service.ServiceDetailPresenter
import ru.obretec.mobile.ebs.presentation.service.ServiceDetailView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.service.adapter.serviceDetailButtonAdapterDelegate
import ru.obretec.mobile.ebs.ui.service.adapter.serviceDetailInfoAdapterDelegate
import ru.obretec.mobile.ebs.ui.service.adapter.serviceDetailInfoMarkedDelegate
import ru.obretec.mobile.ebs.ui.service.adapter.serviceDetailInfographicsDoubleAdapterDelegate
import ru.obretec.mobile.ebs.ui.service.adapter.serviceDetailInfographicsSingleAdapterDelegate
import ru.obretec.mobile.ebs.ui.service.adapter.serviceDetailInfographicsTripleAdapterDelegate
import ru.obretec.mobile.ebs.ui.service.adapter.serviceDetailMainButtonAdapterDelegate
import ru.obretec.mobile.ebs.ui.service.adapter.serviceDetailMainInfoAdapterDelegate
import ru.obretec.mobile.ebs.ui.service.adapter.serviceDetailRequiredBiometricsStatusAdapterDelegate

/**
 * The description of a partner's service in blocks, titled with the service's top bar text.
 */
class ServiceDetailFragment : BaseFragment(), ServiceDetailView {

    @Inject
    @InjectPresenter
    lateinit var presenter: ServiceDetailPresenter

    private val viewBinding by viewBinding(FragmentServiceDetailBinding::bind)

    /**
     * Lazy, so the delegates bind to presenter only on first access in initViews, after the
     * injection in onCreate.
     */
    private val adapter by lazy { createAdapter() }

    override val layoutId: Int
        get() = R.layout.fragment_service_detail

    override val feature: FragmentFeature
        get() = FragmentFeature.SERVICES

    @ProvidePresenter
    fun createPresenter(): ServiceDetailPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, where Moxy asks createPresenter for the presenter.
        getBaseApp().appComponent.getUserPresentComponent().injectServiceDetailFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // The toolbar is first set without a title; showService sets it again with the service's
        // title.
        setupToolbar(BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(viewBinding.appbar.widgetAppbarV2))
        viewBinding.recycler.adapter = adapter
        // Without a ServiceDetailDto, the presenter loads nothing and the list stays empty.
        arguments.getScreenDataFromBundle<ServiceDetailDto?>()?.let { presenter.loadService(it.serviceId) }
    }

    override fun showProgress() {
        // The list is hidden while loading so that old or empty content does not show beside the
        // progress.
        viewBinding.recycler.isVisible = false
        viewBinding.progressBar.isVisible = true
    }

    override fun hideProgress() {
        viewBinding.progressBar.isVisible = false
        viewBinding.recycler.isVisible = true
    }

    override fun showService(info: ServiceFullInfo) {
        setupToolbar(
            BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(viewBinding.appbar.widgetAppbarV2, info.title)
        )
        // The items are replaced as a whole and notifyDataSetChanged redraws every row, since no
        // diff is computed.
        adapter.items = info.marketServices
        adapter.notifyDataSetChanged()
    }

    /**
     * ListDelegationAdapter asks its delegates in this order and uses the first one that accepts
     * an item, so a more specific delegate must stay before a more general one for the same item
     * type. The status delegate and all three infographics delegates report clicks to
     * onRequiredBiometricsClick. The plain and marked info blocks and the main info block take no
     * click handler.
     */
    private fun createAdapter() = ListDelegationAdapter<List<Any>>(
        serviceDetailRequiredBiometricsStatusAdapterDelegate(presenter::onRequiredBiometricsClick),
        serviceDetailButtonAdapterDelegate(presenter::onButtonClick),
        serviceDetailMainInfoAdapterDelegate(),
        serviceDetailMainButtonAdapterDelegate(presenter::onMainButtonClick),
        serviceDetailInfographicsTripleAdapterDelegate(presenter::onRequiredBiometricsClick),
        serviceDetailInfographicsDoubleAdapterDelegate(presenter::onRequiredBiometricsClick),
        serviceDetailInfographicsSingleAdapterDelegate(presenter::onRequiredBiometricsClick),
        serviceDetailInfoAdapterDelegate(),
        serviceDetailInfoMarkedDelegate(),
    )
}
