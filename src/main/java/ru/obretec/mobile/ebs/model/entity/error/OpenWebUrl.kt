package ru.obretec.mobile.ebs.model.entity.error

import kotlinx.parcelize.Parcelize

/**
 * Opens [url] in the browser.
 */
@Parcelize
data class OpenWebUrl(val url: String) : IErrorScreenButtonAction
