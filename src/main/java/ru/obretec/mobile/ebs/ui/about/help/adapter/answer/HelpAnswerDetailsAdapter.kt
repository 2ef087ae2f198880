package ru.obretec.mobile.ebs.ui.about.help.adapter.answer

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/**
 * Адаптер для ответов аккордеона ЧаВо
 *
 * @param onLinkOnFAQClickAction обртачик события перехода по ссылке на страницу ЧаВо
 * @param onAnswerLinkClick обработчик события перехода по ссылке в ответе
 */
class HelpAnswerDetailsAdapter(
    onLinkOnFAQClickAction: (String, Int) -> Unit,
    onAnswerLinkClick: (String) -> Unit
) : AsyncListDifferDelegationAdapter<IFaqAnswerViewItem>(
    HelpAnswerDiffUtilsCallback,
    answerHeaderDelegate(),
    answerTextDelegate(onAnswerLinkClick),
    answerDividerDelegate(),
    nextQuestionLinkDelegate(onLinkOnFAQClickAction)
)
