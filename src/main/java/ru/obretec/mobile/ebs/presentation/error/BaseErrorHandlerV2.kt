/*
 * Turns a failure raised in the verification, self-registration or security flows into an
 * ErrorInfo that describes an error screen: title, message, image or animation, buttons with their
 * actions, and analytics event data. handleError forwards to mapError, which routes first by
 * exception type and, for EbsException, by its code string, into builders such as ebsError,
 * esiaError, skziError, selfRegError, audioError and photoError. Three inputs steer the choice:
 * isFromBank swaps in return-to-bank texts and buttons, isNfcError picks images and button texts
 * in several builders, and prevErrorInfo is reused only when no type matches. canRecover later
 * reads the chosen ErrorInfo back, so the primary action that withRetryActions sets also decides
 * whether recovery is allowed. Most builders are open, so a subclass can replace the mapping for
 * one family of errors and keep the rest.
 */
package ru.obretec.mobile.ebs.presentation.error

import com.esiasdk.android.EsiaErrorResponse
import java.net.ConnectException
import ru.obretec.ebs.common.ext.base.isOneOf
import ru.obretec.ebs.common.network.InternetConnectionException
import ru.obretec.ebs.core.exception.EbsException
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor
import ru.obretec.ebs.core.logging.api.models.InitializationEventSubcategory2
import ru.obretec.ebs.core.oldcore.api.app.exception.BlockedRegistrationIllegalStateException
import ru.obretec.ebs.core.oldcore.api.app.exception.BlockedUserException
import ru.obretec.ebs.core.oldcore.api.app.exception.VerificationByEbsSdkException
import ru.obretec.ebs.core.oldcore.api.expanse.exception.MajorAppVersionExpanseException
import ru.obretec.ebs.core.oldcore.api.expanse.exception.OsAppVersionExpanseException
import ru.obretec.ebs.core.oldcore.api.hashverify.exception.HashVerifyException
import ru.obretec.ebs.security.skzi.api.ChangeCheckSumException
import ru.obretec.ebs.security.skzi.api.IntegrityCheckFailedSkziException
import ru.obretec.ebs.security.skzi.api.LoadCASkziException
import ru.obretec.ebs.security.skzi.api.LoadCRLSkziException
import ru.obretec.ebs.security.skzi.api.NotVerifySkziException
import ru.obretec.ebs.security.skzi.api.RegistrationFailedSkziException
import ru.obretec.ebs.security.skzi.api.SkziException
import ru.obretec.mobile.ebs.domain.self_reg.exception.BkkAudioException
import ru.obretec.mobile.ebs.domain.self_reg.exception.BkkFullAudioException
import ru.obretec.mobile.ebs.domain.self_reg.exception.BkkPhotoException
import ru.obretec.mobile.ebs.domain.self_reg.exception.NotExpectedResultMRTWebSocketException
import ru.obretec.mobile.ebs.domain.self_reg.exception.PassportReadingResultRequestException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegAgreementException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegAttemptsExhaustedException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegBioException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegBlockedException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegPassportDataKeyException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegPassportNFCAvailableException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegPassportNFCDisabledException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegPassportNFCException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegServiceException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegTerminateException
import ru.obretec.mobile.ebs.domain.self_reg.exception.WebsocketPassportDataInvalidException
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenEventInfo
import ru.obretec.mobile.ebs.model.entity.error.EventActionClick
import ru.obretec.mobile.ebs.model.entity.error.OpenContactSupportScreen
import ru.obretec.mobile.ebs.model.entity.main.Description

/**
 * Of the two dependencies, initCategoryProvider is read only to categorise the checksum-changed
 * screen in skziError, and savingMetricsInteractor is used only through its categoryProvider for
 * the self-registration screens in selfRegError and agreementError.
 */
