/*
 * Binds a demo-mode info dialog whose root is a LinearLayout holding an image, an info text and an
 * OK button. The file imports the omni_ui library's R, so the image and info IDs come from that
 * library, while the OK button ID is written out in full from the app's R class. bind looks up the
 * three children in that order and wraps them with the root. The first missing child raises an
 * exception naming its ID.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.rt.omni_ui.R;

public final class DialogDemoModeInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final AppCompatTextView info;

    @NonNull
    public final AppCompatButton okButton;

    private DialogDemoModeInfoBinding(@NonNull final LinearLayout rootView,
            @NonNull final ImageView image, @NonNull final AppCompatTextView info,
            @NonNull final AppCompatButton okButton) {
        this.rootView = rootView;
        this.image = image;
        this.info = info;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDemoModeInfoBinding bind(@NonNull final View rootView) {
        final int id;
        missingId: {
            final ImageView image;
            // Here R is the imported omni_ui class, so image and info use that library's IDs.
            image = ViewBindings.findChildViewById(rootView, R.id.image);
            if (image == null) {
                id = R.id.image;
                break missingId;
            }
            final AppCompatTextView info;
            info = ViewBindings.findChildViewById(rootView, R.id.info);
            if (info == null) {
                id = R.id.info;
                break missingId;
            }
            final AppCompatButton okButton;
            // Fully qualified because the imported R is omni_ui's; ok_button comes from the app's
            // own resources.
            okButton = ViewBindings.findChildViewById(rootView, ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.ok_button);
            if (okButton == null) {
                id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.ok_button;
                break missingId;
            }

            // The root is cast to LinearLayout only after all three children are found.
            return new DialogDemoModeInfoBinding((LinearLayout) rootView, image, info, okButton);
        }

        // getResourceName gives a readable name for either R class, so the message shows which
        // view is absent whichever library defined it.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
