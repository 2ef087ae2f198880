package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes a root view with image and text fields. No bind or inflate is defined here.
 */
public final class ViewAuthButtonBinding implements ViewBinding {
    @NonNull
    private View rootView;

    @NonNull
    public ImageView image;

    @NonNull
    public TextView text;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
