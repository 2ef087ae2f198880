/*
 * Switch that passes its arguments straight to SwitchMaterial. @JvmOverloads fills in the defaults
 * for Java callers and XML inflation.
 */
package ru.obvera.uikit.view.control

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.switchmaterial.SwitchMaterial

class Switch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SwitchMaterial(context, attrs, defStyleAttr)
