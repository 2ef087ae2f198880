package ru.obretec.mobile.ebs.model.entity.main

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * The description text of a screen. getText formats every string with the given args; a link
 * text is looked up in the message and made clickable there, or appended when the message does
 * not hold it.
 */
sealed class Description : Parcelable {

    abstract fun getText(context: Context, vararg args: Any?): CharSequence

    /**
     * Plain text: the strings of [textRes] one per line; null and 0 entries are left out.
     */
    @Parcelize
    data class Text(val textRes: List<Int?>) : Description() {

        constructor(@StringRes textRes: Int) : this(listOf(textRes))

        override fun getText(context: Context, vararg args: Any?): CharSequence =
            textRes.filterNotNull().filter { it != 0 }.joinToString("\n") { context.format(it, args) }
    }

    /**
     * The message [messageResId] with the link [linkResId] in the colour [linkTextColorId]; a click
     * runs [link], which is not kept when the description is parcelled. The optional
     * [descriptionAdditionalInfoRes] follows on a new line.
     */
    @Parcelize
    @TypeParceler<(() -> Unit)?, DroppedLinkParceler>
    data class TextWithLink(
        @StringRes val linkResId: Int,
        @ColorRes val linkTextColorId: Int,
        val link: (() -> Unit)?,
        @StringRes val messageResId: Int,
        @StringRes val descriptionAdditionalInfoRes: Int? = null,
    ) : Description() {

        override fun getText(context: Context, vararg args: Any?): CharSequence =
            SpannableStringBuilder(context.format(messageResId, args)).apply {
                addLink(context, context.getString(linkResId), linkTextColorId) { link?.invoke() }
                descriptionAdditionalInfoRes?.let { append("\n").append(context.format(it, args)) }
            }
    }

    /**
     * The message [messageResId] with several links, each running its own [LinkText.action].
     */
    @Parcelize
    data class TextWithMultiLink(
        val links: List<LinkText>,
        @ColorRes val linkTextColorId: Int,
        @StringRes val messageResId: Int,
    ) : Description() {

        override fun getText(context: Context, vararg args: Any?): CharSequence =
            SpannableStringBuilder(context.format(messageResId, args)).apply {
                links.forEach { linkText ->
                    addLink(context, context.getString(linkText.textRes), linkTextColorId) { linkText.action?.invoke() }
                }
            }
    }

    /**
     * A click action does not survive parcelling: it is written as nothing and read back as null.
     */
    object DroppedLinkParceler : Parceler<(() -> Unit)?> {
        override fun create(parcel: Parcel): (() -> Unit)? = null

        override fun (() -> Unit)?.write(parcel: Parcel, flags: Int) = Unit
    }
}

private fun Context.format(@StringRes resId: Int, args: Array<out Any?>): String =
    if (args.isEmpty()) getString(resId) else getString(resId, *args)

/**
 * Makes the first occurrence of [linkText] clickable, appending it after a space when the text
 * does not contain it.
 */
private fun SpannableStringBuilder.addLink(
    context: Context,
    linkText: String,
    @ColorRes colorRes: Int,
    onClick: () -> Unit,
) {
    var start = indexOf(linkText)
    if (start < 0) {
        if (isNotEmpty()) append(" ")
        start = length
        append(linkText)
    }
    val color = ContextCompat.getColor(context, colorRes)
    setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        },
        start,
        start + linkText.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
}
