/*
 * Handles the end of the arrow animation on an ElevatedArrowButton: it flips the button's toggled
 * flag, detaches callbacks from the animated drawable and puts the static arrow for the new state
 * in the end slot.
 */
package ru.obvera.uikit.view.control.button

import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import ru.obvera.uikit.R

internal class ToggleAnimationCallback(
    private val button: ElevatedArrowButton,
    private val animatedDrawable: AnimatedVectorDrawable,
) : Animatable2.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable?) {
        // Flipped first so that the static arrow picked below matches the new state.
        button.toggled = !button.toggled

        // Removes every callback on the drawable, this one included, so it does not fire again on
        // a later run.
        animatedDrawable.clearAnimationCallbacks()

        button.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ResourcesCompat.getDrawable(
                button.resources,
                if (button.toggled) R.drawable.ic_arrow_toggled else R.drawable.ic_arrow,
                null
            ),
            null
        )
    }

}
