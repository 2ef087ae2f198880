package ru.obretec.mobile.ebs.model.entity.default_service

import androidx.annotation.StringRes
import ru.obretec.mobile.ebs.gosuslugi.intgost.R

/**
 * The kind of the service's main button: the label shown when the server sends no text, and the
 * line under the button (null: none).
 */
sealed class ButtonType(
    @StringRes val labelRes: Int?,
    @StringRes val infoRes: Int?,
) {
    /** Connects the service with the confirmed biometry. */
    data object ConfirmedButtonType : ButtonType(R.string.service_main_button_connect, R.string.service_main_button_confirmed_info)

    /** Connects the service with the standard biometry. */
    data object StandardButtonType : ButtonType(R.string.service_main_button_connect, R.string.service_main_button_standard_info)

    /** Opens the service's site or app. */
    data object LinkButtonType : ButtonType(R.string.service_main_button_link, null)

    /** Opens the payment of the service. */
    data object PayButtonType : ButtonType(R.string.service_main_button_pay, null)

    /** A button of a kind the app does not know; only the server's text is shown. */
    data object NoneButtonType : ButtonType(null, null)
}
