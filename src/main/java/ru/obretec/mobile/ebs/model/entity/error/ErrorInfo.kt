/*
 * Describes one full-screen error or status page as a single parcelable value: title, message or
 * linked description, up to three buttons with their actions, an image or raw animation, and
 * analytics data in eventInfo. Factory functions in the companion each return a preset, usually by
 * overriding a few constructor defaults and leaving the rest alone. Button behaviour is carried as
 * IErrorScreenButtonAction values, either ErrorScreenButtonAction constants or objects such as
 * OpenContactSupportScreen and OpenWebUrl. Three factories start from createCommonRefreshError and
 * change it with copy, so edits to that preset reach them too. No state is shared: each call
 * builds a new instance.
 */
package ru.obretec.mobile.ebs.model.entity.error

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.logging.api.enums.SelfRegScreenType
import ru.obretec.ebs.core.logging.api.models.EventCategory
import ru.obretec.ebs.core.logging.api.models.InitializationEventCategory
import ru.obretec.ebs.core.logging.api.models.InitializationEventSubcategory
import ru.obretec.ebs.core.logging.api.models.InitializationEventSubcategory2
import ru.obretec.ebs.core.logging.api.models.ProfileEventCategory
import ru.obretec.ebs.core.logging.api.models.ServiceEventCategory
import ru.obretec.ebs.core.logging.api.models.VerificationEventCategory
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegTerminateException
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.main.Description
import ru.obretec.mobile.ebs.model.entity.main.LinkText
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * Parcelable data class holding every setting a screen needs, so the whole configuration can
 * travel in a Bundle or arguments as one object. The defaults set the baseline every factory
 * builds on. The primary button is shown with an empty resource id and an OpenContactSupportScreen
 * action. The secondary and text buttons are hidden with null actions. The image is
 * cat_error_image, animType is INFINITE and there is no eventInfo. So a factory that shows a
 * button without setting its action keeps these defaults. showTextButton is the only var among the
 * constructor properties, and every other property is read-only.
 */
