package ru.obretec.mobile.ebs.ui.about.help.adapter.answer

/**
 * Ссылка на следующий вопрос.
 */
data class FaqNextQuestionLinkViewItem(
    val categoryTitle: String,
    val questionId: Int,
    val text: String
) : IFaqAnswerViewItem
