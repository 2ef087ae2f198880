/*
 * Binds the views of the item_bank_service layout to typed final fields, so callers reach them
 * without repeated lookups. inflate builds the view tree from the layout, attaches it to a parent
 * if asked, and hands the root to bind. bind looks up each required child by id in a fixed order.
 * Only when every lookup succeeds does it pass the views to the private constructor. A missing
 * child stops the lookup at that id and raises a NullPointerException naming the resource, so a
 * binding never holds a null view. The root must be a ConstraintLayout, reachable both through
 * getRoot and as container.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

/**
 * Immutable holder: every field is set once in the constructor, and all of them point into the
 * single view tree passed to bind.
 */
public final class ItemBankServiceBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; bind stores the same object in container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bank;

  @NonNull
  public final AppCompatTextView button;

  @NonNull
  public final AppCompatTextView buttonHint;

  @NonNull
  public final LinearLayout conditionsLayout;

  @NonNull
  public final LinearLayout conditionsLayoutInvisible;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView firstConditionMessage;

  @NonNull
  public final AppCompatTextView firstConditionMessageInvisible;

  @NonNull
  public final AppCompatTextView firstConditionTitle;

  @NonNull
  public final AppCompatTextView firstConditionTitleInvisible;

  /**
   * Looked up with an id from the ru.rt.omni_ui resources rather than this app's R.
   */
  @NonNull
  public final ImageView image;

  /**
   * Not found by id: bind casts the root to ConstraintLayout and stores it here, so container is
   * the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView secondConditionMessage;

  @NonNull
  public final AppCompatTextView secondConditionMessageInvisible;

  @NonNull
  public final AppCompatTextView secondConditionTitle;

  @NonNull
  public final AppCompatTextView secondConditionTitleInvisible;

  @NonNull
  public final AppCompatTextView thirdConditionMessage;

  @NonNull
  public final AppCompatTextView thirdConditionMessageInvisible;

  @NonNull
  public final AppCompatTextView thirdConditionTitle;

  @NonNull
  public final AppCompatTextView thirdConditionTitleInvisible;

  /**
   * Like image, its id comes from the ru.rt.omni_ui resources.
   */
  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, directly or through inflate, after every argument
   * has been checked for null.
   */
  private ItemBankServiceBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView bank,
      @NonNull AppCompatTextView button, @NonNull AppCompatTextView buttonHint,
      @NonNull LinearLayout conditionsLayout, @NonNull LinearLayout conditionsLayoutInvisible,
      @NonNull View divider, @NonNull AppCompatTextView firstConditionMessage,
      @NonNull AppCompatTextView firstConditionMessageInvisible,
      @NonNull AppCompatTextView firstConditionTitle,
      @NonNull AppCompatTextView firstConditionTitleInvisible, @NonNull ImageView image,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView secondConditionMessage,
      @NonNull AppCompatTextView secondConditionMessageInvisible,
      @NonNull AppCompatTextView secondConditionTitle,
      @NonNull AppCompatTextView secondConditionTitleInvisible,
      @NonNull AppCompatTextView thirdConditionMessage,
      @NonNull AppCompatTextView thirdConditionMessageInvisible,
      @NonNull AppCompatTextView thirdConditionTitle,
      @NonNull AppCompatTextView thirdConditionTitleInvisible,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bank = bank;
    this.button = button;
    this.buttonHint = buttonHint;
    this.conditionsLayout = conditionsLayout;
    this.conditionsLayoutInvisible = conditionsLayoutInvisible;
    this.divider = divider;
    this.firstConditionMessage = firstConditionMessage;
    this.firstConditionMessageInvisible = firstConditionMessageInvisible;
    this.firstConditionTitle = firstConditionTitle;
    this.firstConditionTitleInvisible = firstConditionTitleInvisible;
    this.image = image;
    this.container = container;
    this.secondConditionMessage = secondConditionMessage;
    this.secondConditionMessageInvisible = secondConditionMessageInvisible;
    this.secondConditionTitle = secondConditionTitle;
    this.secondConditionTitleInvisible = secondConditionTitleInvisible;
    this.thirdConditionMessage = thirdConditionMessage;
    this.thirdConditionMessageInvisible = thirdConditionMessageInvisible;
    this.thirdConditionTitle = thirdConditionTitle;
    this.thirdConditionTitleInvisible = thirdConditionTitleInvisible;
    this.title = title;
  }

  /**
   * Returns the root already typed as ConstraintLayout, so callers can add it to a hierarchy or
   * set it as content without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates item_bank_service and binds the result; parent may be null only when attachToParent
   * is false, because parent.addView is called when it is true.
   */
  @NonNull
  public static ItemBankServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToRoot false, the inflater can take layout params for the root from
    // parent. It still returns the layout's own top view, which is what bind needs.
    View root = inflater.inflate(R.layout.item_bank_service, parent, false);
    // Attaching is done here rather than by the inflater, so the view handed to bind is the
    // layout's root whichever flag is given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree. It throws NullPointerException when a required
   * child id is absent, and ClassCastException when the root or a found child has a type other
   * than the one expected.
   */
  @NonNull
  public static ItemBankServiceBinding bind(@NonNull View rootView) {
    // Breaking out leaves id at the first view that could not be found.
    int id;
    // Labelled block: each failed lookup breaks out with id still set to that view's id, so the
    // code after the block knows which view was missing.
    missingId: {
      id = R.id.bank;
      // findChildViewById returns null when no view below rootView carries the id. For example, if
      // bank and button are found but button_hint is not, the block exits with id equal to
      // R.id.button_hint and the message names that resource.
      AppCompatTextView bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.button;
      AppCompatTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_hint;
      AppCompatTextView buttonHint = ViewBindings.findChildViewById(rootView, id);
      if (buttonHint == null) {
        break missingId;
      }

      id = R.id.conditions_layout;
      LinearLayout conditionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionsLayout == null) {
        break missingId;
      }

      id = R.id.conditions_layout_invisible;
      LinearLayout conditionsLayoutInvisible = ViewBindings.findChildViewById(rootView, id);
      if (conditionsLayoutInvisible == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.first_condition_message;
      AppCompatTextView firstConditionMessage = ViewBindings.findChildViewById(rootView, id);
      if (firstConditionMessage == null) {
        break missingId;
      }

      id = R.id.first_condition_message_invisible;
      AppCompatTextView firstConditionMessageInvisible = ViewBindings.findChildViewById(rootView, id);
      if (firstConditionMessageInvisible == null) {
        break missingId;
      }

      id = R.id.first_condition_title;
      AppCompatTextView firstConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstConditionTitle == null) {
        break missingId;
      }

      id = R.id.first_condition_title_invisible;
      AppCompatTextView firstConditionTitleInvisible = ViewBindings.findChildViewById(rootView, id);
      if (firstConditionTitleInvisible == null) {
        break missingId;
      }

      // This id and the one used for title come from ru.rt.omni_ui, so the layout must give these
      // two views that library's ids.
      id = ru.rt.omni_ui.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast comes after the first eleven lookups, so a missing earlier child is reported
      // before a wrong root type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.second_condition_message;
      AppCompatTextView secondConditionMessage = ViewBindings.findChildViewById(rootView, id);
      if (secondConditionMessage == null) {
        break missingId;
      }

      id = R.id.second_condition_message_invisible;
      AppCompatTextView secondConditionMessageInvisible = ViewBindings.findChildViewById(rootView, id);
      if (secondConditionMessageInvisible == null) {
        break missingId;
      }

      id = R.id.second_condition_title;
      AppCompatTextView secondConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondConditionTitle == null) {
        break missingId;
      }

      id = R.id.second_condition_title_invisible;
      AppCompatTextView secondConditionTitleInvisible = ViewBindings.findChildViewById(rootView, id);
      if (secondConditionTitleInvisible == null) {
        break missingId;
      }

      id = R.id.third_condition_message;
      AppCompatTextView thirdConditionMessage = ViewBindings.findChildViewById(rootView, id);
      if (thirdConditionMessage == null) {
        break missingId;
      }

      id = R.id.third_condition_message_invisible;
      AppCompatTextView thirdConditionMessageInvisible = ViewBindings.findChildViewById(rootView, id);
      if (thirdConditionMessageInvisible == null) {
        break missingId;
      }

      id = R.id.third_condition_title;
      AppCompatTextView thirdConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdConditionTitle == null) {
        break missingId;
      }

      id = R.id.third_condition_title_invisible;
      AppCompatTextView thirdConditionTitleInvisible = ViewBindings.findChildViewById(rootView, id);
      if (thirdConditionTitleInvisible == null) {
        break missingId;
      }

      id = ru.rt.omni_ui.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; rootView is cast again for the root field,
      // so rootView and container hold one object.
      return new ItemBankServiceBinding((ConstraintLayout) rootView, bank, button, buttonHint,
          conditionsLayout, conditionsLayoutInvisible, divider, firstConditionMessage,
          firstConditionMessageInvisible, firstConditionTitle, firstConditionTitleInvisible, image,
          container, secondConditionMessage, secondConditionMessageInvisible, secondConditionTitle,
          secondConditionTitleInvisible, thirdConditionMessage, thirdConditionMessageInvisible,
          thirdConditionTitle, thirdConditionTitleInvisible, title);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces when bind runs, not later when a null field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
