/*
 * Binds a developer consent screen layout whose LinearLayout root holds an app bar, a content
 * LinearLayout and two buttons. bind looks up those children one at a time and either builds the
 * binding or throws a NullPointerException naming the first id not found.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class FragmentDevConsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetAppbarV2Binding appbar;

  /**
   * Looked up with an id from ru.rt.omni_ui.R rather than the app's own R class.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatButton resetPersonalAgree;

  @NonNull
  public final AppCompatButton resetSelfRegAgree;

  private FragmentDevConsentBinding(@NonNull LinearLayout rootView,
      @NonNull WidgetAppbarV2Binding appbar, @NonNull LinearLayout content,
      @NonNull LinearLayout rootLayout, @NonNull AppCompatButton resetPersonalAgree,
      @NonNull AppCompatButton resetSelfRegAgree) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.content = content;
    this.rootLayout = rootLayout;
    this.resetPersonalAgree = resetPersonalAgree;
    this.resetSelfRegAgree = resetSelfRegAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevConsentBinding bind(@NonNull View rootView) {
    int id;
    // A break exits with id set to the failing id; if both reset buttons are missing, id is
    // R.id.reset_personal_agree, since that lookup comes first.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

      id = ru.rt.omni_ui.R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Assigned from the root by a cast between two lookups without touching id, so it adds no
      // failure case of its own apart from a wrong root type.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.reset_personal_agree;
      AppCompatButton resetPersonalAgree = ViewBindings.findChildViewById(rootView, id);
      if (resetPersonalAgree == null) {
        break missingId;
      }

      id = R.id.reset_self_reg_agree;
      AppCompatButton resetSelfRegAgree = ViewBindings.findChildViewById(rootView, id);
      if (resetSelfRegAgree == null) {
        break missingId;
      }

      return new FragmentDevConsentBinding((LinearLayout) rootView, binding_appbar, content,
          rootLayout, resetPersonalAgree, resetSelfRegAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
