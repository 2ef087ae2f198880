package ru.obretec.mobile.ebs.ui.about.help.adapter.answer

/**
 * Вопрос, на который дан ответ.
 */
data class FaqAnswerHeaderViewItem(val title: String) : IFaqAnswerViewItem

/**
 * Текст ответа; может содержать ссылки в разметке HTML.
 */
data class FaqAnswerTextViewItem(val text: String) : IFaqAnswerViewItem

/**
 * Заголовок, отделяющий ответ от ссылок на другие вопросы.
 */
data class FaqAnswerDividerViewItem(val title: String) : IFaqAnswerViewItem
