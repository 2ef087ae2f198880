/*
 * Binds the children of a FrameLayout-rooted layout to typed final fields, among them a group of
 * debug text views, an NFC guide view and a scanning progress view. The constructor is private, so
 * the static bind method builds each instance. bind searches the root for thirteen ids in
 * declaration order and returns a binding only if every one is found; otherwise it throws with the
 * first missing id. getRoot then returns that same root view.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegNfcGuideView;
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;
import ru.obretec.mobile.ebs.ui.widget.SelfRegScanningPassportProcessView;

public final class FragmentBioTakePassportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppbarSelfRegWidget appbar;

  @NonNull
  public final TextView debugBackendResultTime;

  /**
   * This LinearLayout and the five debug TextViews are ordinary required lookups, so a layout that
   * leaves out any debug view makes bind throw rather than return a binding without it.
   */
  @NonNull
  public final LinearLayout debugInfo;

  @NonNull
  public final TextView debugNfcConnectionTime;

  @NonNull
  public final TextView debugNfcSocketInteractionCount;

  @NonNull
  public final TextView debugNfcSocketInteractionTime;

  @NonNull
  public final TextView debugRequestWaitingTime;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final SelfRegNfcGuideView nfcGuide;

  @NonNull
  public final LinearLayout nfcGuideContainer;

  @NonNull
  public final AppCompatTextView nfcGuidePercentTitle;

  @NonNull
  public final SelfRegScanningPassportProcessView scanningProcessView;

  /**
   * Guideline is a View subclass, so it is found and required like any visible child even though
   * it draws nothing.
   */
  @NonNull
  public final Guideline toolbarGuideline;

  private FragmentBioTakePassportBinding(@NonNull FrameLayout rootView,
      @NonNull AppbarSelfRegWidget appbar, @NonNull TextView debugBackendResultTime,
      @NonNull LinearLayout debugInfo, @NonNull TextView debugNfcConnectionTime,
      @NonNull TextView debugNfcSocketInteractionCount,
      @NonNull TextView debugNfcSocketInteractionTime, @NonNull TextView debugRequestWaitingTime,
      @NonNull ErrorView errorView, @NonNull SelfRegNfcGuideView nfcGuide,
      @NonNull LinearLayout nfcGuideContainer, @NonNull AppCompatTextView nfcGuidePercentTitle,
      @NonNull SelfRegScanningPassportProcessView scanningProcessView,
      @NonNull Guideline toolbarGuideline) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.debugBackendResultTime = debugBackendResultTime;
    this.debugInfo = debugInfo;
    this.debugNfcConnectionTime = debugNfcConnectionTime;
    this.debugNfcSocketInteractionCount = debugNfcSocketInteractionCount;
    this.debugNfcSocketInteractionTime = debugNfcSocketInteractionTime;
    this.debugRequestWaitingTime = debugRequestWaitingTime;
    this.errorView = errorView;
    this.nfcGuide = nfcGuide;
    this.nfcGuideContainer = nfcGuideContainer;
    this.nfcGuidePercentTitle = nfcGuidePercentTitle;
    this.scanningProcessView = scanningProcessView;
    this.toolbarGuideline = toolbarGuideline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBioTakePassportBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppbarSelfRegWidget appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The debug lookups run right after the app bar. For example, if debug_request_waiting_time
      // and nfc_guide are both missing, the break happens at the debug id and nfc_guide is never
      // checked.
      id = R.id.debug_backend_result_time;
      TextView debugBackendResultTime = ViewBindings.findChildViewById(rootView, id);
      if (debugBackendResultTime == null) {
        break missingId;
      }

      id = R.id.debug_info;
      LinearLayout debugInfo = ViewBindings.findChildViewById(rootView, id);
      if (debugInfo == null) {
        break missingId;
      }

      id = R.id.debug_nfc_connection_time;
      TextView debugNfcConnectionTime = ViewBindings.findChildViewById(rootView, id);
      if (debugNfcConnectionTime == null) {
        break missingId;
      }

      id = R.id.debug_nfc_socket_interaction_count;
      TextView debugNfcSocketInteractionCount = ViewBindings.findChildViewById(rootView, id);
      if (debugNfcSocketInteractionCount == null) {
        break missingId;
      }

      id = R.id.debug_nfc_socket_interaction_time;
      TextView debugNfcSocketInteractionTime = ViewBindings.findChildViewById(rootView, id);
      if (debugNfcSocketInteractionTime == null) {
        break missingId;
      }

      id = R.id.debug_request_waiting_time;
      TextView debugRequestWaitingTime = ViewBindings.findChildViewById(rootView, id);
      if (debugRequestWaitingTime == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.nfc_guide;
      SelfRegNfcGuideView nfcGuide = ViewBindings.findChildViewById(rootView, id);
      if (nfcGuide == null) {
        break missingId;
      }

      id = R.id.nfc_guide_container;
      LinearLayout nfcGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (nfcGuideContainer == null) {
        break missingId;
      }

      id = R.id.nfc_guide_percent_title;
      AppCompatTextView nfcGuidePercentTitle = ViewBindings.findChildViewById(rootView, id);
      if (nfcGuidePercentTitle == null) {
        break missingId;
      }

      id = R.id.scanning_process_view;
      // The typed local receives the found view through an implicit cast, so a view of another
      // class under scanning_process_view throws ClassCastException here rather than the
      // missing-view exception.
      SelfRegScanningPassportProcessView scanningProcessView = ViewBindings.findChildViewById(rootView, id);
      if (scanningProcessView == null) {
        break missingId;
      }

      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all thirteen lookups pass, so a root of another
      // class fails here with ClassCastException.
      return new FragmentBioTakePassportBinding((FrameLayout) rootView, appbar,
          debugBackendResultTime, debugInfo, debugNfcConnectionTime, debugNfcSocketInteractionCount,
          debugNfcSocketInteractionTime, debugRequestWaitingTime, errorView, nfcGuide,
          nfcGuideContainer, nfcGuidePercentTitle, scanningProcessView, toolbarGuideline);
    }
    // getResourceName gives the readable package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a fully populated binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
