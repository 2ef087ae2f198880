/*
 * A snackbar built on BaseTransientBottomBar whose content is a custom layout with a message and a
 * close button. create sets the background and makes the close button dismiss the bar. setMessage
 * returns the bar so calls can be chained. The same SnackBarView instance serves as both the
 * content view and the content-view callback.
 */
package ru.obretec.mobile.ebs.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback
import ru.obretec.ebs.core.ui.databinding.CustomSnackbarViewBinding
import ru.obretec.mobile.ebs.gosuslugi.intgost.R

/**
 * расширение оповещения с кастомной View
 */
class CustomSnackBar private constructor(parent: ViewGroup, private val view: SnackBarView) :
    BaseTransientBottomBar<CustomSnackBar>(parent, view, view) {

    /**
     * Returns this so the message can be set in the same chain that creates the bar.
     */
    fun setMessage(text: String): CustomSnackBar {
        view.setMessage(text)
        return this
    }

    companion object {
        /**
         * создание оповещения
         */
        fun create(parentView: ViewGroup): CustomSnackBar {
            val context = parentView.context
            val view = SnackBarView(context)
            val customSnackBar = CustomSnackBar(parentView, view)
            // getView is the bar's own container around SnackBarView, and the background drawable
            // goes on that container.
            customSnackBar.getView().setBackgroundResource(R.drawable.snackbar_background)
            // Each close button dismisses only the bar instance it was created with.
            view.getBinding().closeButton.setOnClickListener {
                customSnackBar.dismiss()
            }
            return customSnackBar
        }
    }

    private class SnackBarView internal constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttrs: Int = 0
    ) :
        ConstraintLayout(context, attrs, defStyleAttrs),
        ContentViewCallback {
        private val binding: CustomSnackbarViewBinding
        /**
         * Both animation callbacks are empty, so the content itself is not animated in or out.
         */
        override fun animateContentIn(delay: Int, duration: Int) {
        }

        override fun animateContentOut(delay: Int, duration: Int) {}

        init {
            val inflater = LayoutInflater.from(context)
            binding = CustomSnackbarViewBinding.inflate(inflater, this)
            clipToPadding = false
            // Full width and wrapped height, so the content spans the bar and sizes itself to the
            // message.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        /**
         * Exposes the binding so create can attach the close-button handler.
         */
        fun getBinding(): CustomSnackbarViewBinding {
            return binding
        }

        fun setMessage(text: String) {
            binding.messageText.text = text
        }
    }
}