@Parcelize
data class ErrorInfo(
    @StringRes val titleResId: Int = 0,
    val titleText: String = "",
    @StringRes val messageResId: Int = 0,
    val description: Description? = null,
    val descriptionArgs: List<String> = emptyList(),
    val descriptionLinkAction: IErrorScreenButtonAction? = null,

    @StringRes val primaryButtonResId: Int = 0,
    val primaryButtonText: String = "",
    @DrawableRes val primaryButtonBackground: Int = R.drawable.primary_button_background,
    @DrawableRes val secondaryButtonBackground: Int = R.drawable.secondary_button_background,
    @DrawableRes val primaryButtonTextColor: Int = R.color.color_text_white_kit,
    val showPrimaryButton: Boolean = true,
    val primaryButtonAction: IErrorScreenButtonAction? = OpenContactSupportScreen(),

    @StringRes val secondaryButtonResId: Int = 0,
    @DrawableRes val secondaryButtonTextColor: Int = R.color.color_blue_blue_kit,
    val secondaryButtonText: String = "",
    val showSecondaryButton: Boolean = false,
    val secondaryButtonAction: IErrorScreenButtonAction? = null,
    val needToShowLoaderOnClickButton: Boolean = false,

    val textButtonText: String = "",
    @StringRes val textButtonTextRes: Int = 0,
    val textButtonAction: IErrorScreenButtonAction? = null,
    var showTextButton: Boolean = false,

    @DrawableRes val imageResId: Int = R.drawable.cat_error_image,

    @RawRes val animRawResId: Int? = null,
    val animType: AnimType = AnimType.INFINITE,

    val additionList: List<String> = listOf(),
    val isVisibleAbortButton: Boolean = false,
    val isNeedCloseApp: Boolean = false,

    val showBackBtn: Boolean = false,

    val eventInfo: ErrorScreenEventInfo? = null

) : Parcelable {
    // Every factory returns a fresh ErrorInfo, so callers may keep the result or copy it without
    // affecting later calls. Resource ids left at 0 mean the factory supplied no value for that
    // field. The event ids and click labels passed to ErrorScreenEventInfo are plain string
    // literals, so each one has to be changed at its own factory.
    companion object{
        /**
         * Exit variant of the MFO verification error. It shares its title, message and image with
         * createMfoReturnError and differs only in the button label, the CLOSE_APP action and
         * event id "2.73". showSecondaryButton = false repeats the default, so only the primary
         * button is shown.
         */
        fun createMfoExitError(): ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.error_mfo_verification_title,
                messageResId = R.string.error_mfo_verification_description,
                primaryButtonResId = R.string.error_mfo_verification_exit_primary_btn_text,
                primaryButtonAction = ErrorScreenButtonAction.CLOSE_APP,
                showSecondaryButton = false,
                imageResId = R.drawable.broken_chain_error,
                animType = AnimType.INFINITE,
                eventInfo = ErrorScreenEventInfo(
                    actionClick = EventActionClick("exit"),
                    eventId = "2.73"
                )
            )
        }

        /**
         * Return variant of the same MFO screen. The primary button gets OpenWebUrl(returnUrl), so
         * the caller decides where the user is sent. The value is passed through unchanged and not
         * checked here. The event id "2.72" and the "return" click label tell it apart from the
         * exit variant in analytics.
         */
        fun createMfoReturnError(returnUrl: String): ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.error_mfo_verification_title,
                messageResId = R.string.error_mfo_verification_description,
                primaryButtonResId = R.string.error_mfo_verification_return_primary_btn_text,
                primaryButtonAction = OpenWebUrl(returnUrl),
                showSecondaryButton = false,
                imageResId = R.drawable.broken_chain_error,
                animType = AnimType.INFINITE,
                eventInfo = ErrorScreenEventInfo(
                    actionClick = EventActionClick("return"),
                    eventId = "2.72"
                )
            )
        }

        /**
         * Two flags choose the preset. isPermissionDenied switches the primary label, the action
         * (BACK_TO_BANK_APP or CLOSE_APP) and the actionClick label together, so the three always
         * agree. isShowStartScreen only adds the initialization category and the AUTHORIZATION
         * fragment tag to the event. Example: (true, false) gives the permission-denied label,
         * BACK_TO_BANK_APP, a "return" click, and a null category and fragmentTag. The support
         * button uses OpenContactSupportScreen(closeApp = true).
         */
        fun createNeedUpdateAppError(isPermissionDenied: Boolean, isShowStartScreen: Boolean = false) : ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.error_screen_need_update_app_title,
                messageResId = R.string.error_screen_need_update_app_message,
                primaryButtonResId = if (isPermissionDenied) R.string.error_screen_permission_denied_secondary_button
                                        else R.string.error_screen_need_update_app_primary_button,
                primaryButtonAction = if (isPermissionDenied) ErrorScreenButtonAction.BACK_TO_BANK_APP
                                        else ErrorScreenButtonAction.CLOSE_APP,
                imageResId = R.drawable.egg_error_image,
                secondaryButtonResId = R.string.error_screen_common_button,
                showSecondaryButton = true,
                secondaryButtonAction = OpenContactSupportScreen(closeApp = true),
                animType = AnimType.INFINITE,
                eventInfo = ErrorScreenEventInfo(
                    category = if (isShowStartScreen) InitializationEventCategory(
                        eventSubcategory = InitializationEventSubcategory.Primary,
                        eventSubcategory2 = InitializationEventSubcategory2.Authorization
                    ) else null,
                    fragmentTag = if (isShowStartScreen) FragmentFeature.AUTHORIZATION else null,
                    actionClick = if (isPermissionDenied)
                        EventActionClick("return", R.string.error_screen_permission_denied_secondary_button)
                        else EventActionClick("exit", R.string.error_screen_need_update_app_primary_button),
                    actionClick2 = EventActionClick("support"),
                    eventId = "3.65",
                )
            )
        }

        /**
         * The description is a TextWithMultiLink with two LinkText entries, each carrying its own
         * action: contact support, or OpenWebUrl with a fixed address. Both use the blue link
         * colour and sit inside the message string resource. descriptionLinkAction stays null
         * here, since the actions travel inside the links. Analytics go under
         * VerificationEventCategory with the VERIFICATION fragment tag and id "2.20".
         */
        fun createBiometricNotRegisteredError(): ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.error_screen_biometric_image_not_registered_title,
                description = Description.TextWithMultiLink(
                    listOf(
                        LinkText(
                            R.string.error_screen_biometric_image_not_registered_message_support_link,
                            OpenContactSupportScreen()
                        ),
                        LinkText(
                            R.string.error_screen_biometric_image_not_registered_message_ebs_link,
                            OpenWebUrl("http://obdafen.ru/")
                        )
                    ),
                    R.color.color_blue_blue_kit,
                    R.string.error_screen_biometric_image_not_registered_message
                ),
                primaryButtonResId = R.string.error_view_button_return_to_bank,
                primaryButtonAction = ErrorScreenButtonAction.BACK_TO_BANK_APP,
                imageResId = R.drawable.rabbit_error_image,
                animType = AnimType.INFINITE,
                eventInfo = ErrorScreenEventInfo(
                    category = VerificationEventCategory(),
                    fragmentTag = FragmentFeature.VERIFICATION,
                    actionClick = EventActionClick("return"),
                    eventId = "2.20"
                )
            )
        }
        /**
         * With isBackToBankAppVisible true, the single button reads "return to bank" and runs
         * BACK_TO_BANK_APP. With false, it reads "go to main" and runs OPEN_MAIN_SCREEN. The
         * analytics click label stays "return" in both cases, with event id "2.15".
         */
        fun createAccountNotConfirmedError(isBackToBankAppVisible: Boolean) : ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.error_screen_account_not_confirmed_title,
                messageResId = R.string.error_screen_account_not_confirmed_message,
                primaryButtonResId = if (isBackToBankAppVisible)
                    R.string.error_view_button_return_to_bank
                else
                    R.string.error_view_button_goto_main,
                primaryButtonAction = if (isBackToBankAppVisible)
                    ErrorScreenButtonAction.BACK_TO_BANK_APP
                else
                    ErrorScreenButtonAction.OPEN_MAIN_SCREEN,
                imageResId = R.drawable.photo_error_image,
                animType = AnimType.INFINITE,
                eventInfo = ErrorScreenEventInfo(
                    actionClick = EventActionClick("return"),
                    eventId = "2.15"
                )
            )
        }

        /**
         * The description link has link = null and its click goes through descriptionLinkAction,
         * which opens contact support. The primary "back" button is shown only when
         * isShowAuthorizationScreen is true. It keeps the default OpenContactSupportScreen action,
         * because primaryButtonAction is not set. The secondary button always opens the main
         * screen. No eventInfo is attached.
         */
        fun createOrgNotFoundError(isShowAuthorizationScreen: Boolean): ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.error_view__org_not_found_title,
                description = Description.TextWithLink(
                    R.string.error_view__org_not_found_message_link_text,
                    R.color.color_blue_blue_kit,
                    link = null,
                    messageResId = R.string.error_view__org_not_found_message
                ),
                descriptionLinkAction = OpenContactSupportScreen(),
                imageResId = R.drawable.rabbit_error_image,
                animType = AnimType.INFINITE,
                primaryButtonResId = R.string.error_view_button_back,
                showPrimaryButton = isShowAuthorizationScreen,
                secondaryButtonResId = R.string.error_view_button_goto_main,
                showSecondaryButton = true,
                secondaryButtonAction = ErrorScreenButtonAction.OPEN_MAIN_SCREEN,
            )
        }

        /**
         * Only the secondary "go to main" button is shown, and it uses OPEN_MAIN_SCREEN.
         * createParentPermissionError has the same layout but uses the self-registration variant
         * of that action. There is no analytics data.
         */
        fun createParentChildNotLinkedError(): ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.err_parent_and_child_not_linked_title,
                messageResId = R.string.err_parent_and_child_not_linked_message,
                imageResId = R.drawable.ic_child_card,
                animType = AnimType.INFINITE,
                showPrimaryButton = false,
                secondaryButtonResId = R.string.error_view_button_goto_main,
                showSecondaryButton = true,
                secondaryButtonAction = ErrorScreenButtonAction.OPEN_MAIN_SCREEN
            )
        }

        /**
         * Same button layout as createParentChildNotLinkedError. The difference is
         * OPEN_MAIN_SCREEN_FROM_SELF_REG on the secondary button, the title and message texts, and
         * the birdhouse image.
         */
        fun createParentPermissionError(): ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.err_parent_permission_title,
                messageResId = R.string.err_parent_permission_message,
                imageResId = R.drawable.birdhouse_error,
                animType = AnimType.INFINITE,
                showPrimaryButton = false,
                secondaryButtonResId = R.string.error_view_button_goto_main,
                showSecondaryButton = true,
                secondaryButtonAction = ErrorScreenButtonAction.OPEN_MAIN_SCREEN_FROM_SELF_REG
            )
        }

        /**
         * Passport photo failure during self-registration. The primary button opens passport
         * editing and the secondary button opens system settings, both as self-registration
         * actions. isVisibleAbortButton adds an abort control. It shares its title with
         * createPhotoPermissionError, but that preset has no abort control and sends the secondary
         * button to the main screen.
         */
        fun createPassportPhotoError(): ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.fragment_bio_photo_ebs_error_title,
                messageResId = R.string.fragment_bio_passport_photo_ebs_error_message,
                primaryButtonResId = R.string.fragment_bio_passport_photo_ebs_error_primary_button_text,
                primaryButtonAction = ErrorScreenButtonAction.OPEN_EDIT_PASSPORT_SCREEN_SELF_REG,
                secondaryButtonResId = R.string.fragment_bio_passport_photo_ebs_error_secondary_button_text,
                imageResId = R.drawable.camera_permission_error_image,
                secondaryButtonAction = ErrorScreenButtonAction.OPEN_SYSTEM_SETTINGS_SCREEN_FROM_SELF_REG,
                showSecondaryButton = true,
                animType = AnimType.INFINITE,
                isVisibleAbortButton = true
            )
        }

        /**
         * Camera permission error inside self-registration. The primary button goes to system
         * settings and the secondary to the main screen, both as FROM_SELF_REG actions. The abort
         * button stays hidden and no eventInfo is attached.
         */
        fun createPhotoPermissionError(): ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.fragment_bio_photo_ebs_error_title,
                messageResId = R.string.fragment_bio_photo_ebs_error_message,
                primaryButtonResId = R.string.fragment_bio_photo_ebs_error_primary_button_text,
                primaryButtonAction = ErrorScreenButtonAction.OPEN_SYSTEM_SETTINGS_SCREEN_FROM_SELF_REG,
                secondaryButtonResId = R.string.error_view_button_goto_main,
                imageResId = R.drawable.camera_permission_error_image,
                secondaryButtonAction = ErrorScreenButtonAction.OPEN_MAIN_SCREEN_FROM_SELF_REG,
                showSecondaryButton = true,
                animType = AnimType.INFINITE
            )
        }

        /**
         * Microphone error. The secondary "continue without voice" button is shown only when
         * isVerification is true. It has no action set, so it stays null. This is the only preset
         * that sets needToShowLoaderOnClickButton. The click labels "settings" and "without_voice"
         * are reported under id "6.45" whether or not the second button is visible.
         */
        fun createVoiceError(isVerification: Boolean): ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.fragment_bio_start_voice_ebs_error_title,
                messageResId = R.string.fragment_bio_start_voice_ebs_error_message,
                primaryButtonResId = R.string.fragment_bio_start_voice_ebs_error_primary_button_text,
                primaryButtonAction = ErrorScreenButtonAction.OPEN_SYSTEM_SETTINGS_SCREEN_FROM_SELF_REG,
                secondaryButtonResId = R.string.fragment_bio_start_voice_ebs_error_secondary_button_text,
                imageResId = R.drawable.microphone_error_image,
                showSecondaryButton = isVerification,
                needToShowLoaderOnClickButton = true,
                animType = AnimType.INFINITE,
                isVisibleAbortButton = true,
                eventInfo = ErrorScreenEventInfo(
                    actionClick = EventActionClick("settings"),
                    actionClick2 = EventActionClick("without_voice"),
                    eventId = "6.45",
                )
            )
        }

        /**
         * Primary button hidden, so the only action is the secondary self-registration settings
         * button. imageResId is set to cat_error_image, which matches the constructor default.
         */
        fun createPassportPhotoSecondaryError(): ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.fragment_bio_photo_ebs_error_title,
                messageResId = R.string.fragment_bio_passport_photo_ebs_error_message,
                showPrimaryButton = false,
                secondaryButtonResId = R.string.fragment_bio_passport_photo_ebs_error_secondary_button_text,
                secondaryButtonAction = ErrorScreenButtonAction.OPEN_SYSTEM_SETTINGS_SCREEN_FROM_SELF_REG,
                showSecondaryButton = true,
                imageResId = R.drawable.cat_error_image,
                animType = AnimType.INFINITE
            )
        }

        /**
         * Camera-permission screen for the verification flow. It uses the plain
         * OPEN_SYSTEM_SETTINGS_SCREEN action rather than the self-registration variant. The
         * secondary "back" button runs ABORT_VERIFICATION. The microphone twin,
         * createVoiceSettingsAbortError, differs only in its texts and image.
         */
        fun createPhotoSettingsAbortError(): ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.fragment_bio_photo_ebs_error_title,
                messageResId = R.string.fragment_bio_photo_ebs_error_message,
                primaryButtonResId = R.string.fragment_bio_photo_ebs_error_primary_button_text,
                primaryButtonAction = ErrorScreenButtonAction.OPEN_SYSTEM_SETTINGS_SCREEN,
                secondaryButtonResId = R.string.error_view_button_back,
                imageResId = R.drawable.camera_permission_error_image,
                secondaryButtonAction = ErrorScreenButtonAction.ABORT_VERIFICATION,
                showSecondaryButton = true,
                animType = AnimType.INFINITE
            )
        }

        /**
         * Microphone counterpart of createPhotoSettingsAbortError: the same two actions, with
         * voice texts and the microphone image.
         */
        fun createVoiceSettingsAbortError(): ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.fragment_bio_start_voice_ebs_error_title,
                messageResId = R.string.fragment_bio_start_voice_ebs_error_message,
                primaryButtonResId = R.string.fragment_bio_start_voice_ebs_error_primary_button_text,
                primaryButtonAction = ErrorScreenButtonAction.OPEN_SYSTEM_SETTINGS_SCREEN,
                secondaryButtonResId = R.string.error_view_button_back,
                imageResId = R.drawable.microphone_error_image,
                secondaryButtonAction = ErrorScreenButtonAction.ABORT_VERIFICATION,
                showSecondaryButton = true,
                animType = AnimType.INFINITE
            )
        }

        /**
         * No primary or secondary button is visible. The only control is the text button with the
         * refresh label, and its textButtonAction stays at the null default. There is no
         * eventInfo.
         */
        fun createPinCodeEquivalentError(): ErrorInfo{
            return ErrorInfo(
                titleResId = R.string.pin_code_equivalent_error_title,
                messageResId = R.string.pin_code_equivalent_error_description,
                showPrimaryButton = false,
                imageResId = R.drawable.ic_pin_code_equivalent,
                animType = AnimType.INFINITE,
                textButtonTextRes = R.string.error_screen_common_refresh_btn_text,
                showTextButton = true
            )
        }


        /**
         * Blocked self-registration screen, used outside the self-registration action set. The
         * secondary button runs OPEN_MAIN_SCREEN and the text button runs
         * OPEN_MAP_PARTNERS_SCREEN. eventInfo sets only actionClick2 "main-page" under id "5.32",
         * so no label is given here for the partners-map text button.
         */
        fun createBlockedError(): ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.self_reg_err_blocked_title,
                messageResId = R.string.self_reg_err_blocked_message,
                showPrimaryButton = false,
                secondaryButtonResId = R.string.error_view_button_goto_main,
                showSecondaryButton = true,
                secondaryButtonAction = ErrorScreenButtonAction.OPEN_MAIN_SCREEN,
                textButtonTextRes = R.string.self_reg_err_blocked_primary_button,
                textButtonAction = ErrorScreenButtonAction.OPEN_MAP_PARTNERS_SCREEN,
                showTextButton = true,
                imageResId = R.drawable.self_reg_blocked_error_image,
                animType = AnimType.INFINITE,
                eventInfo = ErrorScreenEventInfo(
                    eventId = "5.32",
                    actionClick2 = EventActionClick("main-page")
                )
            )
        }

        /**
         * Shows a raw animation via animRawResId. imageResId keeps its default, so whichever of
         * the two the screen prefers decides what appears. The primary "try again" button keeps
         * the default OpenContactSupportScreen action, and the secondary button has no action
         * (null). Clicks are labelled "retry" and "continue" under "5.40".
         */
        fun createPassportNfcError(): ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.self_reg_err_passport_nfc_title,
                messageResId = R.string.self_reg_err_passport_nfc_message,
                primaryButtonResId = R.string.common_error_try_again_button,
                secondaryButtonResId = R.string.self_reg_err_passport_nfc_second_action,
                showSecondaryButton = true,
                animRawResId = R.raw.anim_error_scan_nfc_passport,
                animType = AnimType.INFINITE,
                isVisibleAbortButton = true,
                eventInfo = ErrorScreenEventInfo(
                    eventId = "5.40",
                    actionClick = EventActionClick("retry"),
                    actionClick2 = EventActionClick("continue"),
                )
            )
        }

        /**
         * Timeout screen whose only button is the refresh text button. Its textButtonAction is
         * null, while the support link in the description opens contact support. The event uses
         * actionClick4 "retry" and actionClick3 "support", the latter with the link's text
         * resource. The same slot pairing appears in createRetryError and createResetSupportError.
         */
        fun createRequestTimeoutError(): ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.error_screen_request_timeout_title,
                description = Description.TextWithLink(
                    R.string.error_screen_request_timeout_link_text,
                    R.color.color_blue_blue_kit,
                    link = null,
                    messageResId = R.string.error_screen_request_timeout_message
                ),
                descriptionLinkAction = OpenContactSupportScreen(),
                showPrimaryButton = false,
                textButtonTextRes = R.string.error_screen_request_timeout_btn_text,
                showTextButton = true,
                imageResId = R.drawable.cat_error_image,
                animType = AnimType.INFINITE,
                eventInfo = ErrorScreenEventInfo(
                    eventId = "3.54",
                    actionClick4 = EventActionClick("retry"),
                    actionClick3 = EventActionClick(
                        "support", R.string.error_screen_request_timeout_link_text)
                ),
            )
        }

        /**
         * Sets secondaryButtonResId = 0 explicitly, which is the default, and leaves the secondary
         * button hidden. The primary button keeps the default OpenContactSupportScreen action
         * under its own label. No eventInfo.
         */
        fun createDelegatedAccessDeniedError(): ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.self_reg_err_delegated_access_denied_title,
                messageResId = R.string.self_reg_err_delegated_access_denied_msg,
                primaryButtonResId = R.string.self_reg_err_delegated_access_denied_btn,
                secondaryButtonResId = 0,
                animType = AnimType.INFINITE,
            )
        }

        /**
         * Chooses texts, image and event id from the biometric type.
         */
        fun createBioFailedError(bioType: BioType?): ErrorInfo {
            // Only the two photo-based BioType values count as a photo error. Any other value,
            // including null, takes the combined photo-and-voice branch. Example: null gives
            // isPhotoError = false, the general title, photo_and_vioce_error_image and event id
            // "5.85". STANDARD_PHOTO_AND_PASS gives the photo title, photo_error_image and "5.86".
            val isPhotoError = bioType == BioType.SIMPLIFIED_ONLY_PHOTO
                || bioType == BioType.STANDARD_PHOTO_AND_PASS
            // Both branches share the message, the retake button (STOP_SELF_REG_AND_START_AGAIN)
            // and the self-registration "go to main" secondary button.
            return ErrorInfo(
                titleResId = if (isPhotoError)
                    R.string.self_reg_bio_photo_failed_err_title
                    else R.string.self_reg_bio_failed_err_title,
                messageResId = R.string.self_reg_bio_failed_err_message,
                primaryButtonResId = R.string.self_reg_err_button_retake,
                primaryButtonAction = ErrorScreenButtonAction.STOP_SELF_REG_AND_START_AGAIN,
                secondaryButtonResId = R.string.error_view_button_goto_main,
                showSecondaryButton = true,
                secondaryButtonAction = ErrorScreenButtonAction.OPEN_MAIN_SCREEN_FROM_SELF_REG,
                imageResId = if (isPhotoError)
                    R.drawable.photo_error_image
                    else R.drawable.photo_and_vioce_error_image,
                animType = AnimType.INFINITE,
                eventInfo = ErrorScreenEventInfo(
                    eventId = if (isPhotoError) "5.86" else "5.85",
                    actionClick = EventActionClick("retry"),
                    actionClick2 = EventActionClick("main-page"),
                )
            )
        }

        /**
         * Same texts, image and event id "5.32" as createBlockedError. It differs in one way.
         * Both actions use the self-registration variants of "main screen" and "partners map".
         * The primary button is hidden there as well.
         */
        fun createBlockedPartnersError() : ErrorInfo {
            // Keeps the same eventInfo as createBlockedError, so analytics for the two screens
            // cannot be told apart by event id or labels.
            return ErrorInfo(
                titleResId = R.string.self_reg_err_blocked_title,
                messageResId = R.string.self_reg_err_blocked_message,
                showPrimaryButton = false,
                secondaryButtonResId = R.string.error_view_button_goto_main,
                showSecondaryButton = true,
                secondaryButtonAction = ErrorScreenButtonAction.OPEN_MAIN_SCREEN_FROM_SELF_REG,
                textButtonTextRes = R.string.self_reg_err_blocked_primary_button,
                textButtonAction = ErrorScreenButtonAction.OPEN_MAP_PARTNERS_FROM_SELF_REG_SCREEN,
                showTextButton = true,
                imageResId = R.drawable.self_reg_blocked_error_image,
                animType = AnimType.INFINITE,
                eventInfo = ErrorScreenEventInfo(
                    eventId = "5.32",
                    actionClick2 = EventActionClick("main-page")
                )
            )
        }

        /**
         * The only preset that uses titleText instead of a title resource. The caller passes a
         * ready-made string, and titleResId stays 0. The primary button keeps the default support
         * action and the secondary action is null. A raw connection-lost animation and the abort
         * control are shown.
         */
        fun createNfcConnectionLostError(titleWithPercent: String): ErrorInfo {
            return ErrorInfo(
                titleText = titleWithPercent,
                messageResId = R.string.self_reg_err_passport_nfc_connection_lost_description,
                primaryButtonResId = R.string.self_reg_err_passport_nfc_connection_lost_primary_action,
                secondaryButtonResId = R.string.self_reg_err_passport_nfc_connection_lost_secondary_action,
                showSecondaryButton = true,
                secondaryButtonAction = null,
                animRawResId = R.raw.anim_failed_connection,
                animType = AnimType.INFINITE,
                isVisibleAbortButton = true
            )
        }

        /**
         * Three controls plus abort. The primary "try again" button keeps the default
         * OpenContactSupportScreen action and the secondary has a null action. The text button
         * opens the partners map in self-registration. Event "5.39" fills actionClick,
         * actionClick2 and actionClick5 with "retry", "continue" and "reset".
         */
        fun createDateKeyError() : ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.self_reg_err_passport_date_key_title,
                messageResId = R.string.self_reg_err_passport_date_key_message,
                primaryButtonResId = R.string.common_error_try_again_button,
                secondaryButtonResId = R.string.self_reg_err_passport_date_key_sec_action,
                showSecondaryButton = true,
                secondaryButtonAction = null,
                imageResId = R.drawable.cat_error_image,
                animType = AnimType.INFINITE,
                textButtonAction = ErrorScreenButtonAction.OPEN_MAP_PARTNERS_FROM_SELF_REG_SCREEN,
                textButtonTextRes = R.string.self_reg_err_passport_date_key_text_btn,
                showTextButton = true,
                isVisibleAbortButton = true,
                eventInfo = ErrorScreenEventInfo(
                    eventId = "5.39",
                    actionClick = EventActionClick("retry"),
                    actionClick2 = EventActionClick("continue"),
                    actionClick5 = EventActionClick("reset")
                )
            )
        }

        /**
         * The screen type only affects analytics; all texts and actions are the same for every
         * input.
         */
        fun createSelfRegScreenError(screenType: SelfRegScreenType? = null) : ErrorInfo {
            // PHOTO maps to "5.54", VOICE to "5.54a", and any other value, including the default
            // null, to null.
            val eventId = when(screenType) {
                SelfRegScreenType.PHOTO -> "5.54"
                SelfRegScreenType.VOICE -> "5.54a"
                else -> null
            }
            // With a null event id the whole eventInfo is null rather than an event without an id.
            // Example: createSelfRegScreenError() with no argument produces a screen that sends no
            // event data. The primary button runs SELF_REG_REPEAT_ACTION and the secondary returns
            // to the main screen from self-registration.
            return ErrorInfo(
                titleResId = R.string.error_screen_something_went_wrong_title,
                messageResId = R.string.self_reg_something_wrong_message,
                primaryButtonResId = R.string.common_error_try_again_button,
                primaryButtonAction = ErrorScreenButtonAction.SELF_REG_REPEAT_ACTION,
                secondaryButtonAction = ErrorScreenButtonAction.OPEN_MAIN_SCREEN_FROM_SELF_REG,
                secondaryButtonResId = R.string.error_view_button_goto_main,
                showSecondaryButton = true,
                imageResId = R.drawable.cat_error_image,
                animType = AnimType.INFINITE,
                eventInfo = if (eventId != null)
                    ErrorScreenEventInfo(
                        eventId = eventId,
                        actionClick = EventActionClick("retry"),
                        actionClick2 = EventActionClick("main-page")
                    )
                    else null
            )
        }

        /**
         * Only the secondary button is shown, and its action is left null, so what it does depends
         * on the screen that handles a null action. Analytics go under ServiceEventCategory with
         * id "14.02" and actionClick2 "return".
         */
        fun createAgreementOrganizationsError() : ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.error_view__title_agreement_organizations_required,
                messageResId = R.string.error_view__message_agreement_organizations_required,
                secondaryButtonResId = R.string.error_view__button_agreement_organizations_required,
                showSecondaryButton = true,
                showPrimaryButton = false,
                imageResId = R.drawable.cat_error_image,
                animType = AnimType.INFINITE,
                eventInfo = ErrorScreenEventInfo(
                    category = ServiceEventCategory(),
                    eventId = "14.02",
                    actionClick2 = EventActionClick("return")
                )
            )
        }

        /**
         * Chooses the description by registration type.
         */
        fun createRefusalBiometryError(selfRegType: SelfRegType?): ErrorInfo {
            // Only SelfRegType.STANDARD selects the standard-biometry text. Every other value,
            // null included, falls back to the simplified-biometry text.
            val messageResId =
                if (selfRegType == SelfRegType.STANDARD)
                    R.string.error_view_refusal_standard_biometry_description
                else R.string.error_view_refusal_simplified_biometry_description

            // The secondary "go to main" button is shown, but secondaryButtonAction is not set and
            // stays null. The event id "7.26" is the same for both description choices.
            return ErrorInfo(
                titleResId = R.string.error_view_refusal_biometry_title,
                messageResId = messageResId,
                secondaryButtonResId = R.string.error_view_button_goto_main,
                showSecondaryButton = true,
                showPrimaryButton = false,
                imageResId = R.drawable.self_reg_blocked_error_image,
                animType = AnimType.INFINITE,
                eventInfo = ErrorScreenEventInfo(
                    eventId = "7.26",
                    actionClick2 = EventActionClick("main-page")
                )
            )

        }

        /**
         * Age-limit stop screen. Its only visible control is the secondary button with
         * OPEN_MAIN_SCREEN, and there is no eventInfo.
         */
        fun createAgeLimitError(): ErrorInfo{
            return ErrorInfo(
                titleResId = R.string.err_age_limit_title,
                messageResId = R.string.err_age_limit_message,
                showPrimaryButton = false,
                secondaryButtonResId = R.string.error_view_button_goto_main,
                showSecondaryButton = true,
                secondaryButtonAction = ErrorScreenButtonAction.OPEN_MAIN_SCREEN,
                imageResId = R.drawable.birdhouse_error,
                animType = AnimType.INFINITE,
            )
        }

        /**
         * Both button actions come from the exception, so the thrower decides where "retry" and
         * "go to main" lead. The labels and event id "5.45" stay fixed. Any null action on the
         * exception passes straight into the screen.
         */
        fun createTerminateError(error: SelfRegTerminateException): ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.self_reg_terminate_err_title,
                messageResId = R.string.self_reg_terminate_err_message,
                primaryButtonResId = R.string.self_reg_terminate_err_btn,
                primaryButtonAction = error.primaryAction,
                secondaryButtonResId = R.string.error_view_button_goto_main,
                showSecondaryButton = true,
                secondaryButtonAction = error.secondaryAction,
                imageResId = R.drawable.self_reg_interrupt_error_image,
                animType = AnimType.INFINITE,
                eventInfo = ErrorScreenEventInfo(
                    eventId = "5.45",
                    actionClick = EventActionClick("retry"),
                    actionClick2 = EventActionClick("main-page"),
                )
            )
        }

        /**
         * Primary button hidden and the other two left at their hidden defaults, so this preset
         * shows no buttons at all. There is no eventInfo.
         */
        fun createSecuritySystemError(): ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.error_view__title__security_system_error,
                messageResId = R.string.error_view__message__security_system_error,
                showPrimaryButton = false,
                imageResId = R.drawable.birdhouse_error,
                animType = AnimType.INFINITE
            )
        }

        /**
         * Both buttons are shown. The primary keeps the default OpenContactSupportScreen action
         * under the no-agreement label, and the secondary "back" button has a null action.
         */
        fun createServiceAccessDeniedError(): ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.error_service_access_denied_title,
                messageResId = R.string.error_service_access_denied_msg,
                primaryButtonResId = R.string.error_auth_no_agreement_primary_btn,
                imageResId = R.drawable.birdhouse_error,
                secondaryButtonResId = R.string.error_view_button_back,
                showSecondaryButton = true,
                animType = AnimType.INFINITE
            )
        }

        /**
         * messageResId and the description's messageResId point to the same string, so the text is
         * available either way the screen renders it. The link opens contact support. The primary
         * button runs REPEAT_VERIFICATION and the secondary BACK_TO_BANK_APP. No analytics are
         * attached.
         */
        fun createBiometricRecognitionError(): ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.error_screen_biometric_recognition_error_title,
                messageResId = R.string.error_screen_biometric_recognition_error_message,
                description = Description.TextWithLink(
                    linkResId = R.string.error_screen_common_message_link_text,
                    linkTextColorId = R.color.color_blue_blue_kit,
                    link = null,
                    messageResId = R.string.error_screen_biometric_recognition_error_message
                ),
                descriptionLinkAction = OpenContactSupportScreen(),
                imageResId = R.drawable.verification_bio_recognition_error_image,
                primaryButtonResId = R.string.common_error_try_again_button,
                primaryButtonAction = ErrorScreenButtonAction.REPEAT_VERIFICATION,
                secondaryButtonResId = R.string.error_view_button_return_to_bank,
                showSecondaryButton = true,
                secondaryButtonAction = ErrorScreenButtonAction.BACK_TO_BANK_APP,
                animType = AnimType.INFINITE
            )
        }

        /**
         * The primary "try again" button keeps the default support action, and the secondary
         * "back" button has none (null).
         */
        fun createActivationInterruptedError(): ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.error_service_activation_interrupted_title,
                messageResId = R.string.error_service_activation_interrupted_msg,
                primaryButtonResId = R.string.common_error_try_again_button,
                showSecondaryButton = true,
                secondaryButtonResId = R.string.error_view_button_back,
                imageResId = R.drawable.self_reg_interrupt_error_image,
                animType = AnimType.INFINITE
            )
        }

        /**
         * The primary button carries the reset-settings label from certificate registration but
         * keeps the default OpenContactSupportScreen action. It is the only visible button.
         */
        fun createCommonError(): ErrorInfo{
            return ErrorInfo(
                titleResId = R.string.common_error_title,
                messageResId = R.string.common_error_msg,
                primaryButtonResId = R.string.certificate_registration__reset_settings,
                imageResId = R.drawable.cat_error_image,
                animType = AnimType.INFINITE
            )
        }

        /**
         * Empty service list placeholder: no visible buttons and no analytics, only title, message
         * and the rabbit image.
         */
        fun createServiceListEmptyError(): ErrorInfo{
            return ErrorInfo(
                titleResId = R.string.service_list_empty_error_view_title,
                messageResId = R.string.service_list_empty_error_view_message,
                showPrimaryButton = false,
                imageResId = R.drawable.rabbit_error_image,
                animType = AnimType.INFINITE
            )
        }

        /**
         * The only preset that passes reverseField = true to OpenContactSupportScreen, from the
         * description link. The primary "try again" button keeps the default support action. The
         * secondary button opens the main screen. Event "12.09" labels three slots: support link,
         * retry and main page.
         */
        fun createSomethingWrongError(): ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.error_screen_something_went_wrong_title,
                description = Description.TextWithLink(
                    linkResId = R.string.error_screen_common_message_link_text,
                    linkTextColorId = R.color.color_blue_blue_kit,
                    link = null,
                    messageResId = R.string.error_screen_common_message
                ),
                primaryButtonResId = R.string.common_error_try_again_button,
                descriptionLinkAction = OpenContactSupportScreen(reverseField = true),
                secondaryButtonResId = R.string.error_view_button_goto_main,
                showSecondaryButton = true,
                secondaryButtonAction = ErrorScreenButtonAction.OPEN_MAIN_SCREEN,
                imageResId = R.drawable.cat_error_image,
                animType = AnimType.INFINITE,
                eventInfo = ErrorScreenEventInfo(
                    eventId = "12.09",
                    actionClick3 = EventActionClick("support", R.string.error_screen_common_message_link_text),
                    actionClick = EventActionClick("retry"),
                    actionClick2 = EventActionClick("main-page")
                )
            )
        }

        /**
         * Built from createCommonRefreshError, keeping its title, description, support link and
         * refresh text button.
         */
        fun createRetryError(isVisibleRepeatBtn: Boolean = false): ErrorInfo {
            // with plus copy overrides only the listed fields. isVisibleRepeatBtn hides the
            // secondary button when true. Example: createRetryError(true) gives
            // showSecondaryButton = false, so the refresh text button is the only visible button.
            // The default false shows both. The new eventInfo "14.07" replaces the base preset's
            // null.
            return with(createCommonRefreshError()) {
                copy(
                    showPrimaryButton = false,
                    secondaryButtonResId = R.string.error_view_button_goto_main,
                    showSecondaryButton = !isVisibleRepeatBtn,
                    secondaryButtonAction = ErrorScreenButtonAction.OPEN_MAIN_SCREEN,
                    eventInfo = ErrorScreenEventInfo(
                        actionClick2 = EventActionClick("main-page"),
                        actionClick4 = EventActionClick("retry"),
                        actionClick3 = EventActionClick("support",
                            R.string.error_screen_common_message_link_text),
                        eventId = "14.07"
                    )
                )
            }
        }

        /**
         * Text button only, with the refresh label and a null action. The event carries a fixed
         * errorText literal instead of a resource, alongside actionClick4 "retry" under "3.36".
         * The title and message match createCommonError.
         */
        fun createNoInternetError(): ErrorInfo{
            return ErrorInfo(
                titleResId = R.string.common_error_title,
                messageResId = R.string.common_error_msg,
                showPrimaryButton = false,
                textButtonTextRes = R.string.common_error_btn,
                showTextButton = true,
                imageResId = R.drawable.cat_error_image,
                animType = AnimType.INFINITE,
                eventInfo = ErrorScreenEventInfo(
                    eventId = "3.36",
                    actionClick4 = EventActionClick("retry"),
                    errorText = "Нет интернета"
                )
            )
        }

        /**
         * Only the secondary OPEN_MAIN_SCREEN button is visible, with a document image and no
         * analytics.
         */
        fun createBirthCertificateError(): ErrorInfo{
            return ErrorInfo(
                titleResId = R.string.err_confirm_birth_certificate_title,
                messageResId = R.string.err_confirm_birth_certificate_message,
                showPrimaryButton = false,
                secondaryButtonResId = R.string.error_view_button_goto_main,
                secondaryButtonAction = ErrorScreenButtonAction.OPEN_MAIN_SCREEN,
                showSecondaryButton = true,
                imageResId = R.drawable.ic_incorrect_documents,
                animType = AnimType.INFINITE
            )
        }

        /**
         * Derived from createCommonRefreshError: the primary button is hidden and the abort
         * control shown. The refresh text button and support link come from the base. The event
         * "14.05" adds actionClick5 "reset" with the toolbar skip label, next to the support and
         * retry slots.
         */
        fun createResetSupportError(): ErrorInfo{
            return with(createCommonRefreshError()){
                copy(
                    showPrimaryButton = false,
                    isVisibleAbortButton = true,
                    eventInfo = ErrorScreenEventInfo(
                        category = ServiceEventCategory(),
                        actionClick3 = EventActionClick("support",
                            R.string.error_screen_common_message_link_text),
                        actionClick4 = EventActionClick("retry"),
                        actionClick5 = EventActionClick("reset", R.string.self_reg_toolbar_skip_button),
                        eventId = "14.05",
                    )
                )
            }
        }

        /**
         * Success placeholder rather than an error, built on the same class. A bttnTextRes of 0,
         * the default, keeps the text button hidden. Any other id shows it without an action. The
         * primary button runs BACK_TO_APP_SETTINGS. screenAnalyticsKey is passed as the first
         * positional argument of ErrorScreenEventInfo, with needSendAnalytics = false.
         */
        fun createSuccessPlaceholderError(bttnTextRes: Int = 0, screenAnalyticsKey: String): ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.data_check_success_placeholder_title,
                messageResId = R.string.data_check_success_placeholder_message,
                primaryButtonResId = R.string.action_back_to_setting,
                primaryButtonAction = ErrorScreenButtonAction.BACK_TO_APP_SETTINGS,
                showPrimaryButton = true,
                textButtonTextRes = bttnTextRes,
                showTextButton = bttnTextRes != 0,
                imageResId = R.drawable.thumbs_up_image,
                animType = AnimType.INFINITE,
                eventInfo = ErrorScreenEventInfo(screenAnalyticsKey, needSendAnalytics = false)
            )
        }

        /**
         * Derived from createCommonRefreshError. It shows the secondary "go to main" button, but
         * its action is still the base's null. The event "14.01" records only the retry text
         * button, with its refresh label.
         */
        fun createRefreshError(): ErrorInfo{
            return with(createCommonRefreshError()){
                copy(
                    showPrimaryButton = false,
                    secondaryButtonResId = R.string.error_view_button_goto_main,
                    showSecondaryButton = true,
                    eventInfo = ErrorScreenEventInfo(
                        category = ServiceEventCategory(),
                        actionClick4 = EventActionClick("retry", R.string.error_screen_common_refresh_btn_text),
                        eventId = "14.01",
                    )
                )
            }
        }

        /**
         * The caller's category is reused after withSubcategories is called with subcategory2 =
         * null. Only the self-registration "go to main" button is shown. The event id is
         * "ERR-005", unlike the numeric ids elsewhere.
         */
        fun createComeBackLaterError(eventCategory: EventCategory): ErrorInfo{
            return ErrorInfo(
                titleResId = R.string.self_reg_err_come_back_later_title,
                messageResId = R.string.self_reg_err_come_back_later_message,
                secondaryButtonResId = R.string.error_view_button_goto_main,
                secondaryButtonAction = ErrorScreenButtonAction.OPEN_MAIN_SCREEN_FROM_SELF_REG,
                showSecondaryButton = true,
                showPrimaryButton = false,
                imageResId = R.drawable.cat_waiting_error_image,
                animType = AnimType.INFINITE,
                eventInfo = ErrorScreenEventInfo(
                    category = eventCategory.withSubcategories(subcategory2 = null),
                    actionClick2 = EventActionClick("main-page"),
                    eventId = "ERR-005"
                )
            )
        }

        /**
         * secondaryButtonResId is set while showSecondaryButton stays false, so only the refresh
         * text button (null action) is visible. The image keeps the default. Analytics go under
         * ServiceEventCategory with "14.06".
         */
        fun createDataUnavailableError(): ErrorInfo{
            return ErrorInfo(
                titleResId = R.string.error_screen_something_went_wrong_title,
                messageResId = R.string.error_data_temporarily_unavailable_description,
                secondaryButtonResId = R.string.error_view_button_goto_main,
                showSecondaryButton = false,
                textButtonTextRes = R.string.error_screen_common_refresh_btn_text,
                showTextButton = true,
                showPrimaryButton = false,
                animType = AnimType.INFINITE,
                eventInfo = ErrorScreenEventInfo(
                    category = ServiceEventCategory(),
                    actionClick4 = EventActionClick("retry"),
                    eventId = "14.06",
                )
            )
        }

        /**
         * The same title and linked description as createSomethingWrongRefreshError, plus a
         * visible "go to main" secondary button. No eventInfo is attached.
         */
        fun createSomethingWrongSupportError(): ErrorInfo{
            return ErrorInfo(
                titleResId = R.string.error_screen_something_went_wrong_title,
                description = Description.TextWithLink(
                    linkResId = R.string.error_screen_common_message_link_text,
                    linkTextColorId = R.color.color_blue_blue_kit,
                    link = null,
                    messageResId = R.string.error_screen_common_message
                ),
                descriptionLinkAction = OpenContactSupportScreen(),
                showPrimaryButton = false,
                secondaryButtonResId = R.string.error_view_button_goto_main,
                secondaryButtonAction = ErrorScreenButtonAction.OPEN_MAIN_SCREEN,
                showSecondaryButton = true,
                textButtonTextRes = R.string.error_screen_common_refresh_btn_text,
                showTextButton = true,
                imageResId = R.drawable.cat_error_image,
                animType = AnimType.INFINITE,
            )
        }

        /**
         * The description has a link with link = null, and descriptionLinkAction is not set, so
         * neither the link nor the action opens anything from this preset. The image keeps the
         * default. The event is reported under ProfileEventCategory as "9.217".
         */
        fun createDeleteDeviceError(): ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.error_screen_something_went_wrong_title,
                description = Description.TextWithLink(
                    linkResId = R.string.error_screen_request_timeout_link_text,
                    linkTextColorId = R.color.color_blue_blue_kit,
                    link = null,
                    messageResId = R.string.error_view_delete_device_description
                ),
                showPrimaryButton = false,
                secondaryButtonResId = R.string.error_view_button_goto_main,
                secondaryButtonAction = ErrorScreenButtonAction.OPEN_MAIN_SCREEN,
                showSecondaryButton = true,
                animType = AnimType.INFINITE,
                eventInfo = ErrorScreenEventInfo(
                    category = ProfileEventCategory(),
                    actionClick2 = EventActionClick("main-page"),
                    eventId = "9.217"
                )
            )
        }

        /**
         * The link in the description is the caller's lambda rather than an
         * IErrorScreenButtonAction, so the support click runs code supplied by the caller. The
         * primary button closes the app and no eventInfo is set. animType is left at its INFINITE
         * default.
         */
        fun createUnauthorizedMessageError(
            onUnauthorizedSupportLinkClick: () -> Unit
        ) = ErrorInfo(
            titleResId = R.string.send_message_title_text,
            description = Description.TextWithLink(
                linkResId = R.string.send_message_unauthorized_description_link,
                linkTextColorId = R.color.color_blue_blue_kit,
                messageResId = R.string.send_message_unauthorized_description_text,
                link = onUnauthorizedSupportLinkClick
            ),
            primaryButtonResId = R.string.dlg_close_app_btn_positive,
            primaryButtonAction = ErrorScreenButtonAction.CLOSE_APP,
            showPrimaryButton = true,
            imageResId = R.drawable.ic_send_support_request
        )

        /**
         * Single-button screen: "return to bank" runs BACK_TO_BANK_APP and is reported as "return"
         * under "2.11". createProvideAccessMainError uses the same texts for the self-registration
         * flow.
         */
        fun createProvideAccessError() : ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.error_screen_provide_access_title,
                messageResId = R.string.error_screen_provide_access_description,
                primaryButtonResId = R.string.error_view_button_return_to_bank,
                primaryButtonAction = ErrorScreenButtonAction.BACK_TO_BANK_APP,
                showPrimaryButton = true,
                imageResId = R.drawable.rabbit_error_image,
                animType = AnimType.INFINITE,
                eventInfo = ErrorScreenEventInfo(
                    actionClick = EventActionClick("return"),
                    eventId = "2.11"
                )
            )
        }

        /**
         * The "back" button runs CANCEL_VERIFICATION. The event goes under
         * VerificationEventCategory as "2.16", without the fragment tag that
         * createBiometricNotRegisteredError sets.
         */
        fun createInterruptedVerificationError() : ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.error_view_verification_interrupted_title,
                messageResId = R.string.error_view_verification_interrupted_message,
                primaryButtonResId = R.string.error_view_button_back,
                primaryButtonAction = ErrorScreenButtonAction.CANCEL_VERIFICATION,
                showPrimaryButton = true,
                imageResId = R.drawable.self_reg_interrupt_error_image,
                animType = AnimType.INFINITE,
                eventInfo = ErrorScreenEventInfo(
                    category = VerificationEventCategory(),
                    actionClick = EventActionClick("return"),
                    eventId = "2.16"
                )
            )
        }

        /**
         * Same title and message as createProvideAccessError, but the only button is the
         * self-registration "go to main". It is reported as "main-page" under "5.35".
         */
        fun createProvideAccessMainError() : ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.error_screen_provide_access_title,
                messageResId = R.string.error_screen_provide_access_description,
                showPrimaryButton = false,
                secondaryButtonResId = R.string.error_view_button_goto_main,
                secondaryButtonAction = ErrorScreenButtonAction.OPEN_MAIN_SCREEN_FROM_SELF_REG,
                showSecondaryButton = true,
                imageResId = R.drawable.cat_error_image,
                animType = AnimType.INFINITE,
                eventInfo = ErrorScreenEventInfo(
                    actionClick2 = EventActionClick("main-page"),
                    eventId = "5.35"
                )
            )
        }

        /**
         * The same vpn message resource appears in messageResId and inside the description, whose
         * link runs the caller's openSupport lambda. The primary button keeps the default support
         * action and the "continue" secondary has a null action. They are labelled "settings" and
         * "continue" under "3.13".
         */
        fun createVpnConnectedError(
            openSupport: () -> Unit
        ) = ErrorInfo(
            titleResId = R.string.vpn_connected_error_title,
            messageResId = R.string.vpn_connected_error_message,
            description = Description.TextWithLink(
                linkResId = R.string.error_screen_common_message_link_text,
                linkTextColorId = R.color.color_blue_blue_kit,
                messageResId = R.string.vpn_connected_error_message,
                link = openSupport
            ),
            primaryButtonResId = R.string.vpn_connected_error_primary_btn_text,
            secondaryButtonResId = R.string.dlg_continue,
            showSecondaryButton = true,
            imageResId = R.drawable.vpn_connected_error,
            eventInfo = ErrorScreenEventInfo(
                actionClick = EventActionClick("settings"),
                actionClick2 = EventActionClick("continue"),
                eventId = "3.13"
            )

        )
        /**
         * isShowStartScreen true gives a "back" button with BACK_TO_BANK_APP. False gives the
         * permission label with OPEN_SYSTEM_SETTINGS_SCREEN. The label and action always switch
         * together. No analytics.
         */
        fun createPhoneStatePermissionError(isShowStartScreen: Boolean) : ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.error_screen_phone_state_permission_denied_title,
                messageResId = R.string.error_screen_phone_state_permission_denied_message,
                primaryButtonResId = if (isShowStartScreen) R.string.error_view_button_back
                                        else R.string.error_screen_phone_state_permission_denied_primary_button,
                primaryButtonAction = if (isShowStartScreen) ErrorScreenButtonAction.BACK_TO_BANK_APP
                                        else ErrorScreenButtonAction.OPEN_SYSTEM_SETTINGS_SCREEN,
                imageResId = R.drawable.error_screen_phone_permisson_denied_image,
                animType = AnimType.INFINITE
            )
        }

        /**
         * Waiting screen with no visible buttons. The event carries id "2.22" with
         * needSendAnalytics = false. animType is left at its default.
         */
        fun createWaitingAppCheckError(): ErrorInfo{
            return ErrorInfo(
                titleResId = R.string.waiting_app_check_text,
                messageResId = R.string.waiting_app_check_message,
                showPrimaryButton = false,
                imageResId = R.drawable.ic_waiting,
                eventInfo = ErrorScreenEventInfo(
                    eventId = "2.22",
                    needSendAnalytics = false
                )
            )
        }

        /**
         * Empty list placeholder with no buttons. Its eventInfo holds only the id "11.38", so the
         * other event fields keep their defaults.
         */
        fun createCbsEmptyError(): ErrorInfo{
            return ErrorInfo(
                titleResId = R.string.service_list_empty_cbs_title,
                messageResId = R.string.service_list_empty_cbs_description,
                showPrimaryButton = false,
                imageResId = R.drawable.rabbit_error_image,
                animType = AnimType.INFINITE,
                eventInfo = ErrorScreenEventInfo(
                    eventId = "11.38"
                )
            )
        }

        /**
         * Processing placeholder with no buttons and an event "9.82" marked needSendAnalytics =
         * false. createProcessingInfoError shares its title and image but not its message.
         */
        fun createProcessingDataError(): ErrorInfo{
            return ErrorInfo(
                titleResId = R.string.processing_data_text,
                messageResId = R.string.wait_check_processing_message,
                showPrimaryButton = false,
                imageResId = R.drawable.ic_waiting,
                animType = AnimType.INFINITE,
                eventInfo = ErrorScreenEventInfo(
                    eventId = "9.82",
                    needSendAnalytics = false,
                )
            )
        }

        /**
         * Both main buttons are shown. The "continue" primary keeps the default
         * OpenContactSupportScreen action, and "deactivate" runs
         * CHANGE_CHECK_SUM_NEGATIVE_APPROVE. The integrity-files text button appears only when
         * isNegativeButtonVisible is true.
         */
        fun createChecksumChangedError(
            eventCategory: EventCategory,
            isNegativeButtonVisible: Boolean = false,
        ): ErrorInfo {
            // The event uses the caller's category as given, with id "3.10", and needSendAnalytics
            // = false for every argument combination.
            return ErrorInfo(
                titleResId = R.string.msg_env_check_sum_changed_title,
                messageResId = R.string.msg_env_check_sum_changed_message,
                primaryButtonResId = R.string.dlg_continue,
                showPrimaryButton = true,
                secondaryButtonResId = R.string.dlg_deactivate,
                showSecondaryButton = true,
                secondaryButtonAction = ErrorScreenButtonAction.CHANGE_CHECK_SUM_NEGATIVE_APPROVE,
                textButtonTextRes = R.string.frag_check_integrity_show_failed_files,
                textButtonAction = ErrorScreenButtonAction.OPEN_INTEGRITY_FILES,
                showTextButton = isNegativeButtonVisible,
                imageResId = R.drawable.ic_env_sum_changed,
                animType = AnimType.INFINITE,
                eventInfo = ErrorScreenEventInfo(
                    eventId = "3.10",
                    category = eventCategory,
                    actionClick = EventActionClick("continue"),
                    actionClick2 = EventActionClick("deactivate"),
                    needSendAnalytics = false
                )
            )
        }

        /**
         * The caller's category is narrowed through withSubcategories with fixed initialization
         * subcategories. The event carries id "3.48" but no click labels, because there are no
         * buttons.
         */
        fun createProcessingInfoError(eventCategory: EventCategory): ErrorInfo{
            return ErrorInfo(
                titleResId = R.string.processing_data_text,
                messageResId = R.string.wait_processing_message,
                showPrimaryButton = false,
                imageResId = R.drawable.ic_waiting,
                animType = AnimType.INFINITE,
                eventInfo = ErrorScreenEventInfo(
                    eventId = "3.48",
                    category = eventCategory.withSubcategories(
                        InitializationEventSubcategory.WaitingProcessInfo,
                        InitializationEventSubcategory2.Infotecs
                    ),
                )
            )
        }

        /**
         * Login-canceled screen with a single primary button. It keeps the default
         * OpenContactSupportScreen action and no eventInfo. The two following presets use the same
         * button label and image.
         */
        fun createEsiaCanceledError(): ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.error_esia_login_canceled_title,
                messageResId = R.string.error_esia_login_canceled_description,
                primaryButtonResId = R.string.gosuslugi_button_text,
                imageResId = R.drawable.birdhouse_error,
                animType = AnimType.INFINITE
            )
        }
        /**
         * Same layout as createEsiaCanceledError, plus event "3.45" with actionClick "auth_esia".
         */
        fun createEsiaAccessDeniedError(): ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.error_esia_login_access_denied_title,
                messageResId = R.string.error_esia_login_access_denied_description,
                primaryButtonResId = R.string.gosuslugi_button_text,
                imageResId = R.drawable.birdhouse_error,
                animType = AnimType.INFINITE,
                eventInfo = ErrorScreenEventInfo(
                    eventId = "3.45",
                    actionClick = EventActionClick("auth_esia")
                )
            )
        }

        /**
         * Same layout again. Its event holds only the id "3.82", without a click label.
         */
        fun createEsiaNotConfirmedError(): ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.error_esia_login_not_confirmed_title,
                messageResId = R.string.error_esia_login_not_confirmed_description,
                primaryButtonResId = R.string.gosuslugi_button_text,
                imageResId = R.drawable.birdhouse_error,
                animType = AnimType.INFINITE,
                eventInfo = ErrorScreenEventInfo(
                    eventId = "3.82"
                )
            )
        }

        /**
         * Text-button-only variant of the generic "something went wrong" screen. The refresh
         * button has a null action and the description link opens contact support. No eventInfo.
         */
        fun createSomethingWrongRefreshError(): ErrorInfo{
            return ErrorInfo(
                titleResId = R.string.error_screen_something_went_wrong_title,
                description = Description.TextWithLink(
                    linkResId = R.string.error_screen_common_message_link_text,
                    linkTextColorId = R.color.color_blue_blue_kit,
                    link = null,
                    messageResId = R.string.error_screen_common_message
                ),
                showPrimaryButton = false,
                textButtonTextRes = R.string.error_screen_common_refresh_btn_text,
                descriptionLinkAction = OpenContactSupportScreen(),
                showTextButton = true,
                imageResId = R.drawable.cat_error_image,
                animType = AnimType.INFINITE,
            )
        }

        /**
         * Base preset reused by createRetryError, createResetSupportError and createRefreshError.
         * On its own it still shows the primary button with resource id 0 and the default support
         * action, because showPrimaryButton is not set here. The image is the default cat. Every
         * derived preset hides the primary button.
         */
        fun createCommonRefreshError(): ErrorInfo{
            return ErrorInfo(
                titleResId = R.string.error_screen_common_title,
                description = Description.TextWithLink(
                    linkResId = R.string.error_screen_common_message_link_text,
                    linkTextColorId = R.color.color_blue_blue_kit,
                    link = null,
                    messageResId = R.string.error_screen_common_message
                ),
                textButtonTextRes = R.string.error_screen_common_refresh_btn_text,
                descriptionLinkAction = OpenContactSupportScreen(),
                showTextButton = true,
                animType = AnimType.INFINITE,
            )
        }

        /**
         * Crypto initialization failure. The primary button and the description link both lead out
         * of the app: CLOSE_APP, and OpenContactSupportScreen(closeApp = true). The event "3.64"
         * records the "exit" click.
         */
        fun createCryptoCoreError(): ErrorInfo{
            return ErrorInfo(
                titleResId = R.string.error_init_crypto_core_title,
                description = Description.TextWithLink(
                    linkResId = R.string.error_screen_request_timeout_link_text,
                    linkTextColorId = R.color.color_blue_blue_kit,
                    link = null,
                    messageResId = R.string.error_init_crypto_core_description
                ),
                primaryButtonResId = R.string.error_view_button_exit_from_app,
                primaryButtonAction = ErrorScreenButtonAction.CLOSE_APP,
                descriptionLinkAction = OpenContactSupportScreen(closeApp = true),
                animType = AnimType.INFINITE,
                imageResId = R.drawable.broken_chain_error,
                eventInfo = ErrorScreenEventInfo(
                    eventId = "3.64",
                    actionClick = EventActionClick("exit")
                )
            )
        }

        /**
         * hasManagers switches the primary label and action together, either BACK_TO_BANK_APP or
         * CLOSE_APP. isNegativeButtonVisible shows the integrity-files text button and also picks
         * the event. Example: (true, false) gives BACK_TO_BANK_APP, a hidden text button, id
         * "3.59" and needSendAnalytics = true. (false, true) gives CLOSE_APP, a visible text
         * button, "9.84" and no sending. animType is left at its default.
         */
        fun createAppSecurityError(hasManagers: Boolean, isNegativeButtonVisible: Boolean = false): ErrorInfo {
            return ErrorInfo(
                titleResId = R.string.msg_err_app_sec_1_title,
                messageResId = R.string.msg_err_app_sec_1,
                primaryButtonResId = if (hasManagers) R.string.error_screen_permission_denied_secondary_button
                                        else R.string.error_view_button_exit_from_app,
                primaryButtonAction = if (hasManagers) ErrorScreenButtonAction.BACK_TO_BANK_APP
                                        else ErrorScreenButtonAction.CLOSE_APP,
                secondaryButtonAction = OpenContactSupportScreen(closeApp = true),
                secondaryButtonResId = R.string.error_screen_common_button,
                showSecondaryButton = true,
                textButtonTextRes = R.string.frag_check_integrity_show_failed_files,
                showTextButton = isNegativeButtonVisible,
                textButtonAction = ErrorScreenButtonAction.OPEN_INTEGRITY_FILES,
                imageResId = R.drawable.broken_chain_error,
                eventInfo = ErrorScreenEventInfo(
                    eventId = if (isNegativeButtonVisible) "9.84" else "3.59",
                    needSendAnalytics = !isNegativeButtonVisible
                )
            )
        }
    }
}
