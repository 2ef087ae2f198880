/*
 * Helpers for views and windows: Glide image loading with optional placeholder, fallback and error
 * drawables, a brand color for pull-to-refresh, description text with or without links, status bar
 * appearance across API levels, rounded Material backgrounds and lambda-based text watchers. Each
 * helper acts directly on its receiver and keeps no state between calls.
 */
package ru.obretec.mobile.ebs.ext

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import ru.obretec.ebs.core.ui.ext.setTextWithLinks
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.main.Description
import ru.obretec.mobile.ebs.ui.widget.InputLayout

fun ImageView.loadImage(
    imageUrl: String?,
    @DrawableRes placeholderRes: Int? = null,
    @DrawableRes fallbackRes: Int? = null,
    @DrawableRes uriFallbackRes: Int? = null,
) {
    // Each drawable is applied only when given; placeholder shows while loading, fallback when
    // imageUrl is null, and uriFallbackRes when the load fails.
    Glide
        .with(context)
        .load(imageUrl)
        .apply {
            placeholderRes?.let { placeholder(it) }
        }
        .apply {
            fallbackRes?.let { fallback(it) }
        }
        .apply {
            uriFallbackRes?.let { error(it) }
        }
        .into(this)
}

fun SwipeRefreshLayout.setBrandColorScheme(context: Context?) {
    // A null context leaves the refresh indicator colors unchanged.
    context?.let {
        setColorSchemeColors(ContextCompat.getColor(it, R.color.color_blue_blue_kit))
    }
}

fun TextView.setDescriptionText(description: Description?, vararg args: Any?) {
    // Link descriptions go through setTextWithLinks; every other case, including a null
    // description, sets plain text, which is null for a null description.
    if (description is Description.TextWithLink || description is Description.TextWithMultiLink) {
        setTextWithLinks(description.getText(context, *args))
    } else {
        val text = description?.getText(context, *args)
        setText(text)
    }
}

fun Window.setStatusBarLightMode(lightMode: Boolean) {
    if (lightMode) {
        // Before API 30 the legacy system UI flag is toggled; from API 30 the insets controller is
        // used with the light status bar mask, so only that appearance bit changes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            insetsController?.setSystemBarsAppearance(
                /* appearance = */ 0,
                /* mask = */ WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            )
        }
    } else {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            insetsController?.setSystemBarsAppearance(
                /* appearance = */ WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                /* mask = */ WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            )
        }
    }
}

fun View.setRoundedBackground(
    mShapeAppearanceModel: ShapeAppearanceModel,
    strokeWidth: Float,
    @ColorRes strokeColorRes: Int,
    @ColorRes backgroundColorRes: Int,
    @ColorInt shadowColor: Int? = null,
) {
    // Fill and stroke colors are resolved from resources against the view's context; the shadow
    // color is set only when given.
    val background =
        MaterialShapeDrawable(mShapeAppearanceModel).apply {
            setFillColor(ColorStateList.valueOf(ContextCompat.getColor(context, backgroundColorRes)))
            setStrokeWidth(strokeWidth)
            setShadowCompatibilityMode(2)
            shadowColor?.let { setShadowColor(it) }
            setStrokeTint(ContextCompat.getColor(context, strokeColorRes))
        }

    // Replaces whatever background the view had.
    this.background = background
}

fun InputLayout.addTextWatcher(
    textChangedAction: (CharSequence?) -> Unit,
    afterTextChangedAction: (Editable?) -> Unit = { },
    beforeTextChangedAction: (CharSequence?) -> Unit = { },
) {
    // Only the text is forwarded to the lambdas; the start, count, before and after positions are
    // dropped.
    addTextWatcher(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) = afterTextChangedAction(editable)
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = beforeTextChangedAction(sequence)
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = textChangedAction(sequence)
    })
}

/**
 * Only the top corners get cornerRadius; the bottom corners keep the builder's defaults.
 */
fun createCornerShape(cornerRadius: Float): ShapeAppearanceModel = ShapeAppearanceModel.builder()
    .setTopLeftCorner(0, cornerRadius)
    .setTopRightCorner(0, cornerRadius)
    .build()
