/*
 * Gives typed access to the children of a code-entry view made of text fields, text buttons, a
 * switch, dividers, guidelines and groups. Only bind is offered, so callers inflate the view
 * themselves and pass its root. bind looks up 23 children by ID in a fixed order and stops at the
 * first one that is absent. The root must be a ConstraintLayout because it is cast to that type
 * for getRoot. Every field is final and set once, so the binding holds the views found at bind
 * time.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class ViewVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnChange;

  /**
   * btnDivider, dividerBottom and dividerTop are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View btnDivider;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final Space btnMoreBottomSpace;

  @NonNull
  public final TextView btnSave;

  /**
   * SwitchCompat keeps its own checked state, so reading or setting it goes through this reference
   * rather than through any text view.
   */
  @NonNull
  public final SwitchCompat btnSwitch;

  @NonNull
  public final TextView codeCallout;

  @NonNull
  public final TextView codeTitle;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  /**
   * etvCode and etvRetry are separate TextInputEditText lookups; the binding does not tie either
   * of them to tilCode or tilRetry.
   */
  @NonNull
  public final TextInputEditText etvCode;

  @NonNull
  public final TextInputEditText etvRetry;

  /**
   * A Guideline is an invisible anchor inside the ConstraintLayout; moving it shifts every view
   * constrained to it.
   */
  @NonNull
  public final Guideline gdlnEnd;

  @NonNull
  public final Guideline gdlnStart;

  /**
   * A Group is a ConstraintLayout helper that applies its visibility and elevation to all the
   * views it references, so changing grpBtnMore, grpChange or grpInput affects several children at
   * once.
   */
  @NonNull
  public final Group grpBtnMore;

  @NonNull
  public final Group grpChange;

  @NonNull
  public final Group grpInput;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView retryCallout;

  @NonNull
  public final TextInputLayout tilCode;

  @NonNull
  public final TextInputLayout tilRetry;

  /**
   * The constructor is private, so bind is the only way in, and it passes the constructor only
   * non-null lookups.
   */
  private ViewVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull TextView btnCancel, @NonNull TextView btnChange,
      @NonNull View btnDivider, @NonNull TextView btnMore, @NonNull Space btnMoreBottomSpace,
      @NonNull TextView btnSave, @NonNull SwitchCompat btnSwitch, @NonNull TextView codeCallout,
      @NonNull TextView codeTitle, @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull TextInputEditText etvCode, @NonNull TextInputEditText etvRetry,
      @NonNull Guideline gdlnEnd, @NonNull Guideline gdlnStart, @NonNull Group grpBtnMore,
      @NonNull Group grpChange, @NonNull Group grpInput, @NonNull TextView info,
      @NonNull TextView retryCallout, @NonNull TextInputLayout tilCode,
      @NonNull TextInputLayout tilRetry) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.btnCancel = btnCancel;
    this.btnChange = btnChange;
    this.btnDivider = btnDivider;
    this.btnMore = btnMore;
    this.btnMoreBottomSpace = btnMoreBottomSpace;
    this.btnSave = btnSave;
    this.btnSwitch = btnSwitch;
    this.codeCallout = codeCallout;
    this.codeTitle = codeTitle;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.etvCode = etvCode;
    this.etvRetry = etvRetry;
    this.gdlnEnd = gdlnEnd;
    this.gdlnStart = gdlnStart;
    this.grpBtnMore = grpBtnMore;
    this.grpChange = grpChange;
    this.grpInput = grpInput;
    this.info = info;
    this.retryCallout = retryCallout;
    this.tilCode = tilCode;
    this.tilRetry = tilRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each findChildViewById call searches the whole subtree under rootView, not just direct
   * children, so nesting inside the ConstraintLayout does not matter.
   */
  @NonNull
  public static ViewVerificationCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a lookup returns null and breaks out, id names
    // exactly the first missing view. Later views are never checked.
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_change;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btn_divider;
      View btnDivider = ViewBindings.findChildViewById(rootView, id);
      if (btnDivider == null) {
        break missingId;
      }

      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_more_bottom_space;
      Space btnMoreBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreBottomSpace == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      SwitchCompat btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.code_callout;
      TextView codeCallout = ViewBindings.findChildViewById(rootView, id);
      if (codeCallout == null) {
        break missingId;
      }

      id = R.id.code_title;
      TextView codeTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeTitle == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.etv_code;
      TextInputEditText etvCode = ViewBindings.findChildViewById(rootView, id);
      if (etvCode == null) {
        break missingId;
      }

      id = R.id.etv_retry;
      TextInputEditText etvRetry = ViewBindings.findChildViewById(rootView, id);
      if (etvRetry == null) {
        break missingId;
      }

      id = R.id.gdln_end;
      Guideline gdlnEnd = ViewBindings.findChildViewById(rootView, id);
      if (gdlnEnd == null) {
        break missingId;
      }

      id = R.id.gdln_start;
      Guideline gdlnStart = ViewBindings.findChildViewById(rootView, id);
      if (gdlnStart == null) {
        break missingId;
      }

      id = R.id.grp_btn_more;
      Group grpBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (grpBtnMore == null) {
        break missingId;
      }

      id = R.id.grp_change;
      Group grpChange = ViewBindings.findChildViewById(rootView, id);
      if (grpChange == null) {
        break missingId;
      }

      id = R.id.grp_input;
      Group grpInput = ViewBindings.findChildViewById(rootView, id);
      if (grpInput == null) {
        break missingId;
      }

      // This ID comes from the omni_ui module's R class rather than the app's, so the child must
      // carry that library resource's ID. It is searched under rootView like the others.
      id = ru.rt.omni_ui.R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.retry_callout;
      TextView retryCallout = ViewBindings.findChildViewById(rootView, id);
      if (retryCallout == null) {
        break missingId;
      }

      id = R.id.til_code;
      TextInputLayout tilCode = ViewBindings.findChildViewById(rootView, id);
      if (tilCode == null) {
        break missingId;
      }

      id = R.id.til_retry;
      TextInputLayout tilRetry = ViewBindings.findChildViewById(rootView, id);
      if (tilRetry == null) {
        break missingId;
      }

      // The root is cast only after all 23 lookups succeed. A root of the wrong type that has
      // every child therefore throws ClassCastException, not the missing-view
      // NullPointerException.
      return new ViewVerificationCodeBinding((ConstraintLayout) rootView, bottomSpace, btnCancel,
          btnChange, btnDivider, btnMore, btnMoreBottomSpace, btnSave, btnSwitch, codeCallout,
          codeTitle, dividerBottom, dividerTop, etvCode, etvRetry, gdlnEnd, gdlnStart, grpBtnMore,
          grpChange, grpInput, info, retryCallout, tilCode, tilRetry);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. If btn_save were
    // absent, the message would end in a name like <package>:id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
