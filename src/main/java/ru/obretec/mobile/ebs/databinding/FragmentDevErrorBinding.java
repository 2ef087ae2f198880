/*
 * Binds a developer error screen layout with a ConstraintLayout root: an app bar in its nested
 * binding, a RecyclerView, a title TextView and a SwitchCompat. bind searches for them in that
 * order and throws a NullPointerException naming the first id it cannot find; otherwise it returns
 * a binding holding all four.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class FragmentDevErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetAppbarV2Binding appbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView switchTitle;

  /**
   * An AppCompat SwitchCompat, so the layout must declare that type for the lookup result to fit
   * this field.
   */
  @NonNull
  public final SwitchCompat switcher;

  private FragmentDevErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetAppbarV2Binding appbar, @NonNull RecyclerView recycler,
      @NonNull TextView switchTitle, @NonNull SwitchCompat switcher) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.recycler = recycler;
    this.switchTitle = switchTitle;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevErrorBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and keeps in id the lookup that failed, such as
    // R.id.switch_title when the app bar and the recycler exist.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.switch_title;
      TextView switchTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchTitle == null) {
        break missingId;
      }

      id = R.id.switcher;
      SwitchCompat switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups succeed.
      return new FragmentDevErrorBinding((ConstraintLayout) rootView, binding_appbar, recycler,
          switchTitle, switcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
