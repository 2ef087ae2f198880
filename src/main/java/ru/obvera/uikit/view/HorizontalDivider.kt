package ru.obvera.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import ru.obvera.uikit.R

/**
 * Разделительная полоса по горизонтали.
 */
class HorizontalDivider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(ContextThemeWrapper(context, R.style.HorizontalDivider), attrs,  defStyleAttr)
