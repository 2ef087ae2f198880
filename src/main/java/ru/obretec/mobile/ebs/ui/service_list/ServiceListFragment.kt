/*
 * Shows the service list with filter chips, pull-to-refresh and shimmer placeholders, and is
 * driven by ServiceListPresenter through the ServiceListView callbacks. Loaded items go to the
 * chips filter widget through setItems. The widget reports the filtered subset to the listener set
 * in setupFilterListener, and onFilteredItems then either shows an error state or hands the
 * services to the adapter. After layout, the measured list height and a row height in pixels go to
 * the presenter, and showLoadingPlaceholders renders whatever placeholders it supplies.
 * Pull-to-refresh and the error view's retry both call loadServices(true).
 */
package ru.obretec.mobile.ebs.ui.service_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import dev.androidbroadcast.vbpd.viewBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.ebs.core.ui.ext.applyTopInsetPadding
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.ebs.core.ui.presentation.shimmer.createShimmerItemDecoration
import ru.obretec.ebs.core.ui.presentation.shimmer.ShimmerListAdapter
import ru.obretec.mobile.ebs.databinding.FragmentServiceListBinding
import ru.obretec.mobile.ebs.ext.dpToPxFloat
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.setBrandColorScheme
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.filters.Filter
import ru.obretec.mobile.ebs.presentation.service_list.ServiceListPresenter
import ru.obretec.mobile.ebs.presentation.service_list.ServiceListView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.service_list.adapter.ServiceListAdapter
import ru.obretec.mobile.ebs.ui.service_list.model.ServiceItem
import ru.obretec.mobile.ebs.ui.service_list.model.ServiceListItem
import ru.obretec.mobile.ebs.utils.ItemMarginDecorator

