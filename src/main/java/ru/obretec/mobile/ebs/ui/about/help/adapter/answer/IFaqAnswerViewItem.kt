package ru.obretec.mobile.ebs.ui.about.help.adapter.answer

/**
 * Элемент списка ответа аккордеона ЧаВо
 */
interface IFaqAnswerViewItem
