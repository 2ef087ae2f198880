package ru.obvera.uikit.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a payment button with title, description and amount texts under a LinearLayout
 * root.
 */
public final class ViewPaymentButtonBinding implements ViewBinding {

    @NonNull
    private LinearLayout rootView;

    @NonNull
    public TextView amountText;

    @NonNull
    public LinearLayout container;

    @NonNull
    public TextView descriptionText;

    @NonNull
    public TextView titleText;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
