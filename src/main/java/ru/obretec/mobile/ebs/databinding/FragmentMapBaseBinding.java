/*
 * Gives typed access to a map screen rooted in a ConstraintLayout. Its views are a back image and
 * its frame, a bottom info frame, a map area and its wrapper, a floating partner-places button, a
 * progress bar, and a zoom card with in and out buttons. bind walks the required children in a
 * fixed order and wraps the map area in a nested FragmentMapBinding. It returns the binding only
 * when every lookup succeeds; the first absent child ends the walk and its resource name goes into
 * a NullPointerException. getRoot returns the same layout object held in container.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class FragmentMapBaseBinding implements ViewBinding {
    public final AppCompatImageView back;
    public final FrameLayout backLayout;
    public final ConstraintLayout container;
    public final FrameLayout infoBottomView;
    /**
     * Nested binding over the child with ID map_container. Its getRoot returns that map area view,
     * not this screen's root.
     */
    public final FragmentMapBinding mapContainer;
    public final FrameLayout mapContainerWrapper;
    public final FloatingActionButton partnerPlaces;
    public final ProgressBar progressBar;
    /**
     * Same object as container, since bind passes the one cast root for both.
     */
    private final ConstraintLayout rootView;
    public final CardView zoom;
    public final AppCompatImageView zoomIn;
    public final AppCompatImageView zoomOut;

    private FragmentMapBaseBinding(ConstraintLayout rootView, AppCompatImageView back, FrameLayout backLayout, ConstraintLayout container, FrameLayout infoBottomView, FragmentMapBinding mapContainer, FrameLayout mapContainerWrapper, FloatingActionButton partnerPlaces, ProgressBar progressBar, CardView zoom, AppCompatImageView zoomIn, AppCompatImageView zoomOut) {
        this.rootView = rootView;
        this.back = back;
        this.backLayout = backLayout;
        this.container = container;
        this.infoBottomView = infoBottomView;
        this.mapContainer = mapContainer;
        this.mapContainerWrapper = mapContainerWrapper;
        this.partnerPlaces = partnerPlaces;
        this.progressBar = progressBar;
        this.zoom = zoom;
        this.zoomIn = zoomIn;
        this.zoomOut = zoomOut;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run back, back_layout, info_bottom_view, map_container, map_container_wrapper,
     * partner_places, progress_bar, zoom, zoom_in, zoom_out, and each success nests the next. So a
     * layout missing both zoom and back reports back, the earlier one. Each found view is cast to
     * its field's type, so a child with the right ID but another class fails with
     * ClassCastException rather than the NullPointerException.
     */
    public static FragmentMapBaseBinding bind(View rootView) {
        int id;
        AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.back);
        if (back != null) {
            FrameLayout backLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.back_layout);
            if (backLayout != null) {
                // This cast is reached only after back and back_layout are found. A root of
                // another type fails here even if all later children are present.
                ConstraintLayout container = (ConstraintLayout) rootView;
                FrameLayout infoBottomView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.info_bottom_view);
                if (infoBottomView != null) {
                    // Fetched as a plain View because only the nested binding is kept.
                    // FragmentMapBinding.bind throws only for a null view, which this branch
                    // already rules out.
                    View mapContainerView = ViewBindings.findChildViewById(rootView, R.id.map_container);
                    if (mapContainerView != null) {
                        FragmentMapBinding mapContainer = FragmentMapBinding.bind(mapContainerView);
                        FrameLayout mapContainerWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.map_container_wrapper);
                        if (mapContainerWrapper != null) {
                            FloatingActionButton partnerPlaces = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.partner_places);
                            if (partnerPlaces != null) {
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
                                if (progressBar != null) {
                                    CardView zoom = (CardView) ViewBindings.findChildViewById(rootView, R.id.zoom);
                                    if (zoom != null) {
                                        AppCompatImageView zoomIn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.zoom_in);
                                        if (zoomIn != null) {
                                            AppCompatImageView zoomOut = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.zoom_out);
                                            if (zoomOut != null) {
                                                // container fills both the root parameter and the
                                                // container parameter, so the two fields share one
                                                // object.
                                                return new FragmentMapBaseBinding(container, back, backLayout, container, infoBottomView, mapContainer, mapContainerWrapper, partnerPlaces, progressBar, zoom, zoomIn, zoomOut);
                                            }
                                            id = R.id.zoom_out;
                                        } else {
                                            id = R.id.zoom_in;
                                        }
                                    } else {
                                        id = R.id.zoom;
                                    }
                                } else {
                                    id = R.id.progress_bar;
                                }
                            } else {
                                id = R.id.partner_places;
                            }
                        } else {
                            id = R.id.map_container_wrapper;
                        }
                    } else {
                        id = R.id.map_container;
                    }
                } else {
                    id = R.id.info_bottom_view;
                }
            } else {
                id = R.id.back_layout;
            }
        } else {
            id = R.id.back;
        }
        // Reached only after a lookup returned null. getResourceName turns the int ID into its
        // package:type/name form for the message, and throws Resources.NotFoundException itself if
        // the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
