/*
 * Adapter delegates for the FAQ answer list, one for each IFaqAnswerViewItem type: header, answer
 * text, divider title and links to next questions. The text delegate parses HTML and sends each
 * link to a caller callback. The next-question delegate reports a category title and a question
 * id. What those callbacks do is decided by the screen that builds the adapter.
 */
package ru.obretec.mobile.ebs.ui.about.help.adapter.answer

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.text.HtmlCompat
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.obretec.ebs.core.ui.ext.setTextWithLinks
import ru.obretec.mobile.ebs.databinding.ItemFaqAnswerAnotherQuestionsTitleBinding
import ru.obretec.mobile.ebs.databinding.ItemFaqAnswerDescriptionBinding
import ru.obretec.mobile.ebs.databinding.ItemFaqAnswerNextQuestionBinding
import ru.obretec.mobile.ebs.databinding.ItemFaqAnswerTitleBinding

fun answerHeaderDelegate(): AdapterDelegate<List<IFaqAnswerViewItem>> =
    adapterDelegateViewBinding<FaqAnswerHeaderViewItem, IFaqAnswerViewItem, ItemFaqAnswerTitleBinding>(
        { layoutInflater, root -> ItemFaqAnswerTitleBinding.inflate(layoutInflater, root, false) }
    ) {
        bind { binding.title.text = item.title }
    }

/**
 * The links of the answer are handed to [onLinkClick] instead of being opened by the system.
 */
fun answerTextDelegate(onLinkClick: (String) -> Unit): AdapterDelegate<List<IFaqAnswerViewItem>> =
    adapterDelegateViewBinding<FaqAnswerTextViewItem, IFaqAnswerViewItem, ItemFaqAnswerDescriptionBinding>(
        { layoutInflater, root -> ItemFaqAnswerDescriptionBinding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            // FROM_HTML_MODE_LEGACY separates block elements with blank lines. The result is
            // copied into a SpannableStringBuilder so that its spans can be changed.
            val text = SpannableStringBuilder(HtmlCompat.fromHtml(item.text, HtmlCompat.FROM_HTML_MODE_LEGACY))
            // The spans are collected into an array first, so replacing them inside the loop does
            // not disturb the iteration.
            text.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
                text.setSpan(
                    object : ClickableSpan() {
                        // span.url is captured for each link, so the callback receives the href of
                        // that anchor as written in the HTML.
                        override fun onClick(widget: View) = onLinkClick(span.url)
                    },
                    text.getSpanStart(span),
                    text.getSpanEnd(span),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Removing the URLSpan leaves the new ClickableSpan as the only clickable span on
                // that range.
                text.removeSpan(span)
            }
            binding.description.setTextWithLinks(text)
        }
    }

fun answerDividerDelegate(): AdapterDelegate<List<IFaqAnswerViewItem>> =
    adapterDelegateViewBinding<FaqAnswerDividerViewItem, IFaqAnswerViewItem, ItemFaqAnswerAnotherQuestionsTitleBinding>(
        { layoutInflater, root -> ItemFaqAnswerAnotherQuestionsTitleBinding.inflate(layoutInflater, root, false) }
    ) {
        bind { binding.title.text = item.title }
    }

fun nextQuestionLinkDelegate(onClick: (String, Int) -> Unit): AdapterDelegate<List<IFaqAnswerViewItem>> =
    adapterDelegateViewBinding<FaqNextQuestionLinkViewItem, IFaqAnswerViewItem, ItemFaqAnswerNextQuestionBinding>(
        { layoutInflater, root -> ItemFaqAnswerNextQuestionBinding.inflate(layoutInflater, root, false) }
    ) {
        // The listener is set once per row view, but item is read at click time, so a recycled row
        // reports the question it currently shows.
        binding.nextQuestion.setOnClickListener { onClick(item.categoryTitle, item.questionId) }
        bind { binding.nextQuestion.text = item.text }
    }
