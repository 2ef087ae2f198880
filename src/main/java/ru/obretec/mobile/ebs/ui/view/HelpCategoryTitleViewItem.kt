package ru.obretec.mobile.ebs.ui.view

/**
 * UI-модель заголовка категории вопросов
 */
data class HelpCategoryTitleViewItem(val title: String) : IFaqItem
