package ru.obretec.mobile.ebs.common.system

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager

import timber.log.Timber

object KeyboardUtils {
    /**
     * Hide keyboard from screen
     *
     * @param activity current activity
     * @param view     view, where keyboard is focused
     */
    fun hideKeyboard(activity: Activity?, view: View? = null) {
        try {
            val focusedView =
                view ?: activity?.currentFocus
            if (focusedView != null) {
                val inputMethodManager = activity?.getSystemService(
                    Activity.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    focusedView.windowToken, 0
                )
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    /**
     * Show keyboard in screen
     *
     * @param activity current activity
     * @param view     view, where keyboard have to be focused
     */
    fun showKeyboard(activity: Activity?, view: View?) {
        try {
            val focusedView =
                view ?: activity?.currentFocus
            if (focusedView != null) {
                val systemService = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE)
                val inputMethodManager = systemService as? InputMethodManager
                inputMethodManager?.showSoftInput(focusedView, 0)
            }
        } catch (ex: Throwable) {
            Timber.e(ex)
        }
    }
}
