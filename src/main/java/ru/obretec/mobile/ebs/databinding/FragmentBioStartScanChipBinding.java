/*
 * Collects typed references to six required views under a FrameLayout root: an animation, an app
 * bar widget, two text views, a further text view and a button. bind finds each one in a fixed
 * order and builds the binding only when all are present. The first absent view makes bind throw
 * with that view's resource name. The returned object keeps the references in final fields and
 * exposes the root through getRoot.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget;

public final class FragmentBioStartScanChipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final AppbarSelfRegWidget appbar;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView howToScanNfcButton;

  @NonNull
  public final AppCompatButton start;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so only bind creates instances, and then only with every view already found.
   */
  private FragmentBioStartScanChipBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView anim, @NonNull AppbarSelfRegWidget appbar,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView howToScanNfcButton,
      @NonNull AppCompatButton start, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.anim = anim;
    this.appbar = appbar;
    this.description = description;
    this.howToScanNfcButton = howToScanNfcButton;
    this.start = start;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order. Whichever id is first missing from the root's subtree ends up in
   * the exception, even if later ids are missing too.
   */
  @NonNull
  public static FragmentBioStartScanChipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.appbar;
      // The app bar is a custom widget found directly, not through a nested binding, so its inner
      // views are not checked here.
      AppbarSelfRegWidget appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.how_to_scan_nfc_button;
      // Declared as a text view, not a button. A layout that puts a different view class under
      // this id fails with ClassCastException on assignment.
      AppCompatTextView howToScanNfcButton = ViewBindings.findChildViewById(rootView, id);
      if (howToScanNfcButton == null) {
        break missingId;
      }

      // start and title take their ids from the ru.rt.omni_ui R class, not the app's R.
      id = ru.rt.omni_ui.R.id.start;
      AppCompatButton start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = ru.rt.omni_ui.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root only after every lookup means a non-FrameLayout root fails here, not
      // earlier.
      return new FragmentBioStartScanChipBinding((FrameLayout) rootView, anim, appbar, description,
          howToScanNfcButton, start, title);
    }
    // Reached only through a break, so id is never left at a found view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
