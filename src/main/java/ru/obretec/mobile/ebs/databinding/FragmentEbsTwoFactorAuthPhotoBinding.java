/*
 * Binds the widgets of a ConstraintLayout-rooted screen built around a CameraX PreviewView, with
 * image views, a guideline, a hint card, progress and error views and buttons. The static bind
 * method looks up each id under the given root in a fixed order. Once all eighteen references are
 * at hand, it passes them to the private constructor, which only stores them. The first absent id
 * makes bind throw a NullPointerException naming it. The root is kept both behind getRoot() and in
 * the public rootLayout field.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.ebs.core.ui.view.ProgressBarWithText;
import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;

/**
 * Field declarations sit on both sides of the constructor; Java allows that, and all are final and
 * set once in the constructor regardless of where they are declared.
 */
public final class FragmentEbsTwoFactorAuthPhotoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * A plain FrameLayout here, not a nested binding, so anything inside it must be found through
     * this view.
     */
    @NonNull
    public final FrameLayout appbar;

    @NonNull
    public final AppCompatTextView backButton;

    /**
     * Declared as a plain View, so any view class at bottom_background is accepted.
     */
    @NonNull
    public final View bottomBackground;

    /**
     * Same object as root: bind casts the root view and passes it for both.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Takes eighteen views in the order bind supplies them. Several share a type, such as three
     * ImageViews and two AppCompatButtons, so a swapped pair would compile yet wire the wrong
     * views.
     */
    private FragmentEbsTwoFactorAuthPhotoBinding(@NonNull ConstraintLayout root,
                                                 @NonNull FrameLayout appbar,
                                                 @NonNull AppCompatTextView backButton,
                                                 @NonNull View bottomBackground,
                                                 @NonNull ConstraintLayout rootLayout,
                                                 @NonNull LinearLayout errorLayoutFailedPhoto,
                                                 @NonNull ErrorView errorView,
                                                 @NonNull ImageView frameCenter,
                                                 @NonNull Guideline guidelineFrameCenter,
                                                 @NonNull CardView hintPlaceholder,
                                                 @NonNull ImageView image,
                                                 @NonNull AppCompatTextView instructionsText,
                                                 @NonNull PreviewView preview,
                                                 @NonNull ProgressBarWithText progressBar,
                                                 @NonNull FrameLayout progressLayout,
                                                 @NonNull AppCompatButton recordButton,
                                                 @NonNull AppCompatButton refreshFlow,
                                                 @NonNull ImageView takenPhoto) {
        this.root = root;
        this.appbar = appbar;
        this.backButton = backButton;
        this.bottomBackground = bottomBackground;
        this.rootLayout = rootLayout;
        this.errorLayoutFailedPhoto = errorLayoutFailedPhoto;
        this.errorView = errorView;
        this.frameCenter = frameCenter;
        this.guidelineFrameCenter = guidelineFrameCenter;
        this.hintPlaceholder = hintPlaceholder;
        this.image = image;
        this.instructionsText = instructionsText;
        this.preview = preview;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.recordButton = recordButton;
        this.refreshFlow = refreshFlow;
        this.takenPhoto = takenPhoto;
    }

    @NonNull
    public final LinearLayout errorLayoutFailedPhoto;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final ImageView frameCenter;

    /**
     * Guideline is a ConstraintLayout helper view; it still must exist at its id, or bind fails
     * like any other missing view.
     */
    @NonNull
    public final Guideline guidelineFrameCenter;

    @NonNull
    public final CardView hintPlaceholder;

    @NonNull
    public final ImageView image;

    @NonNull
    public final AppCompatTextView instructionsText;

    /**
     * Only found by bind; nothing in this class starts a camera or attaches a preview source.
     */
    @NonNull
    public final PreviewView preview;

    @NonNull
    public final ProgressBarWithText progressBar;

    @NonNull
    public final FrameLayout progressLayout;

    @NonNull
    public final AppCompatButton recordButton;

    @NonNull
    public final AppCompatButton refreshFlow;

    @NonNull
    public final ImageView takenPhoto;

    /**
     * Precondition: rootView is a ConstraintLayout containing every id below, each of the declared
     * class. The root is cast right after the bottom_background lookup, so a root of another type
     * fails there with a ClassCastException once the first three views were found. With both
     * preview and taken_photo absent, the search stops at preview, which the message names.
     */
    @NonNull
    public static FragmentEbsTwoFactorAuthPhotoBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is reported below.
        int id;
        // Left by the return at its end or by a break, which continues after the brace with id
        // still holding the failed lookup.
        missingId: {
            id = R.id.appbar;
            // findChildViewById returns null when no view under rootView has the id; null is the
            // only failure this code checks.
            FrameLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.back_button;
            AppCompatTextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.bottom_background;
            View bottomBackground = ViewBindings.findChildViewById(rootView, id);
            if (bottomBackground == null) {
                break missingId;
            }

            // The root is cast, not searched for, and needs no null check since bind requires a
            // non-null view.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.error_layout_failed_photo;
            LinearLayout errorLayoutFailedPhoto = ViewBindings.findChildViewById(rootView, id);
            if (errorLayoutFailedPhoto == null) {
                break missingId;
            }

            id = R.id.error_view;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.frame_center;
            ImageView frameCenter = ViewBindings.findChildViewById(rootView, id);
            if (frameCenter == null) {
                break missingId;
            }

            id = R.id.guideline_frame_center;
            Guideline guidelineFrameCenter = ViewBindings.findChildViewById(rootView, id);
            if (guidelineFrameCenter == null) {
                break missingId;
            }

            id = R.id.hint_placeholder;
            CardView hintPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (hintPlaceholder == null) {
                break missingId;
            }

            // This id comes from ru.rt.omni_ui.R rather than the imported R; the layout's view
            // must use that id.
            id = ru.rt.omni_ui.R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.instructions_text;
            AppCompatTextView instructionsText = ViewBindings.findChildViewById(rootView, id);
            if (instructionsText == null) {
                break missingId;
            }

            id = R.id.preview;
            PreviewView preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBarWithText progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_layout;
            FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.record_button;
            AppCompatButton recordButton = ViewBindings.findChildViewById(rootView, id);
            if (recordButton == null) {
                break missingId;
            }

            id = R.id.refresh_flow;
            AppCompatButton refreshFlow = ViewBindings.findChildViewById(rootView, id);
            if (refreshFlow == null) {
                break missingId;
            }

            id = R.id.taken_photo;
            ImageView takenPhoto = ViewBindings.findChildViewById(rootView, id);
            if (takenPhoto == null) {
                break missingId;
            }

            // The root is cast again for the root field, so root and rootLayout are the same
            // object.
            return new FragmentEbsTwoFactorAuthPhotoBinding((ConstraintLayout) rootView, appbar,
                    backButton, bottomBackground, rootLayout, errorLayoutFailedPhoto, errorView,
                    frameCenter, guidelineFrameCenter, hintPlaceholder, image, instructionsText,
                    preview, progressBar, progressLayout, recordButton, refreshFlow, takenPhoto);
        }
        // Reached only via a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers of bind need not catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the view passed to bind, the same one rootLayout holds.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
