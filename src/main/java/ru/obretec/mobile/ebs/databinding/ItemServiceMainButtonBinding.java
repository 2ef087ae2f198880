/*
 * Wraps a view inflated from item_service_main_button, a LinearLayout root holding a button and an
 * info text view, in typed fields. inflate creates the tree and hands its root to bind. bind finds
 * both children by id before the private constructor runs, so a returned instance has both set.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class ItemServiceMainButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton mainButton;

  @NonNull
  public final AppCompatTextView mainButtonInfo;

  private ItemServiceMainButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton mainButton, @NonNull AppCompatTextView mainButtonInfo) {
    this.rootView = rootView;
    this.mainButton = mainButton;
    this.mainButtonInfo = mainButtonInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceMainButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_service_main_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceMainButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.main_button;
      AppCompatButton mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      // Reached only after main_button was found, so a message naming main_button_info means the
      // button exists.
      id = R.id.main_button_info;
      AppCompatTextView mainButtonInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainButtonInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new ItemServiceMainButtonBinding((LinearLayout) rootView, mainButton, mainButtonInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
