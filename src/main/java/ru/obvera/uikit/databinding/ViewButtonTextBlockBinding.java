package ru.obvera.uikit.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.obvera.uikit.view.VerticalDivider;
import ru.obvera.uikit.view.control.button.text.TextButton;

/**
 * View binding for a block of two text buttons separated by a vertical divider, under a
 * ConstraintLayout root.
 */
public final class ViewButtonTextBlockBinding implements ViewBinding {

    @NonNull
    private ConstraintLayout rootView;

    @NonNull
    public VerticalDivider divider;

    @NonNull
    public TextButton firstButton;

    @NonNull
    public TextButton secondButton;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
