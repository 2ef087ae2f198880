package ru.obretec.mobile.ebs.model.entity.error

import ru.obretec.mobile.ebs.gosuslugi.intgost.R

/**
 * The error screen of a failed random number check at registration. It is the registration
 * failure screen of the crypto library: from the bank, the primary button returns there;
 * otherwise it repeats the security step. The secondary button opens support.
 */
object RngCheckErrorInfo {

    fun create(isFromBank: Boolean): ErrorInfo = ErrorInfo(
        titleResId = if (isFromBank) R.string.msg_err_app_sec_5_title else R.string.msg_err_app_sec_3_title,
        messageResId = if (isFromBank) R.string.msg_err_app_sec_message_try_reinstall else R.string.msg_err_app_sec_8,
        primaryButtonResId = if (isFromBank) R.string.error_view_button_return_to_bank else R.string.common_error_try_again_button,
        primaryButtonAction = if (isFromBank) ErrorScreenButtonAction.BACK_TO_BANK_APP else ErrorScreenButtonAction.REPEAT_SECURITY_ACTION,
        secondaryButtonResId = R.string.err_mob_000200_secondary_button,
        showSecondaryButton = true,
        secondaryButtonAction = OpenContactSupportScreen(),
        imageResId = R.drawable.birdhouse_error,
    )
}
