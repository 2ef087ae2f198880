/*
 * Binds a support contact form inside a ConstraintLayout root. It holds three InputLayout fields,
 * a send button, a progress bar, an error view, a scroll container, a Group, a guideline and an
 * embedded appbar. The bind method looks up each child by id, wraps the appbar view in its own
 * nested binding, and keeps the root itself as contactLayout. The first child it cannot find stops
 * binding with a NullPointerException naming that id.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.widget.ErrorView;
import ru.obretec.mobile.ebs.ui.widget.InputLayout;

public final class FragmentSupportContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built for the appbar subtree rather than the appbar view, so the appbar's
   * children are reached through this object.
   */
  @NonNull
  public final WidgetAppbarV2Binding appbar;

  /**
   * A ConstraintLayout Group. Its visibility applies to every view it references, and its id comes
   * from the library R class.
   */
  @NonNull
  public final Group content;

  @NonNull
  public final InputLayout emailInput;

  @NonNull
  public final ErrorView errorView;

  /**
   * Same object as rootView, kept under a second name.
   */
  @NonNull
  public final ConstraintLayout contactLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The three InputLayout fields share a type but use separate ids, message_input, name_input and
   * email_input. Each is checked on its own, and any one missing aborts bind.
   */
  @NonNull
  public final InputLayout messageInput;

  @NonNull
  public final InputLayout nameInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final AppCompatButton send;

  private FragmentSupportContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetAppbarV2Binding appbar, @NonNull Group content,
      @NonNull InputLayout emailInput, @NonNull ErrorView errorView,
      @NonNull ConstraintLayout contactLayout,
      @NonNull Guideline guideline, @NonNull LinearLayout linearLayout,
      @NonNull InputLayout messageInput, @NonNull InputLayout nameInput,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollContent,
      @NonNull AppCompatButton send) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.content = content;
    this.emailInput = emailInput;
    this.errorView = errorView;
    this.contactLayout = contactLayout;
    this.guideline = guideline;
    this.linearLayout = linearLayout;
    this.messageInput = messageInput;
    this.nameInput = nameInput;
    this.progressBar = progressBar;
    this.scrollContent = scrollContent;
    this.send = send;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      // The appbar is found as a plain View because it is only handed to the nested bind call, not
      // stored directly.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested bind runs before any later child is checked. If it throws, the exception leaves
      // this bind at once and later children are never looked up.
      WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

      // Read from the library R class, so the Group in the layout must carry that library's
      // content id.
      id = ru.rt.omni_ui.R.id.content;
      Group content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.email_input;
      InputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id keeps error_view until guideline is assigned.
      ConstraintLayout contactLayout = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.message_input;
      InputLayout messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.name_input;
      InputLayout nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.send;
      AppCompatButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // The nested appbar binding is stored in place of the raw view found above.
      return new FragmentSupportContactBinding((ConstraintLayout) rootView, binding_appbar, content,
          emailInput, errorView, contactLayout, guideline, linearLayout, messageInput, nameInput,
          progressBar, scrollContent, send);
    }
    // Reached only through a break, so the message names the one child whose lookup returned null.
    // A failure inside the nested appbar bind never arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
