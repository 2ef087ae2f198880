/*
 * Binds an existing ConstraintLayout tree that contains a description, an indicator with its
 * constraint Group, a Space, a subdescription and a text button. Each of these is exposed as a
 * public final field. There is no inflate method; bind is the only factory, called for example by
 * RequiredBiometricsServiceItemBinding.bind on that layout's content view.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class RequiredBiometricsServiceItemContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView description;

    /**
     * indicator is kept as a plain View, so any view type with that id is accepted.
     */
    @NonNull
    public final View indicator;

    /**
     * A ConstraintLayout Group is a helper view that sits in the hierarchy under its id, so it is
     * looked up like the other children.
     */
    @NonNull
    public final Group indicatorGroup;

    @NonNull
    public final Space space;

    @NonNull
    public final AppCompatTextView subdescription;

    @NonNull
    public final AppCompatTextView textButton;

    private RequiredBiometricsServiceItemContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView description,
            @NonNull View indicator,
            @NonNull Group indicatorGroup,
            @NonNull Space space,
            @NonNull AppCompatTextView subdescription,
            @NonNull AppCompatTextView textButton) {
        this.rootView = rootView;
        this.description = description;
        this.indicator = indicator;
        this.indicatorGroup = indicatorGroup;
        this.space = space;
        this.subdescription = subdescription;
        this.textButton = textButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RequiredBiometricsServiceItemContentBinding bind(@NonNull View rootView) {
        int id;
        // The six lookups run in declaration order, and the first null breaks to the throw with id
        // still set to that view. For example, when only space is absent, description, indicator
        // and indicator_group are found and id is R.id.space; subdescription and text_button are
        // never looked up.
        missingId: {
            id = R.id.description;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.indicator;
            View indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.indicator_group;
            Group indicatorGroup = ViewBindings.findChildViewById(rootView, id);
            if (indicatorGroup == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.subdescription;
            AppCompatTextView subdescription = ViewBindings.findChildViewById(rootView, id);
            if (subdescription == null) {
                break missingId;
            }

            id = R.id.text_button;
            AppCompatTextView textButton = ViewBindings.findChildViewById(rootView, id);
            if (textButton == null) {
                break missingId;
            }

            // The root cast happens last, so a root that is not a ConstraintLayout throws
            // ClassCastException only after every child is found.
            return new RequiredBiometricsServiceItemContentBinding((ConstraintLayout) rootView,
                    description, indicator, indicatorGroup, space, subdescription, textButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
