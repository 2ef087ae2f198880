/*
 * Binds the view_app_update layout, a ConstraintLayout with a button container and a content block
 * holding an image, a message and a title. inflate creates the tree detached and hands its root to
 * bind. bind resolves the five children in a fixed order and stops at the first one absent,
 * reporting its resource name. The root is stored twice, as rootView and as rootContainer.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class ViewAppUpdateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat buttonContainer;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ImageView image;

    @NonNull
    public final AppCompatTextView message;

    @NonNull
    public final AppCompatTextView title;

    /**
     * rootContainer is the same object as rootView, not the result of a separate child lookup.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    private ViewAppUpdateBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat buttonContainer,
            @NonNull ConstraintLayout content,
            @NonNull ImageView image,
            @NonNull AppCompatTextView message,
            @NonNull AppCompatTextView title,
            @NonNull ConstraintLayout rootContainer
    ) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.content = content;
        this.image = image;
        this.message = message;
        this.title = title;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAppUpdateBinding bind(@NonNull View rootView) {
        int id;
        // A break from any check below skips to the throw with id naming the view that was not
        // found.
        missingId:
        {
            // Only btn_container comes from the app R; content, image, message and title are ids
            // declared in ru.rt.omni_ui.R.
            id = R.id.btn_container;
            LinearLayoutCompat buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = ru.rt.omni_ui.R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = ru.rt.omni_ui.R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ru.rt.omni_ui.R.id.message;
            AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = ru.rt.omni_ui.R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // No lookup is made for rootContainer; the root itself is cast, so a root of another
            // type throws ClassCastException here.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            return new ViewAppUpdateBinding((ConstraintLayout) rootView, buttonContainer, content,
                    image, message, title,
                    rootContainer
            );
        }
        // getResourceName turns the stored int id into its package:type/entry name; for example, a
        // missing title yields a message ending in id/title.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    public static ViewAppUpdateBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // attachToParent true requires a non-null parent, since addView is called on it after
        // detached inflation.
        View root = inflater.inflate(R.layout.view_app_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