open class BaseErrorHandlerV2(
    private val initCategoryProvider: IInitializationCategoryProvider,
    private val savingMetricsInteractor: ISavingMetricsInteractor
) : IErrorHandlerV2 {

    /**
     * Passes every argument to mapError unchanged. Because mapError is open, a subclass override
     * of it also takes effect here.
     */
    override fun handleError(t: Throwable, isNfcError: Boolean, isFromBank: Boolean, prevErrorInfo: ErrorInfo?, forceEsiaError: Boolean): ErrorInfo {
        return mapError(
            error = t,
            isNfcError = isNfcError,
            isFromBank = isFromBank,
            prevErrorInfo = prevErrorInfo,
            forceEsiaError = forceEsiaError,
        )
    }

    /**
     * Built once when the handler is constructed and returned as the same instance by the else
     * branches of selfRegError and serviceError. Its primary button repeats self-registration and
     * its secondary button leaves to the main screen, so it fits only self-registration failures.
     */
    private val defaultError: ErrorInfo = ErrorInfo(
        titleResId = R.string.error_screen_something_went_wrong_title,
        messageResId = R.string.self_reg_something_wrong_message,
        primaryButtonResId = R.string.common_error_try_again_button,
        primaryButtonAction = ErrorScreenButtonAction.SELF_REG_REPEAT_ACTION,
        secondaryButtonResId = R.string.error_view_button_goto_main,
        showSecondaryButton = true,
        secondaryButtonAction = ErrorScreenButtonAction.OPEN_MAIN_SCREEN_FROM_SELF_REG,
        imageResId = R.drawable.cat_error_image,
        eventInfo = ErrorScreenEventInfo(
            eventId = "6.20",
            actionClick = EventActionClick("retry"),
            actionClick2 = EventActionClick("main_page")
        ),
    )

    /**
     * Decides from the exception and from the screen already chosen for it. A
     * ChangeCheckSumException is never recoverable. Any other error is recoverable unless its
     * primary action is REPEAT_SECURITY_ACTION, which withRetryActions sets for non-bank security
     * errors. Example: a NotVerifySkziException with isFromBank false gets REPEAT_SECURITY_ACTION,
     * so this returns false; the same error with isFromBank true gets BACK_TO_BANK_APP and returns
     * true.
     */
    override fun canRecover(errorInfo: ErrorInfo, error: Throwable): Boolean {
        return if (error is ChangeCheckSumException) {
            false
        } else {
            errorInfo.primaryButtonAction != ErrorScreenButtonAction.REPEAT_SECURITY_ACTION
        }
    }

    /**
     * Each call builds its screen from the exception and flags. The order of the checks below
     * matters, because the first match returns.
     */
    open fun mapError(
        error: Throwable,
        isNfcError: Boolean,
        isFromBank: Boolean,
        prevErrorInfo: ErrorInfo?,
        forceEsiaError: Boolean
    ) : ErrorInfo {
        // An EsiaErrorResponse always gets the generic EBS screen, whatever it contains. This
        // check comes before the EbsException test, so such a response never reaches the
        // code-based routing.
        if (error is EsiaErrorResponse) {
            return defaultEbsError(isFromBank)
        }
        // Any EbsException returns here, so it never reaches the type-based when below, even if it
        // is also one of the types listed there. A code starting with "ESIA" goes to esiaError;
        // every other code goes to ebsError.
        if (error is EbsException) {
            return if (isEsiaError(error)) esiaError(error.code, isFromBank) else ebsError(error, isNfcError, isFromBank)
        }
        // A when takes the first branch that matches, so an error that is an instance of several
        // listed types gets the earlier one. Two special routes are shown: the offline screen
        // hides the primary button and shows return-to-bank as its secondary button only when
        // isFromBank is true (the res id is 0 otherwise, but hidden), and
        // VerificationByEbsSdkException and ConnectException force the non-bank generic screen
        // even for bank callers. Unmatched types reuse prevErrorInfo when one is given.
        return when (error) {
            is BlockedUserException,
            is BlockedRegistrationIllegalStateException ->
                ErrorInfo.createBlockedError()

            is InternetConnectionException -> ErrorInfo(
                titleResId = R.string.error_view__title__internet_connection,
                messageResId = R.string.error_view__message__internet_connection,
                showPrimaryButton = false,
                secondaryButtonResId = if (isFromBank) R.string.error_view_button_return_to_bank else 0,
                showSecondaryButton = isFromBank,
                secondaryButtonAction = if (isFromBank) ErrorScreenButtonAction.BACK_TO_BANK_APP else null,
                textButtonTextRes = R.string.common_error_btn,
                showTextButton = true,
                imageResId = R.drawable.cat_error_image,
            )

            is OsAppVersionExpanseException -> ErrorInfo(
                titleResId = R.string.msg_err_expanse_os_app_version_title,
                messageResId = R.string.msg_err_expanse_os_app_version_text,
                primaryButtonResId = R.string.error_view__button__goto_settings,
                primaryButtonAction = ErrorScreenButtonAction.OPEN_DEVICE_SETTINGS,
                imageResId = R.drawable.os_app_version_error_image,
                eventInfo = ErrorScreenEventInfo(
                    eventId = "3.11",
                    actionClick = EventActionClick("settings"),
                ),
            )

            is MajorAppVersionExpanseException -> ErrorInfo(
                titleResId = R.string.msg_err_expanse_major_app_version_title,
                messageResId = R.string.msg_err_expanse_major_app_version_text,
                primaryButtonResId = R.string.error_view_button_return_to_bank,
                primaryButtonAction = ErrorScreenButtonAction.BACK_TO_BANK_APP,
                imageResId = errorImage(isNfcError),
                eventInfo = ErrorScreenEventInfo(
                    eventId = "3.42",
                    actionClick = EventActionClick("retry"),
                ),
            )

            is HashVerifyException ->
                ErrorInfo.createSecuritySystemError()

            is SkziException ->
                skziError(error, isNfcError, isFromBank)

            is SelfRegException ->
                selfRegError(error)

            is BkkAudioException -> audioError(error)
            is BkkPhotoException -> photoError(error)

            is VerificationByEbsSdkException ->
                defaultEbsError(
                    isFromBank = false,
                    showTextButton = false,
                    imageResId = R.drawable.birdhouse_error
                )

            is ConnectException -> defaultEbsError(isFromBank = false)

            else -> orDefaultError(prevErrorInfo, this, isFromBank)
        }
    }

    /**
     * Builds the voice-capture failure screen. The message depends on the numeric errorCode, and
     * the title, primary button text and event id depend on whether the error is the full-audio
     * variant.
     */
    open fun audioError(error: BkkAudioException): ErrorInfo {
        // Codes are compared exactly. 104, 105, 107, 108, 109 and 110 share the rejected message,
        // and every unlisted code, including 0 and negatives, gets the unknown-or-combination
        // text.
        val errorTextResId = when (error.errorCode) {
            103L -> R.string.self_reg_bkk_audio_err_cant_send_data
            104L, 105L, 107L, 108L, 109L, 110L -> R.string.self_reg_bkk_audio_err_rejected
            106L -> R.string.self_reg_bkk_audio_err_noise_suppression
            111L -> R.string.self_reg_bkk_audio_err_wrong_length
            112L -> R.string.self_reg_bkk_audio_err_wrong_microphone
            113L -> R.string.self_reg_bkk_audio_err_microphone_overload
            114L -> R.string.self_reg_bkk_audio_err_wrong_params
            else -> R.string.self_reg_bkk_audio_err_unknown_or_combination
        }

        // Example: a BkkFullAudioException with errorCode 106 gets the full-audio title, the
        // retake button, the noise-suppression message and event "5.83". A plain BkkAudioException
        // with 106 gets the regular title, try-again and "5.39a".
        val isFullAudio = error is BkkFullAudioException
        val screenTitle = if (isFullAudio) R.string.self_reg_bkk_full_audio_err_title else R.string.self_reg_bkk_audio_err_title
        val primaryButtonTextResId = if (isFullAudio) R.string.self_reg_err_button_retake else R.string.common_error_try_again_button

        // No button actions are set here, only texts. The secondary button offers to skip voice,
        // and needToShowLoaderOnClickButton asks the screen to show a loader after a click.
        return ErrorInfo(
            titleResId = screenTitle,
            messageResId = errorTextResId,
            primaryButtonResId = primaryButtonTextResId,
            secondaryButtonResId = R.string.self_reg_bkk_audio_err_skip_voice_btn,
            showSecondaryButton = true,
            needToShowLoaderOnClickButton = true,
            imageResId = R.drawable.microphone_error_image,
            eventInfo = ErrorScreenEventInfo(
                eventId = if (isFullAudio) "5.83" else "5.39a",
                actionClick = EventActionClick("retry"),
                actionClick2 = EventActionClick("without-voice")
            )
        )
    }

    /**
     * Builds the photo-capture failure screen. Only the message varies with errorCode; the title,
     * buttons and image are fixed, and the secondary button leaves self-registration for the main
     * screen.
     */
    open fun photoError(error: BkkPhotoException): ErrorInfo {
        // Matching is by exact equality, one value per branch entry. A code that is the sum of two
        // listed values matches none and gets the unknown-or-combination message. Example: 8192 +
        // 16384 = 24576 falls to else, although each part alone would match.
        val errorMessageResId = when (error.errorCode) {
            105L, 106L, 107L -> R.string.self_reg_bkk_photo_err_cant_send_data

            111L -> R.string.self_reg_bkk_photo_err_unsupported_function

            108L -> R.string.self_reg_bkk_photo_err_cant_find_face
            109L -> R.string.self_reg_bkk_photo_err_many_faces

            // These values exceed Int range (2147483648 is larger than Int.MAX_VALUE), which is
            // one reason errorCode is compared as Long literals throughout.
            2147483648L,
            1073741824L,
            536870912L,
            268435456L -> R.string.self_reg_bkk_photo_err_img_quality

            134217728L,
            67108864L,
            33554432L,
            16777216L -> R.string.self_reg_bkk_photo_err_wrong_face_rotation

            8388608L,
            4194304L -> R.string.self_reg_bkk_photo_err_wrong_img_rotation

            2097152L,
            1048576L,
            524288L,
            262144L -> R.string.self_reg_bkk_photo_err_wrong_face_position

            131072L -> R.string.self_reg_bkk_photo_err_wrong_face_emotion

            65536L,
            32768L,
            16384L -> R.string.self_reg_bkk_photo_err_wrong_light

            8192L -> R.string.self_reg_bkk_photo_err_wrong_distortion

            else -> R.string.self_reg_bkk_photo_err_unknown_or_combination
        }
        return ErrorInfo(
            titleResId = R.string.self_reg_bkk_photo_err_title,
            messageResId = errorMessageResId,
            primaryButtonResId = R.string.common_error_try_again_button,
            secondaryButtonResId = R.string.error_view_button_goto_main,
            secondaryButtonAction = ErrorScreenButtonAction.OPEN_MAIN_SCREEN_FROM_SELF_REG,
            showSecondaryButton = true,
            imageResId = R.drawable.photo_error_image,
        )
    }

    /**
     * Maps a non-ESIA EbsException to a screen by its exact code. Several branches read isNfcError
     * through errorImage, titleRes and buttonTextRes, and unknown codes get defaultEbsError.
     */
    open fun ebsError(error: EbsException, isNfcError: Boolean, isFromBank: Boolean) : ErrorInfo {
        return when (error.code) {
            "EBS-010112", "EBS-010302" -> {
                // Both codes share one screen whose body links to contact support and whose
                // primary button repeats verification, with a return-to-bank secondary button.
                val imageResId = errorImage(isNfcError)
                ErrorInfo(
                    titleResId = R.string.error_screen_something_went_wrong_title,
                    messageResId = R.string.error_screen_common_message_try_again,
                    description = Description.TextWithLink(
                        R.string.error_screen_common_message_link_text,
                        R.color.color_blue_blue_kit,
                        null,
                        R.string.error_screen_common_message_try_again
                    ),
                    descriptionLinkAction = OpenContactSupportScreen(),
                    primaryButtonResId = R.string.common_error_try_again_button,
                    primaryButtonAction = ErrorScreenButtonAction.REPEAT_VERIFICATION,
                    secondaryButtonResId = R.string.error_view_button_return_to_bank,
                    showSecondaryButton = true,
                    secondaryButtonAction = ErrorScreenButtonAction.BACK_TO_BANK_APP,
                    imageResId = imageResId,
                // only errors with status 1 or 2 get this screen, others fall back to the generic one
                ).takeIf { error.status.isOneOf(1, 2) } ?: defaultEbsError(isFromBank)
            }

            "EBS-010303" -> {
                // Same status rule and the same fallback as the branch above, but with the
                // time-out title, message and image. The link text is paired with the time-out
                // message, so the link appears inside that text.
                ErrorInfo(
                    titleResId = R.string.error_time_out_title,
                    messageResId = R.string.error_time_out_message,
                    description = Description.TextWithLink(
                        R.string.error_screen_common_message_link_text,
                        R.color.color_blue_blue_kit,
                        null,
                        R.string.error_time_out_message
                    ),
                    descriptionLinkAction = OpenContactSupportScreen(),
                    primaryButtonResId = R.string.common_error_try_again_button,
                    primaryButtonAction = ErrorScreenButtonAction.REPEAT_VERIFICATION,
                    secondaryButtonResId = R.string.error_view_button_return_to_bank,
                    showSecondaryButton = true,
                    secondaryButtonAction = ErrorScreenButtonAction.BACK_TO_BANK_APP,
                    imageResId = R.drawable.ic_time_out
                ).takeIf { error.status.isOneOf(1, 2) } ?: defaultEbsError(isFromBank)
            }

            "EBS-010301" -> {
                // Unlike the two branches above there is no status check, so this screen is
                // returned for any status. No button action is set here, only texts chosen by
                // buttonTextRes.
                ErrorInfo(
                    titleResId = R.string.error_screen_something_went_wrong_title,
                    messageResId = R.string.msg_err_ebs_010301,
                    primaryButtonResId = buttonTextRes(isNfcError),
                    imageResId = errorImage(isNfcError),
                )
            }

            "EBS-SYS-ROOT_AVAILABLE" -> {
                // Rooted-device screen: the title, message and image are fixed, and only the
                // primary button text follows isNfcError.
                val primaryBtnResId = buttonTextRes(isNfcError)
                ErrorInfo(
                    titleResId = R.string.error_title_device_root,
                    messageResId = R.string.msg_err_app_sec_7,
                    primaryButtonResId = primaryBtnResId,
                    imageResId = R.drawable.birdhouse_error,
                )
            }

            "EBS-010001", "EBS-010002", "EBS-010003", "EBS-010004" -> {
                // All four codes share one screen, and title, image and button text all switch
                // together on isNfcError. Example: isNfcError true gives the something-went-wrong
                // title, the cat image and the update button text.
                val imageResId = errorImage(isNfcError)
                val title = titleRes(isNfcError)
                val primaryBtnResId = buttonTextRes(isNfcError)
                ErrorInfo(
                    titleResId = title,
                    messageResId = R.string.msg_err_ebs_0,
                    primaryButtonResId = primaryBtnResId,
                    imageResId = imageResId,
                )
            }

            "MOB-000113" -> {
                // Missing-agreement screen with a support link in the message. This branch does
                // not depend on isNfcError or isFromBank.
                ErrorInfo(
                    titleResId = R.string.error_auth_no_agreement_title,
                    messageResId = R.string.error_auth_no_agreement_message,
                    description = Description.TextWithLink(
                        R.string.error_auth_no_agreement_message_link,
                        R.color.color_blue_blue_kit,
                        null,
                        R.string.error_auth_no_agreement_message
                    ),
                    descriptionLinkAction = OpenContactSupportScreen(),
                    primaryButtonResId = R.string.error_auth_no_agreement_primary_btn,
                    imageResId = R.drawable.broken_chain_error,
                    eventInfo = ErrorScreenEventInfo(
                        eventId = "3.77"
                    )
                )
            }

            else -> defaultEbsError(isFromBank)
        }
    }

    /**
     * Handles the crypto-module failures that mapError routes here for SkziException. Branch order
     * matters only if one exception matches several types. The RegistrationFailed and NotVerify
     * screens get their buttons from withRetryActions, so their recoverability follows isFromBank
     * through canRecover.
     */
    open fun skziError(error: Throwable, isNfcError: Boolean, isFromBank: Boolean) : ErrorInfo {
        // RegistrationFailed picks its title and message from isFromBank, for example the
        // app_sec_5 title with the reinstall message for a bank caller. Any other exception,
        // including unrelated types, since the parameter is any Throwable, gets the scan-error
        // screen whose only button closes the app.
        return when (error) {
            is ChangeCheckSumException ->
                ErrorInfo.createChecksumChangedError(
                    initCategoryProvider.getCategory(subcategory = InitializationEventSubcategory2.Authorization)
                )
            is IntegrityCheckFailedSkziException ->
                ErrorInfo.createAppSecurityError(isFromBank)
            is RegistrationFailedSkziException ->
                withRetryActions(
                    ErrorInfo(
                        titleResId = if (isFromBank) R.string.msg_err_app_sec_5_title else R.string.msg_err_app_sec_3_title,
                        messageResId = if (isFromBank) R.string.msg_err_app_sec_message_try_reinstall else R.string.msg_err_app_sec_8,
                    ),
                    isFromBank,
                    isNfcError
                )
            is NotVerifySkziException ->
                withRetryActions(
                    ErrorInfo(
                        titleResId = R.string.msg_err_app_sec_3_title,
                        messageResId = R.string.msg_err_app_sec_3,
                    ),
                    isFromBank,
                    isNfcError
                )
            is LoadCASkziException,
            is LoadCRLSkziException ->
                ErrorInfo.createCryptoCoreError()
            else -> ErrorInfo(
                titleResId = R.string.skzi_scan_error_title,
                messageResId = R.string.skzi_scan_error_message,
                primaryButtonResId = R.string.error_view_button_exit_from_app,
                primaryButtonAction = ErrorScreenButtonAction.CLOSE_APP,
                imageResId = R.drawable.birdhouse_error,
            )
        }
    }

    /**
     * Generic fallback screen whose shape flips on isFromBank. A bank caller gets the try-later
     * message, a visible return-to-bank primary button, no description and event "9.216". A
     * non-bank caller gets message id 0, the support-link description, no primary button and event
     * "3.12". The refresh text button is shown unless showTextButton is false, as for
     * VerificationByEbsSdkException.
     */
    private fun defaultEbsError(
        isFromBank: Boolean,
        showTextButton: Boolean = true,
        imageResId: Int = R.drawable.cat_error_image
    ) : ErrorInfo {
        // descriptionLinkAction is set in both cases, but when isFromBank is true the description
        // itself is null, so the support link has no text to attach to.
        return ErrorInfo(
            titleResId = R.string.error_screen_common_title,
            messageResId = if (isFromBank) R.string.error_screen_common_message_try_later else 0,
            description = Description.TextWithLink(
                R.string.error_screen_common_message_link_text,
                R.color.color_blue_blue_kit,
                null,
                R.string.error_screen_common_message,
            ).takeIf { !isFromBank },
            descriptionLinkAction = OpenContactSupportScreen(),
            primaryButtonResId = if (isFromBank) R.string.error_view_button_return_to_bank else 0,
            primaryButtonAction = if (isFromBank) ErrorScreenButtonAction.BACK_TO_BANK_APP else null,
            showPrimaryButton = isFromBank,
            textButtonTextRes = R.string.error_screen_common_refresh_btn_text,
            showTextButton = showTextButton,
            imageResId = imageResId,
            eventInfo = ErrorScreenEventInfo(
                eventId = if (isFromBank) "9.216" else "3.12",
                actionClick = EventActionClick("return"),
                actionClick4 = EventActionClick("retry"),
                actionClick3 = EventActionClick("support", R.string.error_screen_common_message_link_text),
            ),
        )
    }

    /**
     * Returns prevErrorInfo unchanged when given, so an unrecognised error keeps the screen
     * already on display. Otherwise it builds the generic screen on the passed handler, which
     * mapError always passes as this.
     */
    private fun orDefaultError(errorInfo: ErrorInfo?, block: BaseErrorHandlerV2, isFromBank: Boolean): ErrorInfo {
        return errorInfo ?: block.defaultEbsError(isFromBank = isFromBank)
    }

    /**
     * Routes self-registration errors by subtype. Service and agreement errors are examined
     * further by the code of the exception they wrap, and a subtype not listed returns the shared
     * defaultError retry screen.
     */
    open fun selfRegError(error: SelfRegException) : ErrorInfo {
        // SelfRegAttemptsExhaustedException and NotExpectedResultMRTWebSocketException lead to the
        // same come-back-later screen, each reading the current category from
        // savingMetricsInteractor at call time. The NFC-available screen continues on its primary
        // button and offers the main screen as secondary. Invalid passport data from the websocket
        // shows an animation instead of an image and restarts passport scanning.
        return when (error) {
            is SelfRegServiceException -> serviceError(error)

            is SelfRegAgreementException -> agreementError(error)

            is SelfRegAttemptsExhaustedException ->
                ErrorInfo.createComeBackLaterError(savingMetricsInteractor.categoryProvider.getCategory())

            is SelfRegBlockedException ->
                ErrorInfo.createBlockedPartnersError()

            is SelfRegBioException -> ErrorInfo.createBioFailedError(error.reason)

            is SelfRegTerminateException ->
                ErrorInfo.createTerminateError(error)

            is SelfRegPassportDataKeyException ->
                ErrorInfo.createDateKeyError()

            is SelfRegPassportNFCAvailableException ->
                ErrorInfo(
                    titleResId = R.string.self_reg_err_passport_nfc_available_title,
                    messageResId = R.string.self_reg_err_passport_nfc_available_message,
                    primaryButtonResId = R.string.self_reg_err_passport_nfc_available_primary_button,
                    secondaryButtonResId = R.string.self_reg_err_passport_nfc_available_secondary_button,
                    showSecondaryButton = true,
                    secondaryButtonAction = ErrorScreenButtonAction.OPEN_MAIN_SCREEN_FROM_SELF_REG,
                    imageResId = R.drawable.self_reg_nfc_available_error_image,
                    eventInfo = ErrorScreenEventInfo(
                        eventId = "5.3",
                        actionClick = EventActionClick("continue"),
                        actionClick2 = EventActionClick("main-page")
                    )
                )

            is SelfRegPassportNFCDisabledException ->
                ErrorInfo(
                    titleResId = R.string.self_reg_err_passport_nfc_disabled_title,
                    messageResId = R.string.self_reg_err_passport_nfc_disabled_message,
                    primaryButtonResId = R.string.self_reg_err_passport_nfc_disabled_action,
                    secondaryButtonResId = R.string.error_view_button_goto_main,
                    showSecondaryButton = true,
                    secondaryButtonAction = ErrorScreenButtonAction.OPEN_MAIN_SCREEN_FROM_SELF_REG,
                    imageResId = R.drawable.self_reg_nfc_available_error_image
                )

            is SelfRegPassportNFCException,
            is PassportReadingResultRequestException ->
                ErrorInfo.createPassportNfcError()

            is NotExpectedResultMRTWebSocketException -> ErrorInfo.createComeBackLaterError(savingMetricsInteractor.categoryProvider.getCategory())

            is WebsocketPassportDataInvalidException -> ErrorInfo(
                titleResId = R.string.self_reg_err_passport_nfc_incorrect_data_title,
                messageResId = R.string.self_reg_err_passport_nfc_incorrect_data_description,
                primaryButtonResId = R.string.self_reg_err_passport_nfc_incorrect_data_primary_action,
                primaryButtonAction = ErrorScreenButtonAction.OPEN_SELF_REG_START_SCAN_PASSPORT_FLOW,
                secondaryButtonResId = R.string.self_reg_err_passport_date_key_sec_action,
                showSecondaryButton = true,
                secondaryButtonAction = ErrorScreenButtonAction.OPEN_MAIN_SCREEN_FROM_SELF_REG,
                animRawResId = R.raw.anim_wrong_passport_data,
                needToShowLoaderOnClickButton = true,
                eventInfo = ErrorScreenEventInfo(
                    eventId = "5.42",
                    actionClick = EventActionClick("fix"),
                    actionClick2 = EventActionClick("continue")
                )
            )

            else -> defaultError
        }
    }

    /**
     * Chooses by the code of the EbsException wrapped in the agreement error rather than by the
     * wrapper itself.
     */
    private fun agreementError(error: SelfRegAgreementException) : ErrorInfo {
        // The two limit codes hide the primary button and offer a text button to the partners map
        // and a secondary button to the main screen. Their event has only actionClick2 set.
        return when (error.exception.code) {
            "MOB-000303", "MOB-000304" -> ErrorInfo(
                titleResId = R.string.error_view__title_limit_attempts_self_reg,
                messageResId = R.string.error_view__message_limit_attempts_self_reg,
                showPrimaryButton = false,
                textButtonTextRes = R.string.error_view__primary_button_find_offices,
                textButtonAction = ErrorScreenButtonAction.OPEN_MAP_PARTNERS_FROM_SELF_REG_SCREEN,
                secondaryButtonResId = R.string.error_view_button_goto_main,
                secondaryButtonAction = ErrorScreenButtonAction.OPEN_MAIN_SCREEN_FROM_SELF_REG,
                showSecondaryButton = true,
                showTextButton = true,
                imageResId = R.drawable.try_limit_error_image,
                eventInfo = ErrorScreenEventInfo(
                    eventId = "5.33",
                    actionClick2 = EventActionClick("main-page")
                )
            )

            else -> {
                // Passing true always selects the cat image here, whatever the caller's NFC state.
                // The event category is read from savingMetricsInteractor with both arguments null
                // each time this branch runs.
                val imageResId = errorImage(true)
                ErrorInfo(
                    titleResId = R.string.error_screen_common_title,
                    messageResId = R.string.msg_err_ebs_0,
                    description = Description.TextWithLink(
                        R.string.error_screen_common_message_link_text,
                        R.color.color_blue_blue_kit,
                        null,
                        R.string.error_screen_common_message
                    ),
                    descriptionLinkAction = OpenContactSupportScreen(),
                    textButtonTextRes = R.string.error_screen_common_refresh_btn_text,
                    showPrimaryButton = false,
                    showTextButton = true,
                    imageResId = imageResId,
                    eventInfo = ErrorScreenEventInfo(
                        eventId = "3.12",
                        category = savingMetricsInteractor.categoryProvider.getCategory(null, null),
                        actionClick4 = EventActionClick("retry"),
                        actionClick3 = EventActionClick("support", R.string.error_screen_common_message_link_text),
                    ),
                )
            }
        }
    }

    /**
     * Like agreementError, this matches on the wrapped exception's code. Any code not listed
     * returns the shared defaultError.
     */
    open fun serviceError(error: SelfRegServiceException) : ErrorInfo {
        // "EBS-010302" also appears in ebsError, but there it is reached only through a bare
        // EbsException. Here, wrapped in SelfRegServiceException, it leads to the
        // session-already-exists screen that returns to the main screen.
        return when (error.exception.code) {
            "PDE-00209" -> ErrorInfo(
                titleResId = R.string.self_reg_err_passport_not_match_with_gosuslugi_title,
                messageResId = R.string.self_reg_err_passport_not_match_with_gosuslugi_message,
                primaryButtonResId = R.string.self_reg_err_passport_not_match_with_gosuslugi_primary_action,
                showPrimaryButton = true,
                primaryButtonAction = ErrorScreenButtonAction.SELF_REG_SKIP_TO_SIMPLIFIED,
                secondaryButtonResId = R.string.error_view_button_goto_main,
                showSecondaryButton = true,
                needToShowLoaderOnClickButton = true,
                secondaryButtonAction = ErrorScreenButtonAction.OPEN_MAIN_SCREEN_FROM_SELF_REG,
                animRawResId = R.raw.anim_error_scan_nfc_passport,
                eventInfo = ErrorScreenEventInfo(
                    eventId = "5.43",
                    actionClick = EventActionClick("continue"),
                    actionClick2 = EventActionClick("main-page")
                )
            )

            "EBS-010302", "MOB-000402" -> ErrorInfo(
                titleResId = R.string.self_reg_err_come_back_later_title,
                messageResId = R.string.self_reg_session_already_exists_message,
                primaryButtonResId = R.string.self_reg_err_come_back_later_btn,
                primaryButtonAction = ErrorScreenButtonAction.OPEN_MAIN_SCREEN_FROM_SELF_REG,
                imageResId = R.drawable.v2_vd_error_biometric_recognition,
            )

            else -> defaultError
        }
    }

    /**
     * Each listed ESIA code maps to one dedicated screen; only the unconfirmed-account screen
     * depends on isFromBank. Any other code, including one that merely starts with "ESIA", gets
     * the support screen.
     */
    private fun esiaError(errCode: String, isFromBank: Boolean): ErrorInfo {
        return when (errCode) {
            "ESIA-007004" -> ErrorInfo.createProvideAccessMainError()
            "ESIA-007020" -> ErrorInfo.createAccountNotConfirmedError(isFromBank)
            "ESIA-036743" -> ErrorInfo.createParentChildNotLinkedError()
            "ESIA-036744" -> ErrorInfo.createBirthCertificateError()
            "ESIA-036746" -> ErrorInfo.createAgeLimitError()
            "ESIA-036748" -> ErrorInfo.createParentPermissionError()
            else -> ErrorInfo.createSomethingWrongSupportError()
        }
    }

    /**
     * Case-sensitive prefix test on the whole code. "ESIA-007004" qualifies, while a lowercase
     * "esia-007004" or "EBS-ESIA" does not and goes to ebsError instead.
     */
    private fun isEsiaError(error: EbsException): Boolean = error.code.startsWith("ESIA")

    /**
     * The NFC case gets the cat image, and every other case the birdhouse image.
     */
    private fun errorImage(isNfcError: Boolean): Int =
        if (isNfcError) R.drawable.cat_error_image else R.drawable.birdhouse_error

    /**
     * The NFC case gets the something-went-wrong title, and the other case the common title.
     */
    private fun titleRes(isNfcError: Boolean): Int =
        if (isNfcError) R.string.error_screen_something_went_wrong_title else R.string.error_screen_common_title

    /**
     * The NFC case gets the update button text, and the other case the common button text.
     */
    private fun buttonTextRes(isNfcError: Boolean): Int =
        if (isNfcError) R.string.error_view__inside__primary_button__update else R.string.error_screen_common_button

    /**
     * Keeps the given title and message and replaces only the buttons and image, so callers need
     * to pass only text. The secondary button always opens contact support.
     */
    private fun withRetryActions(errorInfo: ErrorInfo, isFromBank: Boolean, isNfcError: Boolean): ErrorInfo {
        return errorInfo.copy(
            primaryButtonResId = if (isFromBank) {
                R.string.error_view_button_return_to_bank
            } else {
                if (isNfcError) {
                    R.string.error_view__inside__primary_button__update
                } else {
                    R.string.common_error_try_again_button
                }
            },
            primaryButtonAction = if (isFromBank) {
                ErrorScreenButtonAction.BACK_TO_BANK_APP
            } else {
                // canRecover treats this action as non-recoverable, so every non-bank screen built
                // here reports canRecover false.
                ErrorScreenButtonAction.REPEAT_SECURITY_ACTION
            },
            secondaryButtonResId = R.string.err_mob_000200_secondary_button,
            showSecondaryButton = true,
            secondaryButtonAction = OpenContactSupportScreen(),
            imageResId = errorImage(isNfcError),
        )
    }
}
