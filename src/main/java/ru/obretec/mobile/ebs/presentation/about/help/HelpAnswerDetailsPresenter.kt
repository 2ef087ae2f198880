/*
 * Presents a single help answer. It builds the list items from the help categories the interactor
 * has cached and routes taps to another question, an external link or the ask-question form. It
 * loads nothing itself, so buildItems depends on the cache being filled first. Screen events are
 * logged through the delegated recorder.
 */
package ru.obretec.mobile.ebs.presentation.about.help

import moxy.InjectViewState
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.HelpEventCategory
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.dto.FaqDetailsDto
import ru.obretec.mobile.ebs.model.interactor.about.IAboutInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.ui.about.help.adapter.answer.FaqAnswerDividerViewItem
import ru.obretec.mobile.ebs.ui.about.help.adapter.answer.FaqAnswerHeaderViewItem
import ru.obretec.mobile.ebs.ui.about.help.adapter.answer.FaqAnswerTextViewItem
import ru.obretec.mobile.ebs.ui.about.help.adapter.answer.FaqNextQuestionLinkViewItem
import ru.obretec.mobile.ebs.ui.about.help.adapter.answer.IFaqAnswerViewItem

@InjectViewState
class HelpAnswerDetailsPresenter(
    private val router: AppRouter,
    private val aboutInteractor: IAboutInteractor,
    private val resourceManager: IResourceManager,
    private val screenRecorder: IScreenRecorder
) : BasePresenter<HelpAnswerDetailsView>(), IScreenRecorder by screenRecorder {

    /**
     * Set at construction, before any logging call such as the one in onBottomClick.
     */
    init {
        eventCategory = HelpEventCategory()
    }

    /**
     * The question, its answer and links to the other questions of its category, taken from the
     * help loaded by the help screen. Empty when the help or the question is not found.
     */
    fun buildItems(dto: FaqDetailsDto): List<IFaqAnswerViewItem> {
        // The category is found by comparing its name with categoryTitle, a null name counting as
        // "". A null cache, a missing category or null items all give an empty list, which then
        // ends in the early return below.
        val questions = aboutInteractor.getCachedHelpCategories()?.categories
            ?.firstOrNull { it.name.orEmpty() == dto.categoryTitle }
            ?.items.orEmpty()
        val question = questions.firstOrNull { it.id == dto.faqDataItemId } ?: return emptyList()
        // The other questions keep the cache order. For example, a category of questions 1, 2 and
        // 3 opened at 2 gives a header, the answer, the divider, then links to 1 and 3.
        val others = questions.filter { it.id != question.id }
        val items = mutableListOf<IFaqAnswerViewItem>(
            FaqAnswerHeaderViewItem(question.question.orEmpty()),
            FaqAnswerTextViewItem(question.answer.orEmpty())
        )
        // In a category with a single question, the divider is left out and only the header and
        // answer remain.
        if (others.isNotEmpty()) {
            items += FaqAnswerDividerViewItem(resourceManager.getString(R.string.faq_answer_other_questions))
            others.forEach { items += FaqNextQuestionLinkViewItem(dto.categoryTitle, it.id, it.question.orEmpty()) }
        }
        return items
    }

    /**
     * Another question of the category replaces the current answer.
     */
    fun onCategoryClick(id: Int, categoryTitle: String) {
        router.openFaqCategory(id, categoryTitle, needReplace = true)
    }

    fun openLink(link: String) {
        router.openLink(link)
    }

    fun onBottomClick() {
        // Recorded under the help event category set in init.
        logClick("no-answer", "Помощь")
        // Opens the ask-question form on top of the answer, so back returns here.
        router.navigateTo(Screens.MainAboutAskQuestion())
    }
}
