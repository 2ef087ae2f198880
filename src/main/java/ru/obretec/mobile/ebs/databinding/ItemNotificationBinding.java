/*
 * Binds the item_notification layout: a ConstraintLayout whose Guidelines, Barrier, Group, text
 * views and plain view are all exposed as final fields. inflate builds the tree from the app's
 * layout resource and hands it to bind. bind resolves the eleven children in field order and
 * throws a NullPointerException naming the first ID it cannot find. Child IDs come from two R
 * classes, the imported ru.rt.omni_ui.R and the fully qualified app R, and each lookup uses the
 * constant from whichever class it names.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.rt.omni_ui.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottom, end, start and top are Guidelines, ConstraintLayout helpers that are not drawn and
   * serve only as anchors for other children's constraints.
   */
  @NonNull
  public final Guideline bottom;

  @NonNull
  public final View circle;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final Guideline end;

  /**
   * A Barrier positions itself at the edge of the views it references, so constraints to it follow
   * whichever of them extends furthest.
   */
  @NonNull
  public final Barrier firstSection;

  /**
   * A Group applies its visibility to all the views it references, so they can be shown or hidden
   * with one call.
   */
  @NonNull
  public final Group isAvailableGroup;

  @NonNull
  public final TextView isAvailableItem;

  @NonNull
  public final Guideline start;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Guideline top;

  @NonNull
  public final AppCompatTextView type;

  private ItemNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottom,
      @NonNull View circle, @NonNull AppCompatTextView date, @NonNull Guideline end,
      @NonNull Barrier firstSection, @NonNull Group isAvailableGroup,
      @NonNull TextView isAvailableItem, @NonNull Guideline start, @NonNull AppCompatTextView title,
      @NonNull Guideline top, @NonNull AppCompatTextView type) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.circle = circle;
    this.date = date;
    this.end = end;
    this.firstSection = firstSection;
    this.isAvailableGroup = isAvailableGroup;
    this.isAvailableItem = isAvailableItem;
    this.start = start;
    this.title = title;
    this.top = top;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app's R, written in full because the imported R in this class is
    // ru.rt.omni_ui.R. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(ru.obretec.mobile.ebs.gosuslugi.intgost.R.layout.item_notification,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      // Unqualified R here means ru.rt.omni_ui.R, so bottom, end, start, title and top are looked
      // up with that library's ID constants, while circle, date, first_section,
      // is_available_group, is_available_item and type use the app's.
      id = R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.circle;
      View circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.first_section;
      Barrier firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.is_available_group;
      Group isAvailableGroup = ViewBindings.findChildViewById(rootView, id);
      if (isAvailableGroup == null) {
        break missingId;
      }

      id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.is_available_item;
      TextView isAvailableItem = ViewBindings.findChildViewById(rootView, id);
      if (isAvailableItem == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      Guideline top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.type;
      AppCompatTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemNotificationBinding((ConstraintLayout) rootView, bottom, circle, date, end,
          firstSection, isAvailableGroup, isAvailableItem, start, title, top, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
