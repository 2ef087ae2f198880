package ru.obretec.mobile.ebs.ui.view

/**
 * UI-модель элемента списка с категорией вопроса
 */
data class HelpQuestionViewItem(val id: Int, val categoryTitle: String, val text: String) : IFaqItem
