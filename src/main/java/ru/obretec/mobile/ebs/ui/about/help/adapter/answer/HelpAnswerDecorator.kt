/*
 * Picks which corners of an item to round from whether its view type matches the items above and
 * below, so a run of equal types forms one rounded block.
 */
package ru.obretec.mobile.ebs.ui.about.help.adapter.answer

import androidx.recyclerview.widget.RecyclerView

/**
 * Вычисляет режим скругления для [FaqAnswerDecorator]
 */
fun roundModeFor(
    topHolder: RecyclerView.ViewHolder?,
    startHolder: RecyclerView.ViewHolder?,
    bottomHolder: RecyclerView.ViewHolder?
): RoundMode {
    return computeRoundMode(topHolder, startHolder, bottomHolder)
}

private fun computeRoundMode(
    topHolder: RecyclerView.ViewHolder?,
    startHolder: RecyclerView.ViewHolder?,
    bottomHolder: RecyclerView.ViewHolder?
): RoundMode {
    // A missing holder maps to -1, so a list edge counts as a type change; for example, a null top
    // with the same type below gives TOP.
    val topType = topHolder?.itemViewType ?: -1
    val startType = startHolder?.itemViewType ?: -1
    val bottomType = bottomHolder?.itemViewType ?: -1
    return if ((topType != startType) && (startType != bottomType)) {
        RoundMode.ALL
    } else if ((topType != startType) && (startType == bottomType)) {
        RoundMode.TOP
    } else if ((topType == startType) && (startType != bottomType)) {
        RoundMode.BOTTOM
    } else {
        RoundMode.NONE
    }
}
