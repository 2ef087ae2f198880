/*
 * Holds typed references to a root view, a LinearLayout container, a chips filter widget, a
 * RecyclerView list and two text views. None of the fields is final, so any of them can be
 * reassigned after the object exists.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.obretec.mobile.ebs.ui.widget.filters.ChipsFilterWidget;

public final class WidgetMainOffersBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @NonNull
  public LinearLayout container;

  @NonNull
  public ChipsFilterWidget filterWidget;

  @NonNull
  public RecyclerView offersList;

  @NonNull
  public AppCompatTextView subtitleView;

  @NonNull
  public TextView titleView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
