/*
 * Binds the detail screen for one network log entry: a ConstraintLayout root holding an app bar, a
 * nested details container, and many title and value text views for the request and the response,
 * plus a copy button, a divider, a Group and a duration and size row. bind runs the ID lookups one
 * after another beneath the given root, builds the nested app bar binding from the first, and
 * passes every view positionally to the private constructor. The first lookup that returns null
 * aborts the chain and is reported by resource name in a NullPointerException. The root itself is
 * stored twice, as rootView and as rootContainer.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class FragmentDevNetworkLogDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetAppbarV2Binding appbar;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView bodyTitle;

  /**
   * A ConstraintLayout found by ID beneath the root. It is a separate view from rootContainer,
   * which is the root itself.
   */
  @NonNull
  public final ConstraintLayout detailsContainer;

  @NonNull
  public final TextView contentLength;

  @NonNull
  public final TextView contentLengthTitle;

  @NonNull
  public final TextView contentType;

  @NonNull
  public final TextView contentTypeTitle;

  /**
   * Declared as an ImageButton, so the view bound to this ID must be an ImageButton or a subclass
   * of it.
   */
  @NonNull
  public final ImageButton copyButton;

  @NonNull
  public final TextView date;

  /**
   * Typed as a plain View, so the view with this ID may be of any class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView headers;

  @NonNull
  public final TextView headersTitle;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final TextView protocolTitle;

  @NonNull
  public final TextView requestMethodUrl;

  @NonNull
  public final TextView requestTitle;

  @NonNull
  public final TextView responseBody;

  @NonNull
  public final TextView responseBodyTitle;

  @NonNull
  public final TextView responseCodeMessage;

  @NonNull
  public final TextView responseDuration;

  /**
   * A LinearLayout bound to the response duration and size container ID. It is separate from the
   * responseDuration and responseSize text views, which are looked up on their own.
   */
  @NonNull
  public final LinearLayout responseDurationSizeContainer;

  @NonNull
  public final TextView responseError;

  @NonNull
  public final TextView responseErrorTitle;

  /**
   * A ConstraintLayout Group. It has its own ID and is looked up like any other view, but it draws
   * nothing itself.
   */
  @NonNull
  public final Group responseGroup;

  @NonNull
  public final TextView responseHeaders;

  @NonNull
  public final TextView responseHeadersTitle;

  @NonNull
  public final TextView responseSize;

  @NonNull
  public final TextView responseTitle;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Arguments are matched by position only. Many of them share the TextView type, so swapping two
   * of them in the call from bind would still compile but attach the wrong views to fields.
   */
  private FragmentDevNetworkLogDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetAppbarV2Binding appbar, @NonNull TextView body, @NonNull TextView bodyTitle,
      @NonNull ConstraintLayout detailsContainer, @NonNull TextView contentLength,
      @NonNull TextView contentLengthTitle, @NonNull TextView contentType,
      @NonNull TextView contentTypeTitle, @NonNull ImageButton copyButton, @NonNull TextView date,
      @NonNull View divider, @NonNull TextView headers, @NonNull TextView headersTitle,
      @NonNull TextView protocol, @NonNull TextView protocolTitle,
      @NonNull TextView requestMethodUrl, @NonNull TextView requestTitle,
      @NonNull TextView responseBody, @NonNull TextView responseBodyTitle,
      @NonNull TextView responseCodeMessage, @NonNull TextView responseDuration,
      @NonNull LinearLayout responseDurationSizeContainer, @NonNull TextView responseError,
      @NonNull TextView responseErrorTitle, @NonNull Group responseGroup,
      @NonNull TextView responseHeaders, @NonNull TextView responseHeadersTitle,
      @NonNull TextView responseSize, @NonNull TextView responseTitle,
      @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.body = body;
    this.bodyTitle = bodyTitle;
    this.detailsContainer = detailsContainer;
    this.contentLength = contentLength;
    this.contentLengthTitle = contentLengthTitle;
    this.contentType = contentType;
    this.contentTypeTitle = contentTypeTitle;
    this.copyButton = copyButton;
    this.date = date;
    this.divider = divider;
    this.headers = headers;
    this.headersTitle = headersTitle;
    this.protocol = protocol;
    this.protocolTitle = protocolTitle;
    this.requestMethodUrl = requestMethodUrl;
    this.requestTitle = requestTitle;
    this.responseBody = responseBody;
    this.responseBodyTitle = responseBodyTitle;
    this.responseCodeMessage = responseCodeMessage;
    this.responseDuration = responseDuration;
    this.responseDurationSizeContainer = responseDurationSizeContainer;
    this.responseError = responseError;
    this.responseErrorTitle = responseErrorTitle;
    this.responseGroup = responseGroup;
    this.responseHeaders = responseHeaders;
    this.responseHeadersTitle = responseHeadersTitle;
    this.responseSize = responseSize;
    this.responseTitle = responseTitle;
    this.rootContainer = rootContainer;
  }

  /**
   * Returns the root given to bind, the same object that rootContainer holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevNetworkLogDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every one of the 29 ID lookups breaks out of this labeled block on null, leaving id pointing
    // at the ID that failed.
    missingId: {
      id = R.id.fragment_network_log_details_appbar;
      View fragmentNetworkLogDetailsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNetworkLogDetailsAppbar == null) {
        break missingId;
      }
      // The nested app bar binding is built right after the first lookup succeeds. Anything it
      // throws is not caught here and stops bind before the remaining lookups run.
      WidgetAppbarV2Binding binding_fragmentNetworkLogDetailsAppbar = WidgetAppbarV2Binding.bind(fragmentNetworkLogDetailsAppbar);

      id = R.id.fragment_network_log_details_body;
      // The lookup result is cast to the declared type. A view of some other class under this ID
      // fails with a ClassCastException rather than the missing-ID error.
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.fragment_network_log_details_body_title;
      TextView bodyTitle = ViewBindings.findChildViewById(rootView, id);
      if (bodyTitle == null) {
        break missingId;
      }

      // Fetches the inner details container by ID. Unlike rootContainer, it is not the root, so it
      // must exist beneath the root.
      id = R.id.fragment_network_log_details_container;
      ConstraintLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.fragment_network_log_details_content_length;
      TextView contentLength = ViewBindings.findChildViewById(rootView, id);
      if (contentLength == null) {
        break missingId;
      }

      id = R.id.fragment_network_log_details_content_length_title;
      TextView contentLengthTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentLengthTitle == null) {
        break missingId;
      }

      id = R.id.fragment_network_log_details_content_type;
      TextView contentType = ViewBindings.findChildViewById(rootView, id);
      if (contentType == null) {
        break missingId;
      }

      id = R.id.fragment_network_log_details_content_type_title;
      TextView contentTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeTitle == null) {
        break missingId;
      }

      id = R.id.fragment_network_log_details_copy_button;
      ImageButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.fragment_network_log_details_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // Any class of view satisfies this lookup, since the variable is only a View.
      id = R.id.fragment_network_log_details_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragment_network_log_details_headers;
      TextView headers = ViewBindings.findChildViewById(rootView, id);
      if (headers == null) {
        break missingId;
      }

      id = R.id.fragment_network_log_details_headers_title;
      TextView headersTitle = ViewBindings.findChildViewById(rootView, id);
      if (headersTitle == null) {
        break missingId;
      }

      id = R.id.fragment_network_log_details_protocol;
      TextView protocol = ViewBindings.findChildViewById(rootView, id);
      if (protocol == null) {
        break missingId;
      }

      id = R.id.fragment_network_log_details_protocol_title;
      TextView protocolTitle = ViewBindings.findChildViewById(rootView, id);
      if (protocolTitle == null) {
        break missingId;
      }

      id = R.id.fragment_network_log_details_request_method_url;
      TextView requestMethodUrl = ViewBindings.findChildViewById(rootView, id);
      if (requestMethodUrl == null) {
        break missingId;
      }

      id = R.id.fragment_network_log_details_request_title;
      TextView requestTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestTitle == null) {
        break missingId;
      }

      id = R.id.fragment_network_log_details_response_body;
      TextView responseBody = ViewBindings.findChildViewById(rootView, id);
      if (responseBody == null) {
        break missingId;
      }

      id = R.id.fragment_network_log_details_response_body_title;
      TextView responseBodyTitle = ViewBindings.findChildViewById(rootView, id);
      if (responseBodyTitle == null) {
        break missingId;
      }

      id = R.id.fragment_network_log_details_response_code_message;
      TextView responseCodeMessage = ViewBindings.findChildViewById(rootView, id);
      if (responseCodeMessage == null) {
        break missingId;
      }

      id = R.id.fragment_network_log_details_response_duration;
      TextView responseDuration = ViewBindings.findChildViewById(rootView, id);
      if (responseDuration == null) {
        break missingId;
      }

      id = R.id.fragment_network_log_details_response_duration_size_container;
      LinearLayout responseDurationSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (responseDurationSizeContainer == null) {
        break missingId;
      }

      id = R.id.fragment_network_log_details_response_error;
      TextView responseError = ViewBindings.findChildViewById(rootView, id);
      if (responseError == null) {
        break missingId;
      }

      id = R.id.fragment_network_log_details_response_error_title;
      TextView responseErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (responseErrorTitle == null) {
        break missingId;
      }

      // The Group is fetched the same way as ordinary views, so a layout without this ID fails
      // like any other missing view.
      id = R.id.fragment_network_log_details_response_group;
      Group responseGroup = ViewBindings.findChildViewById(rootView, id);
      if (responseGroup == null) {
        break missingId;
      }

      id = R.id.fragment_network_log_details_response_headers;
      TextView responseHeaders = ViewBindings.findChildViewById(rootView, id);
      if (responseHeaders == null) {
        break missingId;
      }

      id = R.id.fragment_network_log_details_response_headers_title;
      TextView responseHeadersTitle = ViewBindings.findChildViewById(rootView, id);
      if (responseHeadersTitle == null) {
        break missingId;
      }

      id = R.id.fragment_network_log_details_response_size;
      TextView responseSize = ViewBindings.findChildViewById(rootView, id);
      if (responseSize == null) {
        break missingId;
      }

      id = R.id.fragment_network_log_details_response_title;
      TextView responseTitle = ViewBindings.findChildViewById(rootView, id);
      if (responseTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing ID is reported before a root
      // of the wrong type could cause a ClassCastException.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // rootView is cast once more for the first argument. The first and last arguments are the
      // same object, and the order here must match the constructor's parameter list exactly.
      return new FragmentDevNetworkLogDetailsBinding((ConstraintLayout) rootView,
          binding_fragmentNetworkLogDetailsAppbar, body, bodyTitle, detailsContainer, contentLength,
          contentLengthTitle, contentType, contentTypeTitle, copyButton, date, divider, headers,
          headersTitle, protocol, protocolTitle, requestMethodUrl, requestTitle, responseBody,
          responseBodyTitle, responseCodeMessage, responseDuration, responseDurationSizeContainer,
          responseError, responseErrorTitle, responseGroup, responseHeaders, responseHeadersTitle,
          responseSize, responseTitle, rootContainer);
    }
    // Reached only through a break. getResourceName turns the last assigned id into its resource
    // name, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
