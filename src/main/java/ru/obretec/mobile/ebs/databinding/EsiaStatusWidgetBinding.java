/*
 * Binds the many parts of a status widget: an avatar, title, status text and icon, a persons
 * count, shimmer placeholders, groups, spacing views and a guideline. inflate attaches the
 * layout's views to a given parent and then binds against that parent. bind looks up all seventeen
 * children by ID in declaration order and builds the binding from them. The first missing child
 * stops the search and throws with its resource name. The root is kept as a plain View with no
 * cast, so any view type can serve as the parent.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class EsiaStatusWidgetBinding implements ViewBinding {
    /**
     * Kept as a plain View because inflate uses the caller's parent as the root, so its concrete
     * type is not fixed.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final AppCompatTextView avatar;

    /**
     * Each view with Shimmer in its name is required just like its content counterpart; bind fails
     * if any one is missing.
     */
    @NonNull
    public final View avatarShimmer;

    @NonNull
    public final LinearLayout attributesLayout;

    @NonNull
    public final FrameLayout clickableTitleSpace;

    /**
     * contentGroup and statusGroup are ConstraintLayout Groups, so toggling one's visibility
     * changes all views it references together.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final AppCompatTextView personsCount;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    /**
     * A Guideline is a zero-size layout helper, yet bind still requires it to be present.
     */
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Group statusGroup;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final View statusIconShimmer;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final Space statusTextSpace;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final View titleShimmer;

    @NonNull
    public final Space titleSpace;

    private EsiaStatusWidgetBinding(@NonNull final View rootView,
            @NonNull final AppCompatImageView arrowIcon, @NonNull final AppCompatTextView avatar,
            @NonNull final View avatarShimmer,
            @NonNull final LinearLayout attributesLayout,
            @NonNull final FrameLayout clickableTitleSpace,
            @NonNull final Group contentGroup,
            @NonNull final AppCompatTextView personsCount,
            @NonNull final ShimmerFrameLayout shimmer, @NonNull final Guideline startGuideline,
            @NonNull final Group statusGroup, @NonNull final AppCompatImageView statusIcon,
            @NonNull final View statusIconShimmer, @NonNull final AppCompatTextView statusText,
            @NonNull final Space statusTextSpace, @NonNull final AppCompatTextView title,
            @NonNull final View titleShimmer, @NonNull final Space titleSpace) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.avatar = avatar;
        this.avatarShimmer = avatarShimmer;
        this.attributesLayout = attributesLayout;
        this.clickableTitleSpace = clickableTitleSpace;
        this.contentGroup = contentGroup;
        this.personsCount = personsCount;
        this.shimmer = shimmer;
        this.startGuideline = startGuideline;
        this.statusGroup = statusGroup;
        this.statusIcon = statusIcon;
        this.statusIconShimmer = statusIconShimmer;
        this.statusText = statusText;
        this.statusTextSpace = statusTextSpace;
        this.title = title;
        this.titleShimmer = titleShimmer;
        this.titleSpace = titleSpace;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Attaches the layout to parent rather than returning a standalone root, so the caller must
     * pass the ViewGroup that will host the widget.
     */
    @NonNull
    public static EsiaStatusWidgetBinding inflate(@NonNull final LayoutInflater inflater,
            @NonNull final ViewGroup parent) {
        // Explicit null check, because the NonNull annotation does not stop a null argument at run
        // time and the inflater needs a parent to attach to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches the inflated views to parent, and bind below then
        // searches parent. The parent therefore becomes rootView, not a separate inflated view.
        inflater.inflate(R.layout.esia_status_widget, parent);
        return bind(parent);
    }

    @NonNull
    public static EsiaStatusWidgetBinding bind(@NonNull final View rootView) {
        // Each failed lookup sets id once and breaks out to the throw. All seventeen must succeed
        // for the return inside the block to run.
        final int id;
        missingId: {
            final AppCompatImageView arrowIcon;
            // Order is arrow_icon, avatar, avatar_shimmer, attributes layout,
            // clickable_title_space, content_group, persons_count, shimmer, startGuideline,
            // status_group, status_icon, status_icon_shimmer, status_text, status_text_space,
            // title, title_shimmer, title_space. For example, if both avatar and title are absent,
            // only avatar is named.
            arrowIcon = ViewBindings.findChildViewById(rootView, R.id.arrow_icon);
            if (arrowIcon == null) {
                id = R.id.arrow_icon;
                break missingId;
            }
            final AppCompatTextView avatar;
            avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
            if (avatar == null) {
                id = R.id.avatar;
                break missingId;
            }
            final View avatarShimmer;
            avatarShimmer = ViewBindings.findChildViewById(rootView, R.id.avatar_shimmer);
            if (avatarShimmer == null) {
                id = R.id.avatar_shimmer;
                break missingId;
            }
            final LinearLayout attributesLayout;
            // The field attributesLayout is bound from the ID bio_status_widget_attributes_layout;
            // the field name and the ID differ.
            attributesLayout = ViewBindings.findChildViewById(rootView, R.id.bio_status_widget_attributes_layout);
            if (attributesLayout == null) {
                id = R.id.bio_status_widget_attributes_layout;
                break missingId;
            }
            final FrameLayout clickableTitleSpace;
            clickableTitleSpace = ViewBindings.findChildViewById(rootView, R.id.clickable_title_space);
            if (clickableTitleSpace == null) {
                id = R.id.clickable_title_space;
                break missingId;
            }
            final Group contentGroup;
            contentGroup = ViewBindings.findChildViewById(rootView, R.id.content_group);
            if (contentGroup == null) {
                id = R.id.content_group;
                break missingId;
            }
            final AppCompatTextView personsCount;
            personsCount = ViewBindings.findChildViewById(rootView, R.id.persons_count);
            if (personsCount == null) {
                id = R.id.persons_count;
                break missingId;
            }
            final ShimmerFrameLayout shimmer;
            shimmer = ViewBindings.findChildViewById(rootView, R.id.shimmer);
            if (shimmer == null) {
                id = R.id.shimmer;
                break missingId;
            }
            final Guideline startGuideline;
            // This ID is written in camel case (startGuideline), unlike the snake-case IDs around
            // it, so it must match that spelling exactly.
            startGuideline = ViewBindings.findChildViewById(rootView, R.id.startGuideline);
            if (startGuideline == null) {
                id = R.id.startGuideline;
                break missingId;
            }
            final Group statusGroup;
            statusGroup = ViewBindings.findChildViewById(rootView, R.id.status_group);
            if (statusGroup == null) {
                id = R.id.status_group;
                break missingId;
            }
            final AppCompatImageView statusIcon;
            statusIcon = ViewBindings.findChildViewById(rootView, R.id.status_icon);
            if (statusIcon == null) {
                id = R.id.status_icon;
                break missingId;
            }
            final View statusIconShimmer;
            statusIconShimmer = ViewBindings.findChildViewById(rootView, R.id.status_icon_shimmer);
            if (statusIconShimmer == null) {
                id = R.id.status_icon_shimmer;
                break missingId;
            }
            final AppCompatTextView statusText;
            statusText = ViewBindings.findChildViewById(rootView, R.id.status_text);
            if (statusText == null) {
                id = R.id.status_text;
                break missingId;
            }
            final Space statusTextSpace;
            statusTextSpace = ViewBindings.findChildViewById(rootView, R.id.status_text_space);
            if (statusTextSpace == null) {
                id = R.id.status_text_space;
                break missingId;
            }
            final AppCompatTextView title;
            // title alone uses the omni_ui library's R; every other ID here comes from the app's
            // R.
            title = ViewBindings.findChildViewById(rootView, ru.rt.omni_ui.R.id.title);
            if (title == null) {
                id = ru.rt.omni_ui.R.id.title;
                break missingId;
            }
            final View titleShimmer;
            titleShimmer = ViewBindings.findChildViewById(rootView, R.id.title_shimmer);
            if (titleShimmer == null) {
                id = R.id.title_shimmer;
                break missingId;
            }
            final Space titleSpace;
            titleSpace = ViewBindings.findChildViewById(rootView, R.id.title_space);
            if (titleSpace == null) {
                id = R.id.title_space;
                break missingId;
            }

            // No cast is applied: the root is stored as the View it was passed in, unlike the
            // other bindings that cast their root.
            return new EsiaStatusWidgetBinding(rootView, arrowIcon, avatar, avatarShimmer, attributesLayout, clickableTitleSpace, contentGroup, personsCount, shimmer, startGuideline, statusGroup, statusIcon, statusIconShimmer, statusText, statusTextSpace, title, titleShimmer, titleSpace);
        }

        // Resolves the failing ID, from either R class, to a readable name for the exception
        // message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
