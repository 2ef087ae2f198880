package ru.obretec.mobile.ebs.model.system.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber

/**
 * Opens links outside the app and keeps the return URL of the system that started it.
 */
class LinksManager(private val context: Context) {

    var returnUrl: String? = null
        private set

    fun setReturnUrl(url: String?) {
        returnUrl = url
    }

    /**
     * Returns false when no application can open the link.
     */
    fun openLink(link: String): Boolean = try {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        true
    } catch (e: ActivityNotFoundException) {
        Timber.e(e)
        false
    }

    /**
     * The web link is opened when no application handles the app link.
     */
    fun openAppLink(appLink: String, webLink: String) {
        if (!openLink(appLink)) openLink(webLink)
    }

    /**
     * An empty package name opens this application's page.
     */
    fun openPlayMarket(packageName: String) {
        val id = packageName.ifEmpty { context.packageName }
        openAppLink("market://details?id=$id", "https://play.google.com/store/apps/details?id=$id")
    }
}
