/*
 * Wraps a view inflated from item_service_infographics_double, a ConstraintLayout root, in typed
 * fields for two title and description pairs, two Barrier helpers and one Guideline helper. It
 * also holds a nested binding for the required_biometrics child. inflate creates the tree and
 * passes its root to bind, which checks eight ids in a fixed order and builds the instance only
 * when all are found. The nested RequiredBiometricsServiceItemContentBinding is created inside
 * bind from the found child view, in the middle of the lookups.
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

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class ItemServiceInfographicsDoubleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView firstDescription;

  @NonNull
  public final AppCompatTextView firstTitle;

  @NonNull
  public final Guideline guideline;

  /**
   * Binding for the included required_biometrics view, built by
   * RequiredBiometricsServiceItemContentBinding.bind rather than stored as a plain View.
   */
  @NonNull
  public final RequiredBiometricsServiceItemContentBinding requiredBiometrics;

  @NonNull
  public final Barrier secondBarrier;

  @NonNull
  public final AppCompatTextView secondDescription;

  @NonNull
  public final AppCompatTextView secondTitle;

  private ItemServiceInfographicsDoubleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatTextView firstDescription,
      @NonNull AppCompatTextView firstTitle, @NonNull Guideline guideline,
      @NonNull RequiredBiometricsServiceItemContentBinding requiredBiometrics,
      @NonNull Barrier secondBarrier, @NonNull AppCompatTextView secondDescription,
      @NonNull AppCompatTextView secondTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.firstDescription = firstDescription;
    this.firstTitle = firstTitle;
    this.guideline = guideline;
    this.requiredBiometrics = requiredBiometrics;
    this.secondBarrier = secondBarrier;
    this.secondDescription = secondDescription;
    this.secondTitle = secondTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceInfographicsDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout's root. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_service_infographics_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceInfographicsDoubleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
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
      // Found as a plain View because it is handed on to the nested binding's bind below.
      View requiredBiometrics = ViewBindings.findChildViewById(rootView, id);
      if (requiredBiometrics == null) {
        break missingId;
      }
      // Runs before the second_barrier, second_description and second_title lookups. Any exception
      // from the nested bind is therefore thrown ahead of a missing-id error for those three.
      RequiredBiometricsServiceItemContentBinding binding_requiredBiometrics = RequiredBiometricsServiceItemContentBinding.bind(requiredBiometrics);

      id = R.id.second_barrier;
      Barrier secondBarrier = ViewBindings.findChildViewById(rootView, id);
      if (secondBarrier == null) {
        break missingId;
      }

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

      // Casts the root to ConstraintLayout; a root of any other type throws ClassCastException.
      return new ItemServiceInfographicsDoubleBinding((ConstraintLayout) rootView, barrier,
          firstDescription, firstTitle, guideline, binding_requiredBiometrics, secondBarrier,
          secondDescription, secondTitle);
    }
    // Example: with barrier, first_description and first_title present but guideline absent, id
    // holds R.id.guideline here and the message ends with its resource name. The later ids are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
