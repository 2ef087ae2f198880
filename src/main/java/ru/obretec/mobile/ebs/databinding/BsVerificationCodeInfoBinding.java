/*
 * Binds the views of a verification-code info sheet whose root is a NestedScrollView. The sheet
 * holds four benefit rows, a benefit title, an activate button, a skip control, an image, an info
 * text, a peek image and a title. bind resolves all eleven children by resource ID in declaration
 * order. A successful run returns a binding holding every child and the scrolling root. The first
 * absent ID stops the search and is reported in a NullPointerException. Several of the IDs (image,
 * info, title) belong to the omni_ui library's R class rather than the app's.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ImageTextImageView;

public final class BsVerificationCodeInfoBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The four benefit fields map to IDs benefit_1 through benefit_4; each is an
     * ImageTextImageView and is required.
     */
    @NonNull
    public final ImageTextImageView benefit1;

    @NonNull
    public final ImageTextImageView benefit2;

    @NonNull
    public final ImageTextImageView benefit3;

    @NonNull
    public final ImageTextImageView benefit4;

    @NonNull
    public final TextView benefitTitle;

    /**
     * Bound from the layout ID btn_activate, so renaming the field does not change which view it
     * finds.
     */
    @NonNull
    public final AppCompatButton activateButton;

    /**
     * Bound from btn_skip; it is an AppCompatTextView, not a button type, so only text-view APIs
     * are available on it.
     */
    @NonNull
    public final AppCompatTextView skipButton;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView info;

    @NonNull
    public final AppCompatImageView peek;

    @NonNull
    public final TextView title;

    private BsVerificationCodeInfoBinding(@NonNull final NestedScrollView rootView,
            @NonNull final ImageTextImageView benefit1,
            @NonNull final ImageTextImageView benefit2,
            @NonNull final ImageTextImageView benefit3,
            @NonNull final ImageTextImageView benefit4, @NonNull final TextView benefitTitle,
            @NonNull final AppCompatButton activateButton,
            @NonNull final AppCompatTextView skipButton, @NonNull final ImageView image,
            @NonNull final TextView info, @NonNull final AppCompatImageView peek,
            @NonNull final TextView title) {
        this.rootView = rootView;
        this.benefit1 = benefit1;
        this.benefit2 = benefit2;
        this.benefit3 = benefit3;
        this.benefit4 = benefit4;
        this.benefitTitle = benefitTitle;
        this.activateButton = activateButton;
        this.skipButton = skipButton;
        this.image = image;
        this.info = info;
        this.peek = peek;
        this.title = title;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static BsVerificationCodeInfoBinding bind(@NonNull final View rootView) {
        final int id;
        missingId: {
            // Lookups go benefit_1, benefit_2, benefit_3, benefit_4, benefit_title, btn_activate,
            // btn_skip, image, info, peek, title. For example, if benefit_3 and peek are both
            // absent, the exception names only benefit_3.
            final ImageTextImageView benefit1;
            benefit1 = ViewBindings.findChildViewById(rootView, R.id.benefit_1);
            if (benefit1 == null) {
                id = R.id.benefit_1;
                break missingId;
            }
            final ImageTextImageView benefit2;
            benefit2 = ViewBindings.findChildViewById(rootView, R.id.benefit_2);
            if (benefit2 == null) {
                id = R.id.benefit_2;
                break missingId;
            }
            final ImageTextImageView benefit3;
            benefit3 = ViewBindings.findChildViewById(rootView, R.id.benefit_3);
            if (benefit3 == null) {
                id = R.id.benefit_3;
                break missingId;
            }
            final ImageTextImageView benefit4;
            benefit4 = ViewBindings.findChildViewById(rootView, R.id.benefit_4);
            if (benefit4 == null) {
                id = R.id.benefit_4;
                break missingId;
            }
            final TextView benefitTitle;
            benefitTitle = ViewBindings.findChildViewById(rootView, R.id.benefit_title);
            if (benefitTitle == null) {
                id = R.id.benefit_title;
                break missingId;
            }
            final AppCompatButton activateButton;
            activateButton = ViewBindings.findChildViewById(rootView, R.id.btn_activate);
            if (activateButton == null) {
                id = R.id.btn_activate;
                break missingId;
            }
            final AppCompatTextView skipButton;
            skipButton = ViewBindings.findChildViewById(rootView, R.id.btn_skip);
            if (skipButton == null) {
                id = R.id.btn_skip;
                break missingId;
            }
            final ImageView image;
            // image, info and title use IDs from the omni_ui R class; the layout must declare
            // these with that library's IDs or these lookups return null.
            image = ViewBindings.findChildViewById(rootView, ru.rt.omni_ui.R.id.image);
            if (image == null) {
                id = ru.rt.omni_ui.R.id.image;
                break missingId;
            }
            final TextView info;
            info = ViewBindings.findChildViewById(rootView, ru.rt.omni_ui.R.id.info);
            if (info == null) {
                id = ru.rt.omni_ui.R.id.info;
                break missingId;
            }
            final AppCompatImageView peek;
            // peek uses the app's own R, unlike the omni_ui IDs just above and below it.
            peek = ViewBindings.findChildViewById(rootView, R.id.peek);
            if (peek == null) {
                id = R.id.peek;
                break missingId;
            }
            final TextView title;
            title = ViewBindings.findChildViewById(rootView, ru.rt.omni_ui.R.id.title);
            if (title == null) {
                id = ru.rt.omni_ui.R.id.title;
                break missingId;
            }

            // The root cast to NestedScrollView happens only after all eleven lookups succeed; a
            // different root type fails here with ClassCastException.
            return new BsVerificationCodeInfoBinding((NestedScrollView) rootView, benefit1, benefit2, benefit3, benefit4, benefitTitle, activateButton, skipButton, image, info, peek, title);
        }

        // Reached only through a break from a failed lookup; getResourceName resolves the ID
        // whether it comes from the app or from omni_ui.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
