package ru.obretec.mobile.ebs.ext

import android.webkit.WebViewClient
import java.util.Locale

/**
 * Counts as no internet when the code is ERROR_HOST_LOOKUP or the description contains
 * ERR_INTERNET_DISCONNECTED in any case; a null description leaves only the code check.
 */
fun isNoInternetError(errorCode: Int, description: String?): Boolean =
    errorCode == WebViewClient.ERROR_HOST_LOOKUP ||
            description?.toUpperCase(Locale.ROOT)?.contains("ERR_INTERNET_DISCONNECTED") ?: false
