package ru.obretec.mobile.ebs.ui.widget

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * The screen this view is shown in, when it is one of the app's screens. Widgets with their own
 * presenter show that presenter's errors through it. Null for a view outside any fragment.
 */
fun View.hostScreen(): BaseView? =
    runCatching { FragmentManager.findFragment<Fragment>(this) }.getOrNull() as? BaseView
