package ru.obretec.ebs.common.esia

/**
 * What a web page posts, recorded by URL (a WebView does not give the body of a POST to the code
 * that intercepts it). Each read hands the recorded data over and forgets it.
 */
interface FormDataRecorder {
    /** The form fields posted to [url], URL-encoded, or null when none were recorded. */
    fun getAndClearData(url: String): String?

    /** The last raw body posted to [url] (for example by a script), or null. */
    fun getLastBodyAndClear(url: String): String?
}