class ServiceListFragment :
    BaseFragment(),
    ServiceListView,
    ILoggedFragmentScreen {

    /**
     * Assigned by the generated binder's bind with the presenter that Moxy obtains from
     * createPresenter; reading it before then throws UninitializedPropertyAccessException.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ServiceListPresenter

    /**
     * Called by the binder's providePresenter, and takes the presenter from the app component's
     * user-present component.
     */
    @ProvidePresenter
    fun createPresenter(): ServiceListPresenter = getBaseApp().appComponent.getUserPresentComponent()
        .getServiceListPresenter()

    /**
     * Inflates the layout without attaching it to the container; the viewBinding delegate later
     * binds to this root view, so layoutId must match FragmentServiceListBinding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(
        layoutId,
        container,
        false,
    )

    override val layoutId: Int = R.layout.fragment_service_list

    private val itemMarginDecorator: ItemMarginDecorator by lazy { createItemMarginDecorator() }

    private val binding: FragmentServiceListBinding by viewBinding(FragmentServiceListBinding::bind)
    /**
     * The presenter doubles as the screen recorder, so initScreenRecorder records through the same
     * object.
     */
    override fun getScreenRecorder(): IScreenRecorder = presenter

    override fun initScreenRecorder() {
        presenter.recordScreen("Services_screen_11.37")
    }

    /**
     * Lazy, so the click handler is wired once and the same adapter instance is reused if the view
     * is created again.
     */
    private val adapter: ServiceListAdapter by lazy { createAdapter() }

    companion object {
        fun createInstance() = ServiceListFragment()
    }

    override val feature: FragmentFeature
        get() = FragmentFeature.SERVICES

    override fun initViews(savedInstanceState: Bundle?) {
        setupToolbar(
            BaseCoreFragment.ToolbarType.ToolbarOnlyText(
                binding.appbar.widgetAppbarV2,
                getString(R.string.services_title),
            ),
        )

        setupFilters()
        val swipeRefreshLayout = binding.swipeRefreshLayout
        swipeRefreshLayout.setBrandColorScheme(context)
        swipeRefreshLayout.setOnRefreshListener {
            requestRefresh()
        }

        // Set here and set again by setItems whenever a non-empty list arrives.
        setupFilterListener()
        // If the arguments carry no ServiceListDto, the presenter's level is left unchanged.
        arguments
            ?.getScreenDataFromBundle<ServiceListDto>()
            ?.let {
                presenter.setLevelAvailability(it.levelServiceAvailability)
            }
    }

    override fun applyWindowInsets(view: View, insets: WindowInsetsCompat) {
        view.applyTopInsetPadding(insets)
    }

    override fun onStart() {
        super.onStart()
        showBottomMenu()
        setCheckedMenuItem(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The list height is known only after layout, so placeholders are requested from a posted action
        view.post { onContentMeasured(view) }
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
    }

    private fun setupRecycler() = with(binding.recycler) {
        addItemDecoration(itemMarginDecorator)
        adapter = this@ServiceListFragment.adapter
    }

    private fun requestRefresh() {
        presenter.loadServices(true)
    }

    private fun setupFilters() {
        binding.chipsFilterWidget.init(
            getBaseApp().appComponent.getUserPresentComponent(),
            mvpDelegate,
        )

        binding.chipsFilterWidget.setFilterTitles(
            R.string.filter_all,
            R.string.filter_available_services,
            R.string.filter_confirmed_bio_services,
            R.string.filter_standard_bio_services,
            R.string.filter_simplified_bio_services,
            R.string.filter_cbs_services,
        )
    }

    private fun createItemMarginDecorator() = ItemMarginDecorator(
        resources.getDimensionPixelOffset(R.dimen.space_4_kit),
        resources.getDimensionPixelOffset(R.dimen.space_8_kit),
        resources.getDimensionPixelOffset(R.dimen.space_8_kit),
        resources.getDimensionPixelOffset(R.dimen.space_4_kit),
    )

    override fun setFilters(vararg filters: Filter<ServiceListItem>) {
        binding.chipsFilterWidget.setFilters(*filters)
    }

    /**
     * An empty list clears the widget and shows the empty-list error, yet that empty list is still
     * passed to the widget below. A non-empty list re-registers the filter listener before the
     * widget filters it.
     */
    override fun setItems(items: List<ServiceListItem>) {
        if (items.isEmpty()) {
            clearItems()
            showError(ErrorInfo.createServiceListEmptyError(), null)
        } else {
            setupFilterListener()
        }
        binding.chipsFilterWidget.setItems(items)
    }

    private fun clearItems() {
        binding.chipsFilterWidget.clearItems()
    }

    private fun createAdapter(): ServiceListAdapter = ServiceListAdapter(
        onItemClickListener = ::onServiceClicked,
    )

    private fun onServiceClicked(item: ServiceItem) {
        presenter.openService(item)
    }

    private fun setupFilterListener() {
        binding.chipsFilterWidget.setOnFilteredListener { items, filter -> onFilteredItems(items, filter) }
    }

    private fun showLoading() {
        showRecycler()
        enableRefresh()
        hideErrorInfo()
    }

    /**
     * A lone Error item becomes the error state, and otherwise only Success items are kept. For
     * example, [Error, Success] shows one service and drops the error, while a list without any
     * Success item shows the empty-filter error.
     */
    private fun onFilteredItems(items: List<ServiceListItem>, filter: Filter<ServiceListItem>) {
        if (items.size == 1 && items.single() is ServiceListItem.Error) {
            showErrorState((items.single() as ServiceListItem.Error).errorInfo)
        } else {
            val serviceItems: List<ServiceItem> = items.mapNotNull {
                (it as? ServiceListItem.Success)?.service
            }
            if (serviceItems.isEmpty()) {
                showErrorState(ErrorInfo.createCbsEmptyError())
            } else {
                hideShimmer()
                // Makes the list visible, turns refresh back on and hides the error view, which
                // undoes what showErrorState set.
                showLoading()
                adapter.setItems(serviceItems)
            }
        }
    }

    /**
     * Refresh is disabled here, so the way back is the retry action, which reloads through
     * loadServices(true).
     */
    private fun showErrorState(errorInfo: ErrorInfo) {
        hideRecycler()
        setRefreshEnabled(false)
        showErrorInfo(errorInfo, null, retryAction = { retryLoad() })
    }

    private fun hideShimmer() = with(binding.shimmerViewContainer) {
        hide()
        binding.shimmerLayout.stopShimmer()
    }

    override fun showRecycler() {
        with(binding.recycler) { show() }
    }

    override fun hideRecycler() {
        with(binding.recycler) { hide() }
    }

    override fun enableRefresh() {
        setRefreshEnabled(true)
    }

    override fun disableRefresh() {
        setRefreshEnabled(false)
    }

    /**
     * Ends both loading indicators: the pull-to-refresh spinner and the shimmer.
     */
    override fun onLoadingFinished() {
        binding.swipeRefreshLayout.isRefreshing = false
        hideShimmer()
    }

    /**
     * The chip guideline moves to 0 before the error is shown; onErrorViewHidden moves it back to
     * space_72_kit.
     */
    override fun showError(errorInfo: ErrorInfo, errorLog: ExceptionLog?) {
        updateGuideline(true)
        showErrorInfo(errorInfo, errorLog)
    }

    /**
     * Stops and disables pull-to-refresh, hides the list and starts the shimmer; refresh stays off
     * until showLoading or enableRefresh runs.
     */
    override fun showLoadingError() {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.swipeRefreshLayout.isEnabled = false

        binding.recycler.hide()

        showShimmer()
    }

    override fun onErrorViewShown() {
        super.onErrorViewShown()
        binding.errorView.reset()
    }

    /**
     * Renders the presenter-supplied placeholders in the shimmer recycler through a new
     * ShimmerListAdapter, with a decoration built from the 4 and 8 kit spacings.
     */
    override fun showLoadingPlaceholders(placeholders: List<Any>) {
        binding.shimmerQuestions.apply {
            adapter = ShimmerListAdapter(placeholders)
            addItemDecoration(
                createShimmerItemDecoration(
                    resources.getDimensionPixelOffset(R.dimen.space_4_kit),
                    resources.getDimensionPixelOffset(R.dimen.space_4_kit),
                    resources.getDimensionPixelOffset(R.dimen.space_8_kit),
                    resources.getDimensionPixelOffset(R.dimen.space_8_kit),
                ),
            )
        }
    }

    /**
     * Shows the container and then starts the shimmer animation; hideShimmer reverses both steps.
     */
    private fun showShimmer() = with(binding.shimmerViewContainer) {
        show()
        binding.shimmerLayout.startShimmer()
    }

    /**
     * Converts 88 dp to whole pixels (264 at a density factor of 3) and passes it with the view's
     * measured height, so both values are in pixels.
     */
    private fun onContentMeasured(view: View) {
        val densityScale = 88f.dpToPxFloat(requireContext()).toInt()
        presenter.showPlaceholders(
            view.measuredHeight,
            densityScale,
        )
    }

    private fun setRefreshEnabled(enabled: Boolean) {
        binding.swipeRefreshLayout.isEnabled = enabled
    }

    /**
     * Makes the same request as pull-to-refresh and serves as the error view's retry action.
     */
    private fun retryLoad() {
        presenter.loadServices(true)
    }

    override fun onErrorViewHidden() {
        super.onErrorViewHidden()
        updateGuideline(false)
    }

    /**
     * Passing true pins the chips guideline to the top edge at begin 0, and passing false moves it
     * down by space_72_kit in pixels.
     */
    private fun updateGuideline(setToStart: Boolean) {
        binding.chipGuideLine.apply {
            if (setToStart) setGuidelineBegin(0) else setGuidelineBegin(
                this@ServiceListFragment.resources.getDimensionPixelSize(R.dimen.space_72_kit),
            )
        }
    }
}
