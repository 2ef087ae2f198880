/*
 * Gathers typed references to the widgets of a LinearLayout-rooted form: text inputs with their
 * labels, switches, a radio group and buttons, plus the nested appbar binding. The static bind
 * method searches the given root for each id in a fixed order. Only once every lookup succeeds
 * does it pass all references to the private constructor, which just stores them. The first absent
 * id stops the search, and bind throws a NullPointerException naming it. The root view is kept
 * twice, as root behind getRoot() and as the public rootLayout field.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

/**
 * Fields are final and set once, so a binding stays tied to the views it was created with;
 * re-inflating the layout calls for another bind.
 */
public final class FragmentDevUserInfoSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Binding built from the appbar view, not the view itself; widgets inside the appbar are
     * reached through it.
     */
    @NonNull
    public final WidgetAppbarV2Binding appbar;

    @NonNull
    public final AppCompatButton clearRegStatusEbsExpiredAt;

    /**
     * Found with an id from ru.rt.omni_ui.R rather than the imported R, so the layout's view must
     * carry that id.
     */
    @NonNull
    public final LinearLayout content;

    /**
     * Same object as root: bind casts the root view and passes it for both parameters.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Switch fields are typed as the framework Switch class, so the layout must use that class or
     * a subclass at these ids, or bind fails with a ClassCastException when assigning the lookup
     * result.
     */
    @NonNull
    public final Switch personComplete;

    /**
     * Each EditText has a TextView label beside it; both must exist, since a missing label aborts
     * bind the same way a missing input does.
     */
    @NonNull
    public final EditText personEmail;

    @NonNull
    public final TextView personEmailTitle;

    @NonNull
    public final EditText personFirstname;

    @NonNull
    public final TextView personFirstnameTitle;

    @NonNull
    public final Switch personIsCustom;

    @NonNull
    public final EditText personLastname;

    @NonNull
    public final TextView personLastnameTitle;

    @NonNull
    public final EditText personMiddlename;

    @NonNull
    public final TextView personMiddlenameTitle;

    @NonNull
    public final EditText personPhone;

    @NonNull
    public final TextView personPhoneTitle;

    @NonNull
    public final AppCompatButton personSave;

    @NonNull
    public final TextView personTitle;

    @NonNull
    public final TextView regStatusEbsExpiredAt;

    @NonNull
    public final Switch regStatusIsCustom;

    @NonNull
    public final Switch regStatusIsEbs;

    @NonNull
    public final Switch regStatusIsEsia;

    @NonNull
    public final AppCompatButton regStatusSave;

    /**
     * Only the RadioGroup itself is bound; none of its buttons get fields here, so code wanting
     * them must look inside this group.
     */
    @NonNull
    public final RadioGroup regStatusSelfregContainer;

    @NonNull
    public final TextView regStatusTitle;

    /**
     * Takes twenty-six arguments in the same order bind supplies them; as many share a type,
     * swapping two in a call would still compile yet wire fields to the wrong views.
     */
    private FragmentDevUserInfoSettingsBinding(@NonNull LinearLayout root,
                                               @NonNull WidgetAppbarV2Binding appbar,
                                               @NonNull AppCompatButton clearRegStatusEbsExpiredAt,
                                               @NonNull LinearLayout content,
                                               @NonNull LinearLayout rootLayout,
                                               @NonNull Switch personComplete,
                                               @NonNull EditText personEmail,
                                               @NonNull TextView personEmailTitle,
                                               @NonNull EditText personFirstname,
                                               @NonNull TextView personFirstnameTitle,
                                               @NonNull Switch personIsCustom,
                                               @NonNull EditText personLastname,
                                               @NonNull TextView personLastnameTitle,
                                               @NonNull EditText personMiddlename,
                                               @NonNull TextView personMiddlenameTitle,
                                               @NonNull EditText personPhone,
                                               @NonNull TextView personPhoneTitle,
                                               @NonNull AppCompatButton personSave,
                                               @NonNull TextView personTitle,
                                               @NonNull TextView regStatusEbsExpiredAt,
                                               @NonNull Switch regStatusIsCustom,
                                               @NonNull Switch regStatusIsEbs,
                                               @NonNull Switch regStatusIsEsia,
                                               @NonNull AppCompatButton regStatusSave,
                                               @NonNull RadioGroup regStatusSelfregContainer,
                                               @NonNull TextView regStatusTitle) {
        this.root = root;
        this.appbar = appbar;
        this.clearRegStatusEbsExpiredAt = clearRegStatusEbsExpiredAt;
        this.content = content;
        this.rootLayout = rootLayout;
        this.personComplete = personComplete;
        this.personEmail = personEmail;
        this.personEmailTitle = personEmailTitle;
        this.personFirstname = personFirstname;
        this.personFirstnameTitle = personFirstnameTitle;
        this.personIsCustom = personIsCustom;
        this.personLastname = personLastname;
        this.personLastnameTitle = personLastnameTitle;
        this.personMiddlename = personMiddlename;
        this.personMiddlenameTitle = personMiddlenameTitle;
        this.personPhone = personPhone;
        this.personPhoneTitle = personPhoneTitle;
        this.personSave = personSave;
        this.personTitle = personTitle;
        this.regStatusEbsExpiredAt = regStatusEbsExpiredAt;
        this.regStatusIsCustom = regStatusIsCustom;
        this.regStatusIsEbs = regStatusIsEbs;
        this.regStatusIsEsia = regStatusIsEsia;
        this.regStatusSave = regStatusSave;
        this.regStatusSelfregContainer = regStatusSelfregContainer;
        this.regStatusTitle = regStatusTitle;
    }

    /**
     * Returns the view passed to bind, which is also what rootLayout holds.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Precondition: rootView is a LinearLayout with a view of the declared class for every id
     * below. Lookups run in the order written, and the first null ends the block with that id
     * reported. For example, with both person_email and reg_status_title absent, the message names
     * person_email. The root cast comes right after the content lookup, so a root of another type
     * fails there with a ClassCastException rather than the NullPointerException.
     */
    @NonNull
    public static FragmentDevUserInfoSettingsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is reported below.
        int id;
        // The labeled block is left either by the final return or by a break, which resumes after
        // the closing brace with id still holding the id that failed.
        missingId: {
            id = R.id.appbar;
            // findChildViewById returns null when no view under rootView has this id; null is the
            // only failure checked.
            View appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }
            // Built only after the null check passes, so the appbar binding never wraps a missing
            // view.
            WidgetAppbarV2Binding binding_appbar = WidgetAppbarV2Binding.bind(appbar);

            id = R.id.clear_reg_status_ebs_expired_at;
            AppCompatButton clearRegStatusEbsExpiredAt = ViewBindings.findChildViewById(rootView, id);
            if (clearRegStatusEbsExpiredAt == null) {
                break missingId;
            }

            id = ru.rt.omni_ui.R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The root is not searched for but cast directly, with no null check since bind
            // requires a non-null view; it becomes rootLayout.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.person_complete;
            Switch personComplete = ViewBindings.findChildViewById(rootView, id);
            if (personComplete == null) {
                break missingId;
            }

            id = R.id.person_email;
            EditText personEmail = ViewBindings.findChildViewById(rootView, id);
            if (personEmail == null) {
                break missingId;
            }

            id = R.id.person_email_title;
            TextView personEmailTitle = ViewBindings.findChildViewById(rootView, id);
            if (personEmailTitle == null) {
                break missingId;
            }

            id = R.id.person_firstname;
            EditText personFirstname = ViewBindings.findChildViewById(rootView, id);
            if (personFirstname == null) {
                break missingId;
            }

            id = R.id.person_firstname_title;
            TextView personFirstnameTitle = ViewBindings.findChildViewById(rootView, id);
            if (personFirstnameTitle == null) {
                break missingId;
            }

            id = R.id.person_is_custom;
            Switch personIsCustom = ViewBindings.findChildViewById(rootView, id);
            if (personIsCustom == null) {
                break missingId;
            }

            id = R.id.person_lastname;
            EditText personLastname = ViewBindings.findChildViewById(rootView, id);
            if (personLastname == null) {
                break missingId;
            }

            id = R.id.person_lastname_title;
            TextView personLastnameTitle = ViewBindings.findChildViewById(rootView, id);
            if (personLastnameTitle == null) {
                break missingId;
            }

            id = R.id.person_middlename;
            EditText personMiddlename = ViewBindings.findChildViewById(rootView, id);
            if (personMiddlename == null) {
                break missingId;
            }

            id = R.id.person_middlename_title;
            TextView personMiddlenameTitle = ViewBindings.findChildViewById(rootView, id);
            if (personMiddlenameTitle == null) {
                break missingId;
            }

            id = R.id.person_phone;
            EditText personPhone = ViewBindings.findChildViewById(rootView, id);
            if (personPhone == null) {
                break missingId;
            }

            id = R.id.person_phone_title;
            TextView personPhoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (personPhoneTitle == null) {
                break missingId;
            }

            id = R.id.person_save;
            AppCompatButton personSave = ViewBindings.findChildViewById(rootView, id);
            if (personSave == null) {
                break missingId;
            }

            id = R.id.person_title;
            TextView personTitle = ViewBindings.findChildViewById(rootView, id);
            if (personTitle == null) {
                break missingId;
            }

            id = R.id.reg_status_ebs_expired_at;
            TextView regStatusEbsExpiredAt = ViewBindings.findChildViewById(rootView, id);
            if (regStatusEbsExpiredAt == null) {
                break missingId;
            }

            id = R.id.reg_status_is_custom;
            Switch regStatusIsCustom = ViewBindings.findChildViewById(rootView, id);
            if (regStatusIsCustom == null) {
                break missingId;
            }

            id = R.id.reg_status_is_ebs;
            Switch regStatusIsEbs = ViewBindings.findChildViewById(rootView, id);
            if (regStatusIsEbs == null) {
                break missingId;
            }

            id = R.id.reg_status_is_esia;
            Switch regStatusIsEsia = ViewBindings.findChildViewById(rootView, id);
            if (regStatusIsEsia == null) {
                break missingId;
            }

            id = R.id.reg_status_save;
            AppCompatButton regStatusSave = ViewBindings.findChildViewById(rootView, id);
            if (regStatusSave == null) {
                break missingId;
            }

            id = R.id.reg_status_selfreg_container;
            // A plain ViewGroup of another class at this id would fail the implicit cast to
            // RadioGroup on assignment.
            RadioGroup regStatusSelfregContainer = ViewBindings.findChildViewById(rootView, id);
            if (regStatusSelfregContainer == null) {
                break missingId;
            }

            id = R.id.reg_status_title;
            TextView regStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (regStatusTitle == null) {
                break missingId;
            }

            // The root is cast once more for the root field, so root and rootLayout are the same
            // LinearLayout.
            return new FragmentDevUserInfoSettingsBinding((LinearLayout) rootView, binding_appbar,
                    clearRegStatusEbsExpiredAt, content, rootLayout, personComplete, personEmail,
                    personEmailTitle, personFirstname, personFirstnameTitle, personIsCustom,
                    personLastname, personLastnameTitle, personMiddlename, personMiddlenameTitle,
                    personPhone, personPhoneTitle, personSave, personTitle, regStatusEbsExpiredAt,
                    regStatusIsCustom, regStatusIsEbs, regStatusIsEsia, regStatusSave,
                    regStatusSelfregContainer, regStatusTitle);
        }
        // Reached only via a break. getResourceName gives the id's package:type/entry name, so a
        // missing person_phone shows as a name ending in id/person_phone rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers of bind need not catch it; the message ends with the name from the
        // line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
