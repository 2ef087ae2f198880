/*
 * Sizes a square story tile at 29% of the screen width, after removing two large and two medium
 * spacings. For example, with a width of 1080 and spacings of 48 and 24 px: 1080 − 96 − 48 = 936,
 * and 936 × 0.29 = 271.44, which truncates to 271 × 271.
 */
package ru.obretec.mobile.ebs.ui.stories

import android.content.Context

import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.ui.main.StoriesScreenParams

fun createScreenParams(context: Context): StoriesScreenParams {
    val spaceHuge = context.resources.getDimensionPixelOffset(R.dimen.space_16_kit)
    val spaceMedium = context.resources.getDimensionPixelOffset(R.dimen.space_8_kit)
    val screenSpace = context.resources.displayMetrics.widthPixels - (spaceHuge * 2) - (spaceMedium * 2)

    val heightAspect = 1.0f
    val screenWidth = (screenSpace * 0.29f).toInt()
    val screenHeight = (screenWidth * heightAspect).toInt()

    return StoriesScreenParams(screenWidth, screenHeight)
}
