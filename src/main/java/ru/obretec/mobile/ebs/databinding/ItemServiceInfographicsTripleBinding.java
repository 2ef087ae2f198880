/*
 * Wraps a view inflated from item_service_infographics_triple, a ConstraintLayout root, in typed
 * fields. These cover three title and description pairs, a Barrier, a Guideline, a
 * HorizontalDivider and a nested binding for the required_biometrics child. inflate builds the
 * tree and passes its root to bind. bind checks ten ids in declaration order and constructs the
 * instance only after every one resolves, so no field of a returned object is null.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obvera.uikit.view.HorizontalDivider;
import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class ItemServiceInfographicsTripleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final HorizontalDivider divider;

  @NonNull
  public final AppCompatTextView firstDescription;

  @NonNull
  public final AppCompatTextView firstTitle;

  @NonNull
  public final Guideline guideline;

  /**
   * Nested binding for the included required_biometrics view, created inside bind from the found
   * child.
   */
  @NonNull
  public final RequiredBiometricsServiceItemContentBinding requiredBiometrics;

  @NonNull
  public final AppCompatTextView secondDescription;

  @NonNull
  public final AppCompatTextView secondTitle;

  @NonNull
  public final AppCompatTextView thirdDescription;

  @NonNull
  public final AppCompatTextView thirdTitle;

  private ItemServiceInfographicsTripleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull HorizontalDivider divider,
      @NonNull AppCompatTextView firstDescription, @NonNull AppCompatTextView firstTitle,
      @NonNull Guideline guideline,
      @NonNull RequiredBiometricsServiceItemContentBinding requiredBiometrics,
      @NonNull AppCompatTextView secondDescription, @NonNull AppCompatTextView secondTitle,
      @NonNull AppCompatTextView thirdDescription, @NonNull AppCompatTextView thirdTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.firstDescription = firstDescription;
    this.firstTitle = firstTitle;
    this.guideline = guideline;
    this.requiredBiometrics = requiredBiometrics;
    this.secondDescription = secondDescription;
    this.secondTitle = secondTitle;
    this.thirdDescription = thirdDescription;
    this.thirdTitle = thirdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceInfographicsTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields this layout's root, and attaching is then done by
    // hand. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_service_infographics_triple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceInfographicsTripleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      // findChildViewById is generic, so the found view is cast to HorizontalDivider on
      // assignment. A view of another type under this id throws ClassCastException.
      HorizontalDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.first_description;
      AppCompatTextView firstDescription = ViewBindings.findChildViewById(rootView, id);
      if (firstDescription == null) {
        break missingId;
      }

      id = R.id.first_title;
      AppCompatTextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.required_biometrics;
      // Kept as a plain View since it is only passed to the nested binding's bind on the next
      // step.
      View requiredBiometrics = ViewBindings.findChildViewById(rootView, id);
      if (requiredBiometrics == null) {
        break missingId;
      }
      // The nested bind runs before the second and third pairs are looked up, so an exception it
      // throws surfaces first even if one of those ids is also absent.
      RequiredBiometricsServiceItemContentBinding binding_requiredBiometrics = RequiredBiometricsServiceItemContentBinding.bind(requiredBiometrics);

      id = R.id.second_description;
      AppCompatTextView secondDescription = ViewBindings.findChildViewById(rootView, id);
      if (secondDescription == null) {
        break missingId;
      }

      id = R.id.second_title;
      AppCompatTextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.third_description;
      AppCompatTextView thirdDescription = ViewBindings.findChildViewById(rootView, id);
      if (thirdDescription == null) {
        break missingId;
      }

      id = R.id.third_title;
      AppCompatTextView thirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitle == null) {
        break missingId;
      }

      // All ten lookups succeeded. The root is cast to ConstraintLayout, which throws
      // ClassCastException for a root of another type.
      return new ItemServiceInfographicsTripleBinding((ConstraintLayout) rootView, barrier, divider,
          firstDescription, firstTitle, guideline, binding_requiredBiometrics, secondDescription,
          secondTitle, thirdDescription, thirdTitle);
    }
    // Example: if divider is missing, id was set to R.id.divider just before the failed lookup.
    // The message names divider, and none of the eight later ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
