package ru.obretec.mobile.ebs.ext

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo

/**
 * Keeps the current orientation until [unlockScreenOrientation] is called.
 */
fun Activity.lockScreenOrientation() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
}

fun Activity.unlockScreenOrientation() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
}

/**
 * Releases what the screen held on its host activity: the orientation lock.
 */
fun Activity.releaseActivity() = unlockScreenOrientation()

/**
 * Holds the host activity for the screen while it shows (the orientation locked), until [releaseActivity].
 */
fun Activity.finishActivity() = lockScreenOrientation()

/**
 * True when the system relaunched the intent from the recent apps list.
 */
fun Intent.isLaunchedFromHistory(): Boolean = flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0
