/*
 * Binds a bottom-sheet layout rooted in a ConstraintLayout: a peek image, a primary button, three
 * ImageTextImageView rows, two further texts and a title. bind resolves eight children in order
 * and returns the binding only if all exist. Otherwise it throws a NullPointerException with the
 * first missing ID's resource name. Seven IDs come from the app's R class and the title ID from
 * ru.rt.omni_ui.R, so the layout's title view must carry that library ID for the lookup to match.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ImageTextImageView;

public final class FragmentNoEsiaButtomSheetBinding implements ViewBinding {
    public final AppCompatImageView peek;
    public final AppCompatButton primaryButton;
    private final ConstraintLayout rootView;
    /**
     * text1 to text3 are ImageTextImageView while text4 is a plain AppCompatTextView, so the
     * shared numbering does not mean a shared type.
     */
    public final ImageTextImageView text1;
    public final ImageTextImageView text2;
    public final ImageTextImageView text3;
    public final AppCompatTextView text4;
    public final AppCompatTextView textInfo;
    public final AppCompatTextView title;

    private FragmentNoEsiaButtomSheetBinding(ConstraintLayout rootView, AppCompatImageView peek, AppCompatButton primaryButton, ImageTextImageView text1, ImageTextImageView text2, ImageTextImageView text3, AppCompatTextView text4, AppCompatTextView textInfo, AppCompatTextView title) {
        this.rootView = rootView;
        this.peek = peek;
        this.primaryButton = primaryButton;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.textInfo = textInfo;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks run peek, primary_button, text_1, text_2, text_3, text_4, text_info, title. The root
     * cast happens only in the return statement, so a wrong root type shows up only after all
     * eight children are found.
     */
    public static FragmentNoEsiaButtomSheetBinding bind(View rootView) {
        int id;
        AppCompatImageView peek = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.peek);
        if (peek != null) {
            AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.primary_button);
            if (primaryButton != null) {
                ImageTextImageView text1 = (ImageTextImageView) ViewBindings.findChildViewById(rootView, R.id.text_1);
                if (text1 != null) {
                    ImageTextImageView text2 = (ImageTextImageView) ViewBindings.findChildViewById(rootView, R.id.text_2);
                    if (text2 != null) {
                        ImageTextImageView text3 = (ImageTextImageView) ViewBindings.findChildViewById(rootView, R.id.text_3);
                        if (text3 != null) {
                            AppCompatTextView text4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text_4);
                            if (text4 != null) {
                                AppCompatTextView textInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text_info);
                                if (textInfo != null) {
                                    // Fully qualified because the imported R is the app's own. The
                                    // lookup matches only a view whose ID equals this library
                                    // constant.
                                    AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ru.rt.omni_ui.R.id.title);
                                    if (title != null) {
                                        return new FragmentNoEsiaButtomSheetBinding((ConstraintLayout) rootView, peek, primaryButton, text1, text2, text3, text4, textInfo, title);
                                    }
                                    id = ru.rt.omni_ui.R.id.title;
                                } else {
                                    id = R.id.text_info;
                                }
                            } else {
                                id = R.id.text_4;
                            }
                        } else {
                            id = R.id.text_3;
                        }
                    } else {
                        id = R.id.text_2;
                    }
                } else {
                    id = R.id.text_1;
                }
            } else {
                id = R.id.primary_button;
            }
        } else {
            id = R.id.peek;
        }
        // id holds whichever lookup returned null first, including the library title ID when only
        // the title is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
