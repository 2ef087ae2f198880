/*
 * Holds typed references to a map point info panel rooted in a ConstraintLayout. Its views are
 * partner name, address and working-hours texts with their headings, a route button, close and
 * peek images, two registration-failure texts, and two Guidelines for start and end margins. bind
 * resolves the twelve children in a fixed order and casts the root. It constructs the binding only
 * when every lookup returns a view, so a binding from bind has no null fields. The first missing
 * child stops resolution and its resource name is reported in a NullPointerException. getRoot and
 * container refer to the same layout.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class FragmentMapPointInfoBinding implements ViewBinding {
    public final AppCompatTextView address;
    /**
     * Typed and cast as AppCompatButton, so the view with ID build_route_layout must be that class
     * or a subclass, whatever its name suggests.
     */
    public final AppCompatButton buildRouteLayout;
    public final ImageView close;
    /**
     * Guidelines are zero-size constraint anchors, yet bind still requires both. A layout lacking
     * end_margin or start_margin throws like any other missing view.
     */
    public final Guideline endMargin;
    public final ConstraintLayout container;
    public final AppCompatTextView partnerName;
    public final ImageView peekImage;
    public final AppCompatTextView registrationFail;
    public final AppCompatTextView registrationFailReport;
    private final ConstraintLayout rootView;
    public final Guideline startMargin;
    public final AppCompatTextView titleAddress;
    public final AppCompatTextView titleWorkingHours;
    public final AppCompatTextView workingHours;

    private FragmentMapPointInfoBinding(ConstraintLayout rootView, AppCompatTextView address, AppCompatButton buildRouteLayout, ImageView close, Guideline endMargin, ConstraintLayout container, AppCompatTextView partnerName, ImageView peekImage, AppCompatTextView registrationFail, AppCompatTextView registrationFailReport, Guideline startMargin, AppCompatTextView titleAddress, AppCompatTextView titleWorkingHours, AppCompatTextView workingHours) {
        this.rootView = rootView;
        this.address = address;
        this.buildRouteLayout = buildRouteLayout;
        this.close = close;
        this.endMargin = endMargin;
        this.container = container;
        this.partnerName = partnerName;
        this.peekImage = peekImage;
        this.registrationFail = registrationFail;
        this.registrationFailReport = registrationFailReport;
        this.startMargin = startMargin;
        this.titleAddress = titleAddress;
        this.titleWorkingHours = titleWorkingHours;
        this.workingHours = workingHours;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks run address, build_route_layout, close, end_margin, partner_name, peek_image,
     * registration_fail, registration_fail_report, start_margin, title_address,
     * title_working_hours, working_hours. Each branch either builds the binding or sets id to the
     * failed lookup, so the trailing throw names exactly one view. For example, if partner_name
     * and working_hours are both absent, the walk stops at partner_name and working_hours is never
     * looked up.
     */
    public static FragmentMapPointInfoBinding bind(View rootView) {
        int id;
        AppCompatTextView address = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.address);
        if (address != null) {
            AppCompatButton buildRouteLayout = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.build_route_layout);
            if (buildRouteLayout != null) {
                ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close);
                if (close != null) {
                    Guideline endMargin = (Guideline) ViewBindings.findChildViewById(rootView, R.id.end_margin);
                    if (endMargin != null) {
                        // The root cast sits between the end_margin and partner_name lookups. A
                        // root of another type fails with ClassCastException only after the first
                        // four children are found.
                        ConstraintLayout container = (ConstraintLayout) rootView;
                        AppCompatTextView partnerName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.partner_name);
                        if (partnerName != null) {
                            ImageView peekImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.peek_image);
                            if (peekImage != null) {
                                AppCompatTextView registrationFail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.registration_fail);
                                if (registrationFail != null) {
                                    AppCompatTextView registrationFailReport = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.registration_fail_report);
                                    if (registrationFailReport != null) {
                                        Guideline startMargin = (Guideline) ViewBindings.findChildViewById(rootView, R.id.start_margin);
                                        if (startMargin != null) {
                                            AppCompatTextView titleAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title_address);
                                            if (titleAddress != null) {
                                                AppCompatTextView titleWorkingHours = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title_working_hours);
                                                if (titleWorkingHours != null) {
                                                    AppCompatTextView workingHours = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.working_hours);
                                                    if (workingHours != null) {
                                                        // rootView is cast again for the root field;
                                                        // container already holds that same object.
                                                        return new FragmentMapPointInfoBinding((ConstraintLayout) rootView, address, buildRouteLayout, close, endMargin, container, partnerName, peekImage, registrationFail, registrationFailReport, startMargin, titleAddress, titleWorkingHours, workingHours);
                                                    }
                                                    id = R.id.working_hours;
                                                } else {
                                                    id = R.id.title_working_hours;
                                                }
                                            } else {
                                                id = R.id.title_address;
                                            }
                                        } else {
                                            id = R.id.start_margin;
                                        }
                                    } else {
                                        id = R.id.registration_fail_report;
                                    }
                                } else {
                                    id = R.id.registration_fail;
                                }
                            } else {
                                id = R.id.peek_image;
                            }
                        } else {
                            id = R.id.partner_name;
                        }
                    } else {
                        id = R.id.end_margin;
                    }
                } else {
                    id = R.id.close;
                }
            } else {
                id = R.id.build_route_layout;
            }
        } else {
            id = R.id.address;
        }
        // The message is the fixed prefix followed by the failing ID's package-qualified name,
        // ending in something like id/close when the close view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
