/*
 * Shows the help list and drives it through the Moxy presenter that createPresenter takes from the
 * user component. initViews wires the toolbar, the list adapter and the support card, posts a
 * request for shimmer placeholders sized to the measured root, and then asks for the help data.
 * The presenter answers through HelpView: startLoad and stopLoad run the shimmer,
 * createShimmerAndStartLoadInfo fills the shimmer's own list, updateList replaces the rows and
 * showRecycler shows or hides the list together with the support card.
 */
package ru.obretec.mobile.ebs.ui.about.help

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
import ru.obretec.ebs.core.ui.presentation.shimmer.ShimmerListAdapter
import ru.obretec.mobile.ebs.databinding.FragmentHelpBinding
import ru.obretec.mobile.ebs.databinding.ItemFaqCategoryBinding
import ru.obretec.mobile.ebs.databinding.ItemFaqQuestionBinding
import ru.obretec.mobile.ebs.ext.dpToPxFloat
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.about.help.HelpPresenter
import ru.obretec.mobile.ebs.presentation.about.help.HelpView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.view.HelpCategoryTitleViewItem
import ru.obretec.mobile.ebs.ui.view.HelpQuestionViewItem

/**
 * Help: the questions grouped under their category titles; a question opens its category, the
 * support card opens the question form. A shimmer stands in for the list while it loads.
 */
class HelpFragment : BaseFragment(), HelpView, ILoggedFragmentScreen {

    companion object {
        fun newInstance() = HelpFragment()
    }

    @InjectPresenter
    lateinit var presenter: HelpPresenter

    private val viewBinding by viewBinding(FragmentHelpBinding::bind)

    /**
     * The adapter is lazy and held by the fragment, so the same adapter and its items are attached
     * to the new RecyclerView whenever the view is created again.
     */
    private val adapter by lazy { createAdapter() }

    override val layoutId: Int
        get() = R.layout.fragment_help

    override val feature: FragmentFeature
        get() = FragmentFeature.HELP

    override fun getScreenRecorder(): IScreenRecorder = presenter

    @ProvidePresenter
    fun createPresenter(): HelpPresenter = getBaseApp().appComponent.getUserPresentComponent().getHelpPresenter()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        with(viewBinding) {
            setupToolbar(BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(appbar.widgetAppbarV2))
            recycler.adapter = adapter
            faqAnswerSupport.root.setOnClickListener { presenter.askQuestion() }
            // The placeholders fill the screen height, which is known only after layout.
            root.post {
                // The post runs after layout, and by then the view may be gone; requireContext
                // would also throw once the fragment is detached.
                if (isViewAlive()) {
                    // The second argument is 88 dp turned into pixels by dpToPxFloat and truncated
                    // to an Int.
                    presenter.showShimmerPlaceholders(root.measuredHeight, 88f.dpToPxFloat(requireContext()).toInt())
                }
            }
        }
        // This runs on every initViews, so each new view asks for the help data again.
        presenter.refreshHelp()
    }

    override fun onStart() {
        super.onStart()
        showBottomMenu()
        setCheckedMenuItem(2)
    }

    override fun startLoad() = with(viewBinding.shimmerViewContainer) {
        isVisible = true
        startShimmer()
    }

    override fun stopLoad() = with(viewBinding.shimmerViewContainer) {
        stopShimmer()
        isVisible = false
    }

    override fun updateList(items: List<Any>) {
        adapter.items = items
        // Every row is rebound, because the old and new lists are not diffed.
        adapter.notifyDataSetChanged()
    }

    override fun createShimmerAndStartLoadInfo(items: List<Any>) {
        viewBinding.shimmerQuestions.adapter = ShimmerListAdapter(items)
    }

    override fun showRecycler(show: Boolean) {
        viewBinding.recycler.isVisible = show
        viewBinding.faqAnswerSupport.root.isVisible = show
    }

    /**
     * Only HelpCategoryTitleViewItem and HelpQuestionViewItem have a delegate, so any other item
     * in the List<Any> has nothing to render it.
     */
    private fun createAdapter() = ListDelegationAdapter<List<Any>>(
        adapterDelegateViewBinding<HelpCategoryTitleViewItem, Any, ItemFaqCategoryBinding>(
            { inflater, parent -> ItemFaqCategoryBinding.inflate(inflater, parent, false) }
        ) {
            bind { binding.category.text = item.title }
        },
        adapterDelegateViewBinding<HelpQuestionViewItem, Any, ItemFaqQuestionBinding>(
            { inflater, parent -> ItemFaqQuestionBinding.inflate(inflater, parent, false) }
        ) {
            // The listener is set once per row view, but item is read at click time, so a recycled
            // row opens the category of the question it currently shows.
            binding.root.setOnClickListener { presenter.openCategoryScreen(item.categoryTitle, item.id) }
            bind { binding.question.text = item.text }
        },
    )
}
