/*
 * Lists certificate items and hands a tapped item to the presenter to open. presenter.init runs in
 * onCreate, and the presenter then drives the screen through showLoading, which swaps the progress
 * bar and the list, and updateItems, which feeds both the adapter and the margin decorator. The
 * adapter and decorator are created lazily once per fragment. Each new RecyclerView gets them in
 * onViewCreated and gives them up in onDestroyView.
 */
package ru.obretec.mobile.ebs.ui.certificates

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.mobile.ebs.databinding.FragmentCertificatesBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.certificates.CertificateListItem
import ru.obretec.mobile.ebs.presentation.certificates.CertificatesPresenter
import ru.obretec.mobile.ebs.presentation.certificates.CertificatesView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.utils.ItemMarginDecorator

class CertificatesFragment : BaseFragment(), CertificatesView, ILoggedFragmentScreen {

    /**
     * Moxy obtains this through createPresenter from the application's registration component.
     */
    @InjectPresenter
    lateinit var presenter: CertificatesPresenter

    @ProvidePresenter
    fun createPresenter(): CertificatesPresenter = getBaseApp().appComponent.getRegistrationPresentComponent().getCertificatesPresenter()

    @LayoutRes
    override val layoutId: Int = R.layout.fragment_certificates

    private val viewBinding by viewBinding(FragmentCertificatesBinding::bind)

    /**
     * Created lazily and kept when the view is rebuilt. The openAction lambda forwards each tapped
     * item to the presenter.
     */
    private val adapter by lazy {
        CertificatesAdapter(openAction = { certificateItem -> presenter.openCertificate(certificateItem) })
    }
    private val itemDecorator by lazy {
        // Fragment resources need an attached context, so the lazy block delays these lookups
        // until setupRecyclerView first reads the decorator.
        with(resources) {
            ItemMarginDecorator(
                topMarginFirstItem = getDimensionPixelOffset(R.dimen.space_4_kit),
                bottomMarginLastItem = getDimensionPixelOffset(R.dimen.space_16_kit),
                itemsOffset = getDimensionPixelOffset(R.dimen.space_8_kit),
                endMargin = getDimensionPixelOffset(R.dimen.space_8_kit),
                startMargin = getDimensionPixelOffset(R.dimen.space_4_kit)
            )
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setupToolbar(
            toolbarType = BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(
                toolbar = viewBinding.appbar.widgetAppbarV2,
                title = getString(R.string.certificates__title)
            )
        )
    }

    override fun initScreenRecorder() {
        presenter.recordScreen("CheckCert_screen_9.73")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Because this runs in onCreate rather than onViewCreated, init happens once per fragment
        // instance, not each time the view is rebuilt.
        presenter.init()
    }

    override fun onStart() {
        super.onStart()

        setupToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewBinding.certificates.apply {
            // Inside apply, adapter means the RecyclerView's own property, so this clears the
            // list's adapter and ends the old list's observation of the long-lived adapter.
            adapter = null
            removeItemDecoration(itemDecorator)
        }
    }

    private fun setupRecyclerView() {
        viewBinding.certificates.apply {
            addItemDecoration(itemDecorator)
            // Both sides are qualified because, inside apply, an unqualified adapter would mean
            // the RecyclerView's own property.
            this@apply.adapter = this@CertificatesFragment.adapter
        }
    }

    override fun updateItems(items: List<CertificateListItem>) {
        adapter.items = items
        // The decorator receives the size of the list just submitted, which keeps its count in
        // step with the items.
        itemDecorator.setItemsCount(itemsCount = items.size)
    }

    override fun showLoading(isLoading: Boolean) {
        // The progress bar and the list are always shown opposite each other.
        viewBinding.progressBar.isVisible = isLoading
        viewBinding.certificates.isVisible = !isLoading
    }

    override val feature: FragmentFeature
        get() = FragmentFeature.PROFILE_SETTINGS_CHECK_CERT

    override fun getScreenRecorder(): IScreenRecorder = presenter

    companion object {

        fun newInstance(): CertificatesFragment = CertificatesFragment()
    }
}
