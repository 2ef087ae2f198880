/*
 * Converts HTML-bearing strings for display: fromHtml renders markup into styled text, and
 * unescapeHtml swaps a fixed set of entities back to characters.
 */
package ru.obretec.mobile.ebs.common.system

import android.text.Html

object HtmlUtils {
    fun fromHtml(htmlString: String?): CharSequence {
        return Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * A null document yields null.
     */
    fun unescapeHtml(document: String?): String? {
        return document
            ?.replace("&amp;", "&")
            ?.replace("&quot;", "\"")
            ?.replace("&lt;", "<")
            ?.replace("&gt;", ">")
            ?.replace("&#40;", "(")
            ?.replace("&#41;", ")")
            ?.replace("&#37;", "%")
            ?.replace("&nbsp;", " ")
    }
}
