/*
 * Styles a MaterialButton from an AuthIdentityProviderModel: text, text color, a tinted shape with
 * dp corner radius and optional stroke, a Glide-loaded icon, icon padding and size. Colors go
 * through Color.parseColor, which throws IllegalArgumentException on an unparsable string. Every
 * dp value is converted with dpToPx.
 */
package ru.obretec.mobile.ebs.ext

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import ru.obretec.ebs.core.oldcore.api.registration.model.AuthIdentityProviderModel
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import timber.log.Timber

fun MaterialButton.applyIdentityProvider(model: AuthIdentityProviderModel) {
    this.text = model.text
    this.setTextColor(Color.parseColor(model.textColor))
    this.background = MaterialShapeDrawable()
        .apply { setTint(Color.parseColor(model.backgroundColor)) }
        .apply { setCornerSize(dpToPx(model.cornerRadius, context).toFloat()) }
        .apply {
            // The stroke is added only when strokeColor is non-null; its width comes from the
            // button_stroke_width dimension.
            model.strokeColor?.let {
                setStroke(
                    resources.getDimension(R.dimen.button_stroke_width),
                    Color.parseColor(it)
                )
            }
        }
    // The icon loads asynchronously, so the button is first laid out without it; its size and
    // drawable are set in onResourceReady.
    Glide.with(this)
        .asBitmap()
        .load(model.iconUrl)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                try {
                    this@applyIdentityProvider.iconSize = dpToPx(model.iconSize, context)
                    this@applyIdentityProvider.icon = BitmapDrawable(resources, resource)
                } catch (e: Throwable) {
                    Timber.e(e)
                }
            }

            // Nothing is done on clear, so whatever icon was set stays on the button.
            override fun onLoadCleared(placeholder: Drawable?) {

            }

        })
    this.iconPadding = dpToPx(model.iconPadding, context)
    layoutParams.apply {
        // Example: with width null inside a ConstraintLayout, the width becomes 0, which there
        // means match constraints; in any other parent it is MATCH_PARENT.
        val widthValue = model.width?.let { dpToPx(it, context) }
            ?: when (layoutParams) {
                is ConstraintLayout.LayoutParams -> 0
                else -> ViewGroup.LayoutParams.MATCH_PARENT
            }
        width = widthValue
        height = dpToPx(model.height, context)
    }.also { this.layoutParams = it }
}
