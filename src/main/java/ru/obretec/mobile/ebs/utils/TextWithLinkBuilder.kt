/*
 * Builds a SpannableString in which chosen phrases become clickable, coloured and not underlined,
 * with chainable calls returning the builder.
 */
package ru.obretec.mobile.ebs.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class TextWithLinkBuilder(text: String) {

    private val spannable = SpannableString(text)

    fun getSpannable(): SpannableString {
        return spannable
    }

    fun addLinkPhrase(phrase: String, color: Int, listener: View.OnClickListener): TextWithLinkBuilder {
        // A missing phrase leaves the text unchanged.
        if (!spannable.contains(phrase)) {
            return this
        }
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                listener.onClick(view)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }
        // Only the first occurrence gets a span; for "Read terms here" and "terms", the range is 5
        // to 10.
        val start = spannable.indexOf(phrase)
        spannable.setSpan(clickableSpan, start, start + phrase.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
