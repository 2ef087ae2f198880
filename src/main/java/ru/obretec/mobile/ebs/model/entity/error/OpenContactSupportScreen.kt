package ru.obretec.mobile.ebs.model.entity.error

import kotlinx.parcelize.Parcelize

/**
 * Opens the contact support screen. [closeApp] closes the app once the user leaves it;
 * [reverseField] is handed on to the support screen.
 */
@Parcelize
data class OpenContactSupportScreen(
    val closeApp: Boolean = false,
    val reverseField: Boolean = false,
) : IErrorScreenButtonAction
