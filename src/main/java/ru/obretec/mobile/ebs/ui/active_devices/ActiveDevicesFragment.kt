/*
 * Lists the user's devices and lets one be unbound, leaving every decision to the Moxy presenter
 * from the user component. initViews wires the toolbar, the adapter and pull-to-refresh, which
 * calls loadDevices. The presenter then drives the view: startLoad swaps the list for a shimmer,
 * stopLoad reverses that, updateList fills the rows, and showDeviceDeletionDialog asks for
 * confirmation before onDeleteConfirmed.
 */
package ru.obretec.mobile.ebs.ui.active_devices

import android.os.Bundle
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.mobile.ebs.databinding.FragmentActiveDevicesBinding
import ru.obretec.mobile.ebs.databinding.ItemActiveDeviceBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.showAlertDialog
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.active_devices.DeviceInfo
import ru.obretec.mobile.ebs.presentation.active_devices.ActiveDevicesPresenter
import ru.obretec.mobile.ebs.presentation.active_devices.ActiveDevicesView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * The devices that hold a certificate of the user; each can be unbound after a confirmation.
 * Pull-to-refresh loads the list again.
 */
class ActiveDevicesFragment : BaseFragment(), ActiveDevicesView, ILoggedFragmentScreen {

    companion object {
        fun newInstance() = ActiveDevicesFragment()
    }

    @InjectPresenter
    lateinit var presenter: ActiveDevicesPresenter

    private val viewBinding by viewBinding(FragmentActiveDevicesBinding::bind)

    /**
     * The adapter is owned by the fragment, so it survives view recreation and is attached to each
     * new RecyclerView.
     */
    private val adapter by lazy { createAdapter() }

    override val layoutId: Int
        get() = R.layout.fragment_active_devices

    override val feature: FragmentFeature
        get() = FragmentFeature.PROFILE

    override fun getScreenRecorder(): IScreenRecorder = presenter

    @ProvidePresenter
    fun createPresenter(): ActiveDevicesPresenter =
        getBaseApp().appComponent.getUserPresentComponent().getActiveDevicesPresenter()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        with(viewBinding) {
            setupToolbar(BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(appbar.widgetAppbarV2))
            recycler.adapter = adapter
            swipeRefreshLayout.setOnRefreshListener { presenter.loadDevices() }
        }
    }

    override fun updateList(list: List<Any>?) {
        // A null list clears the rows.
        adapter.items = list.orEmpty()
        adapter.notifyDataSetChanged()
    }

    override fun startLoad() = with(viewBinding) {
        recycler.isVisible = false
        loaderLayout.isVisible = true
        loaderLayout.startShimmer()
    }

    override fun stopLoad() = with(viewBinding) {
        // A first load and a swipe refresh both end here, so the swipe spinner is stopped together
        // with the shimmer.
        swipeRefreshLayout.isRefreshing = false
        loaderLayout.stopShimmer()
        loaderLayout.isVisible = false
        recycler.isVisible = true
    }

    override fun showDeviceDeletionDialog(device: DeviceInfo?) {
        // If there is no device, no dialog is shown.
        device ?: return
        // The dialog shows the device name as its message. Only the positive button is wired to
        // the presenter; no action is given for cancel.
        showAlertDialog(
            message = device.deviceName,
            positiveRes = R.string.dlg_deactivate,
            posAction = { presenter.onDeleteConfirmed(device) },
            negativeRes = R.string.dlg_cancel
        )
    }

    private fun createAdapter() = ListDelegationAdapter<List<Any>>(
        adapterDelegateViewBinding<DeviceInfo, Any, ItemActiveDeviceBinding>(
            { inflater, parent -> ItemActiveDeviceBinding.inflate(inflater, parent, false) }
        ) {
            // The click does not open the dialog itself; the dialog appears only when the
            // presenter calls showDeviceDeletionDialog. item is read at click time, so a recycled
            // row reports the device it currently shows.
            binding.unbindButton.setOnClickListener { presenter.onDeleteClick(item) }
            bind {
                binding.deviceName.text = item.deviceName
                binding.platformName.text = item.os
                // The group is shown only when isCurrentDevice is true, and a recycled row hides
                // it again otherwise.
                binding.groupCurrentDevice.isVisible = item.isCurrentDevice
            }
        }
    )
}
