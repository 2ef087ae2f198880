package ru.obretec.mobile.ebs.utils

/**
 * The referrer the app store passed on when the app was installed. Partners put their deep link
 * there, so a first start can continue the scenario the user began before installing.
 */
interface InstallReferrer {

    /** Reads the referrer once; the listener is called only when there is a non-empty one. */
    fun requestUrl(listener: Listener)

    interface Listener {
        fun onUrlReceived(url: String)
    }
}
