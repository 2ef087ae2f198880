/*
 * Shows one FAQ answer: the FaqDetailsDto from the fragment arguments is turned by the presenter
 * into view items, which a RecyclerView displays with spacing decorators. The Moxy presenter comes
 * from the user-present component and also serves as the screen recorder. Category and link taps
 * in the list, and taps on the support block, go to presenter methods.
 */
package ru.obretec.mobile.ebs.ui.about.help

import android.os.Bundle
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.databinding.FragmentFaqAnswerDetailsBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.dto.FaqDetailsDto
import ru.obretec.mobile.ebs.presentation.about.help.HelpAnswerDetailsPresenter
import ru.obretec.mobile.ebs.presentation.about.help.HelpAnswerDetailsView
import ru.obretec.mobile.ebs.ui.about.help.adapter.answer.FaqAnswerDecorator
import ru.obretec.mobile.ebs.ui.about.help.adapter.answer.FaqNextQuestionLinkViewItem
import ru.obretec.mobile.ebs.ui.about.help.adapter.answer.HelpAnswerDetailsAdapter
import ru.obretec.mobile.ebs.ui.about.help.adapter.answer.IFaqAnswerViewItem
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.utils.SpecificItemPaddingDecorator

class HelpAnswerDetailsFragment :
    BaseFragment(),
    HelpAnswerDetailsView,
    ILoggedFragmentScreen {
    companion object {
        /**
         * Sets no arguments, so unless arguments are added later readDetailsArgument returns null
         * and the answer list stays empty.
         */
        fun newInstance() = HelpAnswerDetailsFragment()
    }

    @InjectPresenter
    lateinit var presenter: HelpAnswerDetailsPresenter

    private val viewBinding by viewBinding(FragmentFaqAnswerDetailsBinding::bind)
    private val adapter by lazy { createAdapter() }
    /**
     * Read lazily, on first access in initViews.
     */
    private val details by lazy { readDetailsArgument() }

    override val layoutId: Int
        get() = R.layout.fragment_faq_answer_details

    override val feature: FragmentFeature
        get() = FragmentFeature.HELP

    override fun getScreenRecorder(): IScreenRecorder = presenter

    @ProvidePresenter
    fun createPresenter(): HelpAnswerDetailsPresenter =
        getBaseApp().appComponent.getUserPresentComponent().getHelpAnswerDetailsPresenter()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        with(viewBinding) {
            setupToolbar(BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(appbar.widgetAppbarV2))
            recycler.adapter = adapter
            // This decorator takes the float dimension, while the next-question padding below uses
            // an integer pixel offset.
            recycler.addItemDecoration(FaqAnswerDecorator(resources.getDimension(R.dimen.space_12_kit)))
            faqAnswerSupport.root.setOnClickListener {
                presenter.onBottomClick()
            }
            // With no details the toolbar and support click are still set up, but no items or
            // padding decorator are added.
            details?.let {
                val items = presenter.buildItems(it)
                // The padding position is found in the same list that is then given to the
                // adapter, so it matches the adapter's positions.
                addNextQuestionPadding(items)
                adapter.setItems(items)
            }
        }
    }

    override fun onNavigationIconClick() {
        super.onNavigationIconClick()
    }

    private fun createAdapter() =
        HelpAnswerDetailsAdapter(
            { categoryTitle: String, id: Int -> presenter.onCategoryClick(id, categoryTitle) },
            presenter::openLink,
        )

    private fun addNextQuestionPadding(list: List<IFaqAnswerViewItem>) {
        with(viewBinding.recycler) {
            // If there is no next-question item, indexOfFirst gives -1, which is passed on
            // unchanged.
            val itemPositionWithPadding = list.indexOfFirst { it is FaqNextQuestionLinkViewItem }
            // The qualifier picks the fragment's resources instead of the RecyclerView's, which
            // the with receiver would otherwise supply.
            val spaceSize = this@HelpAnswerDetailsFragment.resources.getDimensionPixelOffset(R.dimen.space_20_kit)
            addItemDecoration(SpecificItemPaddingDecorator(itemPositionWithPadding, spaceSize))
        }
    }

    private fun readDetailsArgument() =
        arguments?.getScreenDataFromBundle<FaqDetailsDto>()

    override fun initScreenRecorder() {
        presenter.recordScreen("Help_screen_12.04")
    }
}
