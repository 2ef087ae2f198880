/*
 * Binds the views of a verification-code info block layout to typed fields. bind takes an inflated
 * root, looks up four required children by resource ID, and either returns a binding holding them
 * or fails naming the first ID it could not find. The root itself serves as the info block, so
 * getRoot and infoBlock return the same view.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class WidgetVerificationCodeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the root cast to ConstraintLayout for both
   * arguments.
   */
  @NonNull
  public final ConstraintLayout infoBlock;

  @NonNull
  public final TextView infoBlockBtnMore;

  @NonNull
  public final ImageView infoBlockImg;

  @NonNull
  public final TextView infoBlockMsg;

  @NonNull
  public final TextView infoBlockTitle;

  private WidgetVerificationCodeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout infoBlock, @NonNull TextView infoBlockBtnMore,
      @NonNull ImageView infoBlockImg, @NonNull TextView infoBlockMsg,
      @NonNull TextView infoBlockTitle) {
    this.rootView = rootView;
    this.infoBlock = infoBlock;
    this.infoBlockBtnMore = infoBlockBtnMore;
    this.infoBlockImg = infoBlockImg;
    this.infoBlockMsg = infoBlockMsg;
    this.infoBlockTitle = infoBlockTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetVerificationCodeInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the missing child for the error message below.
    missingId: {
      // This cast throws ClassCastException if the root is not a ConstraintLayout; the root itself
      // is never looked up by ID.
      ConstraintLayout info_block = (ConstraintLayout) rootView;

      id = R.id.info_block_btn_more;
      TextView infoBlockBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (infoBlockBtnMore == null) {
        break missingId;
      }

      id = R.id.info_block_img;
      ImageView infoBlockImg = ViewBindings.findChildViewById(rootView, id);
      if (infoBlockImg == null) {
        break missingId;
      }

      id = R.id.info_block_msg;
      TextView infoBlockMsg = ViewBindings.findChildViewById(rootView, id);
      if (infoBlockMsg == null) {
        break missingId;
      }

      id = R.id.info_block_title;
      TextView infoBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoBlockTitle == null) {
        break missingId;
      }

      return new WidgetVerificationCodeInfoBinding((ConstraintLayout) rootView, info_block,
          infoBlockBtnMore, infoBlockImg, infoBlockMsg, infoBlockTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name,
    // and the exception is thrown so no binding is ever returned with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
