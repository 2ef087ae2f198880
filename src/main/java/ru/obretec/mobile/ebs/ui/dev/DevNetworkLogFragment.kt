/*
 * Shows the recorded network log as a list and passes user actions to the presenter: the toolbar
 * trash icon asks it to delete the log, and the create button asks it to send the log. When the
 * presenter calls createLogFile with the items, the fragment turns them into one text and passes
 * it to the base class createFile. The base class hooks for creating a file, refreshing data and
 * opening settings only forward to matching presenter methods. The adapter is created in initViews
 * and filled by showNetworkLog, so initViews must run before the first showNetworkLog call.
 */
package ru.obretec.mobile.ebs.ui.dev

import android.os.Bundle
import androidx.core.view.isVisible
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.mobile.ebs.databinding.FragmentDevNetworkLogBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.dev.NetworkLogItem
import ru.obretec.mobile.ebs.presentation.dev.DevNetworkLogPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevNetworkLogView
import ru.obretec.mobile.ebs.ui.base.BaseDevSimpleSenderCreatedFileFragment
import ru.obretec.mobile.ebs.ui.dev.adapter.NetworkLogAdapter
import ru.obretec.mobile.ebs.ui.widget.SimpleListDivider

class DevNetworkLogFragment : BaseDevSimpleSenderCreatedFileFragment(), DevNetworkLogView {

    private val viewBinding: FragmentDevNetworkLogBinding by viewBinding(
        FragmentDevNetworkLogBinding::bind
    )

    @InjectPresenter
    lateinit var presenter: DevNetworkLogPresenter

    @ProvidePresenter
    fun providePresenter(): DevNetworkLogPresenter = getBaseApp().appComponent.getDevComponent()
        .networkLogPresenter()

    /**
     * Set in initNetworkLogRecycler; any showNetworkLog call made before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var networkLogAdapter: NetworkLogAdapter

    override val layoutId: Int
        get() = R.layout.fragment_dev_network_log

    override fun initViews(savedInstanceState: Bundle?) {
        initToolbar()
        initNetworkLogRecycler()

        viewBinding.createLogFileButton.setOnClickListener { presenter.sendNetworkLogClicked() }
    }

    private fun initToolbar() = with(viewBinding.appbar) {
        setupToolbar(
            BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(
                toolbar = widgetAppbarV2,
                title = getString(R.string.dev_network_log_title)
            )
        )
        // The shared toolbar icon slot is used here as the delete-log button, so it is given an
        // image and a description and made visible.
        toolbar.icon.apply {
            setImageResource(R.drawable.ic_trashcan)
            contentDescription = getString(R.string.dev_network_log_delete_button)
            show()
            setOnClickListener { presenter.deleteNetworkLogClicked() }
        }
    }

    private fun initNetworkLogRecycler() {
        // The method reference sends each item click straight to the presenter, so the adapter
        // holds no click logic of its own.
        networkLogAdapter = NetworkLogAdapter(presenter::onNetworkLogItemClick)
        viewBinding.logRecycler.adapter = networkLogAdapter
        viewBinding.logRecycler.addItemDecoration(
            SimpleListDivider(requireContext(), R.drawable.item_divider, false)
        )
    }

    override fun showLogFileCreatingStarted() {
        showMessage(R.string.dev_network_log_creating_log_file_started_message)
    }

    override fun showLogFileCreatingFinished() {
        showMessage(R.string.dev_network_log_creating_log_file_finished_message)
    }

    /**
     * For two items the file text reads "{", the first item, "}", one blank line, then the same
     * block for the second item.
     */
    override fun createLogFile(fileName: String, log: List<NetworkLogItem>) {
        createFile(fileName, buildLogText(log))
    }

    override fun showLogFileCreatingError() {
        showMessage(R.string.dev_network_log_creating_log_file_error_message)
    }

    private fun buildLogText(networkLog: List<NetworkLogItem>): String {
        // A blank line separates items, and an empty list gives an empty string.
        return networkLog.joinToString(separator = "\n\n") { logItem ->
            formatLogItem(logItem)
        }
    }

    /**
     * appendLine puts "{" on its own line, and the leading "\n" puts "}" on its own line even when
     * the item text has no trailing newline.
     */
    private fun formatLogItem(logItem: NetworkLogItem) = buildString {
        appendLine("{")
        append(logItem.toFormattedString(requireContext()))
        append("\n}")
    }

    override fun showNetworkLog(log: List<NetworkLogItem>) {
        // The create button is hidden while the log is empty, so no empty file can be requested
        // from it.
        viewBinding.createLogFileButton.isVisible = log.isNotEmpty()
        networkLogAdapter.setItems(log)
    }

    override fun onCreateFileRequested() {
        presenter.createNetworkLogFile()
    }

    override fun onUpdateDataRequested() {
        presenter.updateLogData()
    }

    override fun onOpenSettingsRequested() {
        presenter.openSettings()
    }

    companion object {

        fun newInstance() = DevNetworkLogFragment()
    }
}
