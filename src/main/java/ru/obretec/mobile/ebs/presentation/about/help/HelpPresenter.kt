/*
 * Drives the help screen. loadHelp fetches help categories from the interactor and flattens them
 * into list rows. It pushes those rows through viewState, along with loading, recycler and error
 * state. LoadState gates whether a fetch may start, and a failure offers a retry that forces a new
 * fetch. The other methods size shimmer placeholders, hand navigation to the router and log a
 * click.
 */
package ru.obretec.mobile.ebs.presentation.about.help

import io.reactivex.functions.Consumer
import moxy.InjectViewState
import ru.obretec.ebs.common.ext.base.LoadState
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.HelpEventCategory
import ru.obretec.ebs.core.ui.presentation.shimmer.MainItem
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.model.entity.about.HelpCategories
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.interactor.about.IAboutInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.ui.view.HelpCategoryTitleViewItem
import ru.obretec.mobile.ebs.ui.view.HelpQuestionViewItem

@InjectViewState
class HelpPresenter(
    private val router: AppRouter,
    private val aboutInteractor: IAboutInteractor,
    private val screenRecorder: IScreenRecorder
) : BasePresenter<HelpView>(), IScreenRecorder by screenRecorder {

    private var categories: HelpCategories? = null

    private val loadState = LoadState()

    /**
     * Assigned through the IScreenRecorder delegation, so it is set on screenRecorder before
     * askQuestion's logClick runs.
     */
    init {
        eventCategory = HelpEventCategory()
    }

    private fun buildViewItems(categories: HelpCategories) {
        val human = mutableListOf<Any>()

        categories.categories?.let {
            // Categories whose items are null or empty are dropped first, so index 0 below is the
            // first non-empty one; e.g. [A(empty), B(2 questions), C(1)] gives Q, Q, title C, Q.
            val categoryId = it.filter { !it.items.isNullOrEmpty() }
            categoryId.forEachIndexed { index, category ->
                val categoryName = category.name ?: ""

                // The first category has no title row
                if (index > 0) {
                    human += HelpCategoryTitleViewItem(categoryName)
                }

                category.items?.forEach { item ->
                    human += HelpQuestionViewItem(item.id, categoryName, item.question ?: "")
                }
            }
        }

        viewState.updateList(human)
    }

    private fun createShimmerItems(height: Int, itemHeight: Int): List<Any> {
        // The extra item covers a partly visible row: height 1000 and itemHeight 300 give 3 + 1 =
        // 4; itemHeight 0 throws ArithmeticException.
        val itemsCount: Int = height / itemHeight + 1

        return (0 until itemsCount).map { MainItem }
    }

    private fun loadHelp(force: Boolean) {
        // Returns without fetching when LoadState refuses; refreshHelp passes false, and the error
        // retry passes true.
        if (!loadState.tryStartLoading(force)) return

        aboutInteractor.getHelpCategories()
            .doOnSubscribe {
                // Runs before the request: it clears any earlier error and hides the list while
                // loading shows. stopLoad in doFinally ends loading after success or error.
                viewState.hideErrorInfo()
                viewState.showRecycler(false)
                viewState.startLoad()
            }
            .doFinally { viewState.stopLoad() }
            .subscribe(
                Consumer { categories: HelpCategories ->
                    this.categories = categories
                    buildViewItems(categories)
                    viewState.showRecycler(true)
                    loadState.setLoaded()
                },
                Consumer { t: Throwable ->
                    viewState.showErrorInfo(
                        ErrorInfo.createCommonError(),
                        t.toExceptionLog(),
                        retryAction = ::forceLoadHelp
                    )
                    // The error path resets LoadState instead of marking it loaded, and its retry
                    // goes through forceLoadHelp, that is loadHelp(true).
                    loadState.reset()
                }
            )
            .let { addDisposable(it) }
    }

    fun showShimmerPlaceholders(height: Int, itemHeight: Int) {
        viewState.createShimmerAndStartLoadInfo(createShimmerItems(height, itemHeight))
    }

    private fun forceLoadHelp() {
        loadHelp(true)
    }

    fun refreshHelp() {
        loadHelp(false)
    }

    fun openCategoryScreen(categoryTitle: String, screenType: Int) {
        // The router takes screenType first, the reverse of this method's parameter order.
        router.openFaqCategory(screenType, categoryTitle)
    }

    fun askQuestion() {
        // The click is logged before navigating.
        logClick("no-answer", "Помощь")
        router.navigateTo(Screens.MainAboutAskQuestion())
    }
}
