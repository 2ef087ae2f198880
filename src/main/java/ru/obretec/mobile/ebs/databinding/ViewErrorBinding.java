/*
 * Builds the view_error layout directly inside a caller-supplied parent and binds eleven views
 * found there. These are the abort, addition list and text-button texts, a back image, a content
 * block with a Lottie animation, message and title, a primary AppCompatButton, a secondary
 * ButtonWithProgressBar and a top Space. inflateInto inflates attached to parent and then binds
 * parent, so getRoot returns the caller's ViewGroup. bind checks the children in a fixed order and
 * throws on the first one absent.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ButtonWithProgressBar;

public final class ViewErrorBinding implements ViewBinding {
    /**
     * When the binding is created through inflateInto, rootView is the parent passed in, not a
     * view from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView abort;

    /**
     * animationImage is bound from the id named image and must be a LottieAnimationView.
     */
    @NonNull
    public final LottieAnimationView animationImage;

    @NonNull
    public final AppCompatTextView additionList;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatTextView message;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final ButtonWithProgressBar secondaryButton;

    @NonNull
    public final AppCompatTextView textButton;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final Space topSpace;

    /**
     * The constructor takes animationImage after content, which differs from the field declaration
     * order; bind passes arguments in this constructor order.
     */
    private ViewErrorBinding(@NonNull View rootView,
            @NonNull AppCompatTextView abort,
            @NonNull AppCompatTextView additionList,
            @NonNull ImageView btnBack,
            @NonNull ConstraintLayout content,
            @NonNull LottieAnimationView animationImage,
            @NonNull AppCompatTextView message,
            @NonNull AppCompatButton primaryButton,
            @NonNull ButtonWithProgressBar secondaryButton,
            @NonNull AppCompatTextView textButton,
            @NonNull AppCompatTextView title,
            @NonNull Space topSpace) {
        this.rootView = rootView;
        this.abort = abort;
        this.additionList = additionList;
        this.btnBack = btnBack;
        this.content = content;
        this.animationImage = animationImage;
        this.message = message;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.textButton = textButton;
        this.title = title;
        this.topSpace = topSpace;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewErrorBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup below sets id first, so a break reaches the throw with the missing view's
        // id. For example, if every view up to message is found but primary_button is absent, six
        // lookups succeed and id holds R.id.primary_button; the remaining four are never searched.
        missingId: {
            id = R.id.abort;
            AppCompatTextView abort = ViewBindings.findChildViewById(rootView, id);
            if (abort == null) {
                break missingId;
            }

            id = R.id.addition_list;
            AppCompatTextView additionList = ViewBindings.findChildViewById(rootView, id);
            if (additionList == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // content, image, message and title come from ru.rt.omni_ui.R; the other seven ids are
            // from the app R.
            id = ru.rt.omni_ui.R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = ru.rt.omni_ui.R.id.image;
            // The generic lookup casts to LottieAnimationView, so a view of another type under
            // this id throws ClassCastException.
            LottieAnimationView animationImage = ViewBindings.findChildViewById(rootView, id);
            if (animationImage == null) {
                break missingId;
            }

            id = ru.rt.omni_ui.R.id.message;
            AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.primary_button;
            AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            ButtonWithProgressBar secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The text button uses id text_btn, unlike the text_button id in
            // RequiredBiometricsServiceItemContentBinding.
            id = R.id.text_btn;
            AppCompatTextView textButton = ViewBindings.findChildViewById(rootView, id);
            if (textButton == null) {
                break missingId;
            }

            id = ru.rt.omni_ui.R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_space;
            Space topSpace = ViewBindings.findChildViewById(rootView, id);
            if (topSpace == null) {
                break missingId;
            }

            return new ViewErrorBinding(rootView, abort, additionList, btnBack, content,
                    animationImage, message, primaryButton, secondaryButton, textButton, title,
                    topSpace
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewErrorBinding inflateInto(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check reports a null parent as a NullPointerException named parent before
        // inflate is called.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // With a non-null parent, this inflate call attaches the layout's views to parent, so
        // bind(parent) searches the views just added along with any children parent already held.
        inflater.inflate(R.layout.view_error, parent);
        return bind(parent);
    }
}
