/*
 * Binds the NFC self-registration guide screen. bind finds the appbar and a SelfRegNfcGuideView
 * under a ConstraintLayout root and wraps the appbar in its own binding. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegNfcGuideView;

public final class FragmentSelfRegNfcGuideBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final WidgetAppbarV2Binding appbar;

  public final SelfRegNfcGuideView nfcGuide;

  /**
   * Private, so bind is the only source of instances and both views are already known to be
   * non-null.
   */
  private FragmentSelfRegNfcGuideBinding(ConstraintLayout rootLayout, WidgetAppbarV2Binding appbar,
      SelfRegNfcGuideView nfcGuide) {
    this.rootLayout = rootLayout;
    this.appbar = appbar;
    this.nfcGuide = nfcGuide;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static FragmentSelfRegNfcGuideBinding bind(View rootView) {
    // Each lookup stores its id first so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

      id = R.id.nfc_guide;
      SelfRegNfcGuideView nfcGuide = ViewBindings.findChildViewById(rootView, id);
      if (nfcGuide == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new FragmentSelfRegNfcGuideBinding((ConstraintLayout) rootView, binding_appbar,
          nfcGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
