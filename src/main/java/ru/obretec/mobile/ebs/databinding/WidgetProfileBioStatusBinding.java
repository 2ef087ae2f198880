/*
 * The layout's root is itself a ProfileBioStatusWidget with no tracked children. bind therefore
 * does no ID lookup: it checks for null, casts the root, and stores that one object as both
 * getRoot and bioStatus. inflate creates the view detached, attaches it only when attachToParent
 * is true, then binds it.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.bio_status.ProfileBioStatusWidget;

public final class WidgetProfileBioStatusBinding implements ViewBinding {
  @NonNull
  private final ProfileBioStatusWidget rootView;

  @NonNull
  public final ProfileBioStatusWidget bioStatus;

  private WidgetProfileBioStatusBinding(@NonNull ProfileBioStatusWidget rootView,
      @NonNull ProfileBioStatusWidget bioStatus) {
    this.rootView = rootView;
    this.bioStatus = bioStatus;
  }

  @Override
  @NonNull
  public ProfileBioStatusWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProfileBioStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_profile_bio_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProfileBioStatusBinding bind(@NonNull View rootView) {
    // With no child ID to report, a null root is rejected by this explicit check instead of the
    // missing-view message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ProfileBioStatusWidget bioStatus = (ProfileBioStatusWidget) rootView;

    return new WidgetProfileBioStatusBinding((ProfileBioStatusWidget) rootView, bioStatus);
  }
}
