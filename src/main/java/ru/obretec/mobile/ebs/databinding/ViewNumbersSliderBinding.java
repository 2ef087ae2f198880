/*
 * Holds typed references for a HorizontalScrollView root that contains a content LinearLayout and
 * ten TextViews, one named after each ordinal from first to tenth. The imported R belongs to the
 * ru.rt.omni_ui package, so every app-package resource here is written in full. inflate creates
 * the view_numbers_slider hierarchy, optionally attaches it, and passes the root to bind. bind
 * checks the children in a fixed order and throws a NullPointerException that names the first
 * missing ID; otherwise it builds the binding, using the root for both rootView and scroller.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.rt.omni_ui.R;

public final class ViewNumbersSliderBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * Each ordinal TextView field comes from the app-package ID with the same ordinal word, for
   * example eighthText from the ID eighth.
   */
  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView ninthText;

  /**
   * Same object as rootView; bind passes the cast root for both parameters.
   */
  @NonNull
  public final HorizontalScrollView scroller;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final TextView thirdText;

  private ViewNumbersSliderBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout content, @NonNull TextView eighthText, @NonNull TextView fifthText,
      @NonNull TextView firstText, @NonNull TextView fourthText, @NonNull TextView ninthText,
      @NonNull HorizontalScrollView scroller, @NonNull TextView secondText,
      @NonNull TextView seventhText, @NonNull TextView sixthText, @NonNull TextView tenthText,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.content = content;
    this.eighthText = eighthText;
    this.fifthText = fifthText;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.ninthText = ninthText;
    this.scroller = scroller;
    this.secondText = secondText;
    this.seventhText = seventhText;
    this.sixthText = sixthText;
    this.tenthText = tenthText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumbersSliderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout is written with its full package because the bare R in this file refers to
    // ru.rt.omni_ui.
    View root = inflater.inflate(
        ru.obretec.mobile.ebs.gosuslugi.intgost.R.layout.view_numbers_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumbersSliderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      // content is the only child whose ID comes from the imported ru.rt.omni_ui R; all ten text
      // IDs come from the app package.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Lookups follow alphabetical field order (eighth, fifth, first, fourth, ninth, then second,
      // seventh, sixth, tenth, third), not numeric order, so if both first and eighth are missing
      // the error names eighth.
      id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.eighth;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.fifth;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.first;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.fourth;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.ninth;
      TextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      // This cast sits between the ninth and second lookups, so a root that is not a
      // HorizontalScrollView throws ClassCastException only if content and the first five text
      // lookups have all succeeded.
      HorizontalScrollView scroller = (HorizontalScrollView) rootView;

      id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.second;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.seventh;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.sixth;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.tenth;
      TextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = ru.obretec.mobile.ebs.gosuslugi.intgost.R.id.third;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // scroller is passed twice, once as the root and once as the scroller field; the argument
      // order must match the constructor's alphabetical parameter list.
      return new ViewNumbersSliderBinding(scroller, content, eighthText,
          fifthText, firstText, fourthText, ninthText, scroller, secondText, seventhText, sixthText,
          tenthText, thirdText);
    }
    // id holds the last ID assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
