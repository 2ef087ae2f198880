/*
 * Binds an inflated layout of 28 required children, plus its LinearLayout root, to typed public
 * fields. bind performs the lookups one by one in a fixed order, each nested inside the success
 * branch of the previous one. The app bar include is wrapped in a WidgetAppbarV2Binding rather
 * than kept as a view. Only the innermost branch constructs the binding; every other path leaves
 * the id of the failing child in i and falls through to a single shared throw that names it. The
 * constructor is private and only stores its arguments, so bind is the sole way to get an
 * instance, and every field is fixed once it returns.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class FragmentDevSelfRegBinding implements ViewBinding {
    /**
     * Same object as rootLayout. It is kept private so that getRoot can return it under the
     * ViewBinding contract.
     */
    private final LinearLayout rootView;

    public final EditText apiUrl;

    public final AppCompatButton apiUrlSetup;

    public final TextView apiUrlTitle;

    /**
     * Holds the nested binding of the included app bar, not the include's own view. The include's
     * children are reached through this object.
     */
    public final WidgetAppbarV2Binding appbar;

    public final EditText bioRegistration;

    public final AppCompatButton bioRegistrationQueuedBtn;

    public final AppCompatButton bioRegistrationReset;

    public final AppCompatButton bioRegistrationSetup;

    public final AppCompatButton bioRegistrationSuccessBtn;

    public final TextView bioRegistrationTitle;

    public final EditText bkkAudio;

    public final AppCompatButton bkkAudioReset;

    public final AppCompatButton bkkAudioSetup;

    public final AppCompatButton bkkAudioSuccessBtn;

    public final TextView bkkAudioTitle;

    public final EditText bkkPhoto;

    /**
     * The SwitchMaterial fields differ in type from the ToggleButton fields below. bind casts each
     * lookup to the declared type, so a layout that swaps the two widget kinds fails with
     * ClassCastException rather than the missing-view exception.
     */
    public final SwitchMaterial bkkPhotoCopy;

    public final TextView bkkPhotoCopyTitle;

    public final AppCompatButton bkkPhotoResetButton;

    public final SwitchMaterial bkkPhotoSessionError;

    public final TextView bkkPhotoSessionErrorTitle;

    public final AppCompatButton bkkPhotoSetup;

    public final AppCompatButton bkkPhotoSuccessBtn;

    public final TextView bkkPhotoTitle;

    /**
     * Refers to the root view passed to bind, not to a child found by id.
     */
    public final LinearLayout rootLayout;

    public final ToggleButton isUseNfcMock;

    public final ToggleButton isUsePassportMock;

    /**
     * A descendant found by R.id.linear_layout, so it is a different view from the root held in
     * rootLayout, even though both are LinearLayouts.
     */
    public final LinearLayout linearLayout;

    public final AppCompatButton resetApiUrl;

    /**
     * Takes 30 arguments in field order, and bind passes the same root twice, as rootView and as
     * rootLayout. It performs no checks: all null handling happens in bind before this runs.
     */
    private FragmentDevSelfRegBinding(LinearLayout rootView, EditText apiUrl, AppCompatButton apiUrlSetup, TextView apiUrlTitle, WidgetAppbarV2Binding appbar, EditText bioRegistration, AppCompatButton bioRegistrationQueuedBtn, AppCompatButton bioRegistrationReset, AppCompatButton bioRegistrationSetup, AppCompatButton bioRegistrationSuccessBtn, TextView bioRegistrationTitle, EditText bkkAudio, AppCompatButton bkkAudioReset, AppCompatButton bkkAudioSetup, AppCompatButton bkkAudioSuccessBtn, TextView bkkAudioTitle, EditText bkkPhoto, SwitchMaterial bkkPhotoCopy, TextView bkkPhotoCopyTitle, AppCompatButton bkkPhotoResetButton, SwitchMaterial bkkPhotoSessionError, TextView bkkPhotoSessionErrorTitle, AppCompatButton bkkPhotoSetup, AppCompatButton bkkPhotoSuccessBtn, TextView bkkPhotoTitle, LinearLayout rootLayout, ToggleButton isUseNfcMock, ToggleButton isUsePassportMock, LinearLayout linearLayout, AppCompatButton resetApiUrl) {
        this.rootView = rootView;
        this.apiUrl = apiUrl;
        this.apiUrlSetup = apiUrlSetup;
        this.apiUrlTitle = apiUrlTitle;
        this.appbar = appbar;
        this.bioRegistration = bioRegistration;
        this.bioRegistrationQueuedBtn = bioRegistrationQueuedBtn;
        this.bioRegistrationReset = bioRegistrationReset;
        this.bioRegistrationSetup = bioRegistrationSetup;
        this.bioRegistrationSuccessBtn = bioRegistrationSuccessBtn;
        this.bioRegistrationTitle = bioRegistrationTitle;
        this.bkkAudio = bkkAudio;
        this.bkkAudioReset = bkkAudioReset;
        this.bkkAudioSetup = bkkAudioSetup;
        this.bkkAudioSuccessBtn = bkkAudioSuccessBtn;
        this.bkkAudioTitle = bkkAudioTitle;
        this.bkkPhoto = bkkPhoto;
        this.bkkPhotoCopy = bkkPhotoCopy;
        this.bkkPhotoCopyTitle = bkkPhotoCopyTitle;
        this.bkkPhotoResetButton = bkkPhotoResetButton;
        this.bkkPhotoSessionError = bkkPhotoSessionError;
        this.bkkPhotoSessionErrorTitle = bkkPhotoSessionErrorTitle;
        this.bkkPhotoSetup = bkkPhotoSetup;
        this.bkkPhotoSuccessBtn = bkkPhotoSuccessBtn;
        this.bkkPhotoTitle = bkkPhotoTitle;
        this.rootLayout = rootLayout;
        this.isUseNfcMock = isUseNfcMock;
        this.isUsePassportMock = isUsePassportMock;
        this.linearLayout = linearLayout;
        this.resetApiUrl = resetApiUrl;
    }

    /**
     * Expects the root of the inflated layout, which must be a LinearLayout.
     * ViewBindings.findChildViewById searches the descendants of view, not view itself, and
     * returns null when view is not a ViewGroup; in that case the very first lookup fails and the
     * exception names api_url.
     */
    public static FragmentDevSelfRegBinding bind(View view) {
        // id of the first required child that is missing
        int i;
        // The lookup order decides which id is reported. If both api_url_title and bkk_audio are
        // absent, the chain stops at api_url_title, sets i to R.id.api_url_title, and never
        // queries bkk_audio.
        EditText apiUrl = (EditText)ViewBindings.findChildViewById(view, R.id.api_url);
        if (apiUrl != null) {
            // Each following lookup runs only if the previous one succeeded, so nesting grows one
            // level per child and the 28 checks form 28 nested blocks.
            AppCompatButton apiUrlSetup = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.api_url_setup);
            if (apiUrlSetup != null) {
                TextView apiUrlTitle = (TextView)ViewBindings.findChildViewById(view, R.id.api_url_title);
                if (apiUrlTitle != null) {
                    // Looked up as a plain View because the include is exposed through its nested
                    // binding, which is built on the next line only after the null check passes.
                    View appbarView = ViewBindings.findChildViewById(view, R.id.appbar);
                    if (appbarView != null) {
                        // The nested bind runs before all remaining lookups of this method, on the
                        // include view found just above.
                        WidgetAppbarV2Binding appbar = WidgetAppbarV2Binding.bind(appbarView);
                        EditText bioRegistration = (EditText)ViewBindings.findChildViewById(view, R.id.bio_registration);
                        if (bioRegistration != null) {
                            AppCompatButton bioRegistrationQueuedBtn = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.bio_registration_queued_btn);
                            if (bioRegistrationQueuedBtn != null) {
                                AppCompatButton bioRegistrationReset = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.bio_registration_reset);
                                if (bioRegistrationReset != null) {
                                    AppCompatButton bioRegistrationSetup = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.bio_registration_setup);
                                    if (bioRegistrationSetup != null) {
                                        AppCompatButton bioRegistrationSuccessBtn = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.bio_registration_success_btn);
                                        if (bioRegistrationSuccessBtn != null) {
                                            TextView bioRegistrationTitle = (TextView)ViewBindings.findChildViewById(view, R.id.bio_registration_title);
                                            if (bioRegistrationTitle != null) {
                                                // The bkk_audio group follows the bio_registration
                                                // group and is checked in this order: the EditText,
                                                // then reset, setup, success button and title.
                                                EditText bkkAudio = (EditText)ViewBindings.findChildViewById(view, R.id.bkk_audio);
                                                if (bkkAudio != null) {
                                                    AppCompatButton bkkAudioReset = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.bkk_audio_reset);
                                                    if (bkkAudioReset != null) {
                                                        AppCompatButton bkkAudioSetup = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.bkk_audio_setup);
                                                        if (bkkAudioSetup != null) {
                                                            AppCompatButton bkkAudioSuccessBtn = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.bkk_audio_success_btn);
                                                            if (bkkAudioSuccessBtn != null) {
                                                                TextView bkkAudioTitle = (TextView)ViewBindings.findChildViewById(view, R.id.bkk_audio_title);
                                                                if (bkkAudioTitle != null) {
                                                                    // The bkk_photo group is the longest run, nine
                                                                    // lookups from bkk_photo to bkk_photo_title. It
                                                                    // mixes EditText, SwitchMaterial, TextView and
                                                                    // AppCompatButton casts.
                                                                    EditText bkkPhoto = (EditText)ViewBindings.findChildViewById(view, R.id.bkk_photo);
                                                                    if (bkkPhoto != null) {
                                                                        SwitchMaterial bkkPhotoCopy = (SwitchMaterial)ViewBindings.findChildViewById(view, R.id.bkk_photo_copy);
                                                                        if (bkkPhotoCopy != null) {
                                                                            TextView bkkPhotoCopyTitle = (TextView)ViewBindings.findChildViewById(view, R.id.bkk_photo_copy_title);
                                                                            if (bkkPhotoCopyTitle != null) {
                                                                                AppCompatButton bkkPhotoResetButton = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.bkk_photo_reset_button);
                                                                                if (bkkPhotoResetButton != null) {
                                                                                    SwitchMaterial bkkPhotoSessionError = (SwitchMaterial)ViewBindings.findChildViewById(view, R.id.bkk_photo_session_error);
                                                                                    if (bkkPhotoSessionError != null) {
                                                                                        TextView bkkPhotoSessionErrorTitle = (TextView)ViewBindings.findChildViewById(view, R.id.bkk_photo_session_error_title);
                                                                                        if (bkkPhotoSessionErrorTitle != null) {
                                                                                            AppCompatButton bkkPhotoSetup = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.bkk_photo_setup);
                                                                                            if (bkkPhotoSetup != null) {
                                                                                                AppCompatButton bkkPhotoSuccessBtn = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.bkk_photo_success_btn);
                                                                                                if (bkkPhotoSuccessBtn != null) {
                                                                                                    TextView bkkPhotoTitle = (TextView)ViewBindings.findChildViewById(view, R.id.bkk_photo_title);
                                                                                                    if (bkkPhotoTitle != null) {
                                                                                                        // The root is cast only here, after 24 successful
                                                                                                        // lookups. A non-LinearLayout root therefore
                                                                                                        // surfaces as ClassCastException only when all 24
                                                                                                        // were found; otherwise the missing-view exception
                                                                                                        // comes first.
                                                                                                        LinearLayout rootLayout = (LinearLayout)view;
                                                                                                        // The two toggles, linear_layout and reset_api_url
                                                                                                        // close the chain. reset_api_url is checked last of
                                                                                                        // all, far from the api_url lookups that open it, so
                                                                                                        // its absence is reported only when every other
                                                                                                        // child exists.
                                                                                                        ToggleButton isUseNfcMock = (ToggleButton)ViewBindings.findChildViewById(view, R.id.is_use_nfc_mock);
                                                                                                        if (isUseNfcMock != null) {
                                                                                                            ToggleButton isUsePassportMock = (ToggleButton)ViewBindings.findChildViewById(view, R.id.is_use_passport_mock);
                                                                                                            if (isUsePassportMock != null) {
                                                                                                                // Resolved by id among the descendants, so a child
                                                                                                                // with id linear_layout must exist even though the
                                                                                                                // root itself is also a LinearLayout.
                                                                                                                LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.linear_layout);
                                                                                                                if (linearLayout != null) {
                                                                                                                    AppCompatButton resetApiUrl = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.reset_api_url);
                                                                                                                    // The success path and the only return in bind,
                                                                                                                    // reached when all 28 lookups are non-null.
                                                                                                                    if (resetApiUrl != null)
                                                                                                                        return new FragmentDevSelfRegBinding(rootLayout, apiUrl, apiUrlSetup, apiUrlTitle, appbar, bioRegistration, bioRegistrationQueuedBtn, bioRegistrationReset, bioRegistrationSetup, bioRegistrationSuccessBtn, bioRegistrationTitle, bkkAudio, bkkAudioReset, bkkAudioSetup, bkkAudioSuccessBtn, bkkAudioTitle, bkkPhoto, bkkPhotoCopy, bkkPhotoCopyTitle, bkkPhotoResetButton, bkkPhotoSessionError, bkkPhotoSessionErrorTitle, bkkPhotoSetup, bkkPhotoSuccessBtn, bkkPhotoTitle, rootLayout, isUseNfcMock, isUsePassportMock, linearLayout, resetApiUrl);
                                                                                                                    // Executes only when resetApiUrl is null, because
                                                                                                                    // the unbraced if above returns otherwise. From
                                                                                                                    // here, control falls out of every enclosing block
                                                                                                                    // to the throw.
                                                                                                                    i = R.id.reset_api_url;
                                                                                                                } else {
                                                                                                                    i = R.id.linear_layout;
                                                                                                                }
                                                                                                            } else {
                                                                                                                i = R.id.is_use_passport_mock;
                                                                                                            }
                                                                                                        } else {
                                                                                                            i = R.id.is_use_nfc_mock;
                                                                                                        }
                                                                                                    } else {
                                                                                                        i = R.id.bkk_photo_title;
                                                                                                    }
                                                                                                } else {
                                                                                                    i = R.id.bkk_photo_success_btn;
                                                                                                }
                                                                                            } else {
                                                                                                i = R.id.bkk_photo_setup;
                                                                                            }
                                                                                        } else {
                                                                                            i = R.id.bkk_photo_session_error_title;
                                                                                        }
                                                                                    } else {
                                                                                        i = R.id.bkk_photo_session_error;
                                                                                    }
                                                                                } else {
                                                                                    i = R.id.bkk_photo_reset_button;
                                                                                }
                                                                            } else {
                                                                                i = R.id.bkk_photo_copy_title;
                                                                            }
                                                                        } else {
                                                                            i = R.id.bkk_photo_copy;
                                                                        }
                                                                    } else {
                                                                        // Each else branch pairs with the if at the same
                                                                        // depth and records the id that if tested. Here that
                                                                        // is bkk_photo, whose absence skips the whole
                                                                        // bkk_photo group and everything after it.
                                                                        i = R.id.bkk_photo;
                                                                    }
                                                                } else {
                                                                    i = R.id.bkk_audio_title;
                                                                }
                                                            } else {
                                                                i = R.id.bkk_audio_success_btn;
                                                            }
                                                        } else {
                                                            i = R.id.bkk_audio_setup;
                                                        }
                                                    } else {
                                                        i = R.id.bkk_audio_reset;
                                                    }
                                                } else {
                                                    i = R.id.bkk_audio;
                                                }
                                            } else {
                                                i = R.id.bio_registration_title;
                                            }
                                        } else {
                                            i = R.id.bio_registration_success_btn;
                                        }
                                    } else {
                                        i = R.id.bio_registration_setup;
                                    }
                                } else {
                                    i = R.id.bio_registration_reset;
                                }
                            } else {
                                i = R.id.bio_registration_queued_btn;
                            }
                        } else {
                            i = R.id.bio_registration;
                        }
                    } else {
                        // Covers only the case where the include view itself is absent; this
                        // method does not look inside the include.
                        i = R.id.appbar;
                    }
                } else {
                    i = R.id.api_url_title;
                }
            } else {
                i = R.id.api_url_setup;
            }
        } else {
            // The outermost failure, reached when api_url is missing, including when view has no
            // children to search.
            i = R.id.api_url;
        }
        // getResourceName turns the numeric id into the package:type/entry form, so the message
        // names the layout id instead of an integer. For a missing bkk_photo the name ends in
        // id/bkk_photo.
        String resourceName = view.getResources().getResourceName(i);
        // NullPointerException carries the message "Missing required view with ID: " plus that
        // name. Only the first failing id is reported; later ids in the chain may also be missing
        // and go unmentioned.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to LinearLayout and returns the same
     * root that was given to bind.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
