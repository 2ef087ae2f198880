/*
 * Binds the payment button layout and exposes its container and three text views. inflate()
 * creates the layout detached, optionally adds it to the parent, and passes the root to bind(),
 * which resolves every child by id and throws a NullPointerException naming the first one it
 * cannot find.
 */
package ru.obvera.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obvera.uikit.R;

public final class ViewPaymentButtonBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView titleText;

    private ViewPaymentButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText,
            @NonNull LinearLayout container, @NonNull TextView descriptionText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.container = container;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPaymentButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return the layout root rather than the parent, which bind()
        // needs in order to cast it to LinearLayout.
        View root = inflater.inflate(R.layout.view_payment_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPaymentButtonBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order amount_text, container, description_text, title_text. When
        // several views are absent, only the first missing one in this order is reported.
        missingId: {
            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, and it is a different view from the container
            // field, which is a child found by id.
            return new ViewPaymentButtonBinding((LinearLayout) rootView, amountText, container, descriptionText, titleText);
        }
        // The id variable still holds the id of the failed lookup, and getResourceName converts it
        // into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
