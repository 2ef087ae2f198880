/*
 * Binds the seven widgets of a ConstraintLayout-rooted screen: a scrolling block with image, title
 * and text, a WebView, a progress view and a button. The static bind method looks each one up
 * under the given root and, once all are found, passes them to the private constructor. The first
 * absent id makes bind throw a NullPointerException naming that id.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.ebs.core.ui.view.ProgressBarWithDelayedTitle;
import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class FragmentDisclaimerBinding implements ViewBinding {
    /**
     * Backing field for getRoot; bind sets it to the view it was given.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ScrollView defaultDisclaimerContent;

    @NonNull
    public final AppCompatImageView defaultDisclaimerImage;

    @NonNull
    public final AppCompatTextView defaultDisclaimerText;

    @NonNull
    public final AppCompatTextView defaultDisclaimerTitle;

    @NonNull
    public final AppCompatButton disclaimerButton;

    /**
     * The WebView and the ScrollView block are separate required views; bind fails if either is
     * absent.
     */
    @NonNull
    public final WebView disclaimerContent;

    @NonNull
    public final ProgressBarWithDelayedTitle disclaimerProgress;

    /**
     * Only stores its arguments; bind calls it once every lookup is non-null.
     */
    private FragmentDisclaimerBinding(@NonNull ConstraintLayout root,
                                      @NonNull ScrollView defaultDisclaimerContent,
                                      @NonNull AppCompatImageView defaultDisclaimerImage,
                                      @NonNull AppCompatTextView defaultDisclaimerText,
                                      @NonNull AppCompatTextView defaultDisclaimerTitle,
                                      @NonNull AppCompatButton disclaimerButton,
                                      @NonNull WebView disclaimerContent,
                                      @NonNull ProgressBarWithDelayedTitle disclaimerProgress) {
        this.root = root;
        this.defaultDisclaimerContent = defaultDisclaimerContent;
        this.defaultDisclaimerImage = defaultDisclaimerImage;
        this.defaultDisclaimerText = defaultDisclaimerText;
        this.defaultDisclaimerTitle = defaultDisclaimerTitle;
        this.disclaimerButton = disclaimerButton;
        this.disclaimerContent = disclaimerContent;
        this.disclaimerProgress = disclaimerProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Precondition: rootView is a ConstraintLayout containing all seven ids. The root is cast only
     * at the final constructor call, so a root of another type passes every lookup and then fails
     * with a ClassCastException. A missing view fails earlier, with a NullPointerException. With
     * both disclaimer_button and disclaimer_progress absent, the message names disclaimer_button,
     * the first in order.
     */
    @NonNull
    public static FragmentDisclaimerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is reported below.
        int id;
        // Left by the return at its end or by a break, which skips to the code after the brace
        // with id still holding the failed lookup.
        missingId: {
            id = R.id.default_disclaimer_content;
            ScrollView defaultDisclaimerContent = ViewBindings.findChildViewById(rootView, id);
            if (defaultDisclaimerContent == null) {
                break missingId;
            }

            id = R.id.default_disclaimer_image;
            AppCompatImageView defaultDisclaimerImage = ViewBindings.findChildViewById(rootView, id);
            if (defaultDisclaimerImage == null) {
                break missingId;
            }

            id = R.id.default_disclaimer_text;
            AppCompatTextView defaultDisclaimerText = ViewBindings.findChildViewById(rootView, id);
            if (defaultDisclaimerText == null) {
                break missingId;
            }

            id = R.id.default_disclaimer_title;
            AppCompatTextView defaultDisclaimerTitle = ViewBindings.findChildViewById(rootView, id);
            if (defaultDisclaimerTitle == null) {
                break missingId;
            }

            id = R.id.disclaimer_button;
            AppCompatButton disclaimerButton = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerButton == null) {
                break missingId;
            }

            id = R.id.disclaimer_content;
            WebView disclaimerContent = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerContent == null) {
                break missingId;
            }

            id = R.id.disclaimer_progress;
            ProgressBarWithDelayedTitle disclaimerProgress = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerProgress == null) {
                break missingId;
            }

            return new FragmentDisclaimerBinding((ConstraintLayout) rootView,
                    defaultDisclaimerContent, defaultDisclaimerImage, defaultDisclaimerText,
                    defaultDisclaimerTitle, disclaimerButton, disclaimerContent, disclaimerProgress);
        }
        // Reached only via a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
