/*
 * Adds Context, Activity, Service and Fragment helpers that reach the application as BaseApp,
 * resolve colors for a fragment, and preload images through Glide. The image preload starts every
 * download as soon as it is called and returns one Completable that finishes after all of them
 * have ended.
 */
package ru.obretec.mobile.ebs.ext

import android.app.Activity
import android.app.Service
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject
import ru.obretec.mobile.ebs.BaseApp

fun Activity.getBaseApp(): BaseApp = applicationContext as BaseApp
fun Service.getBaseApp(): BaseApp = applicationContext as BaseApp
fun Context.getBaseApp(): BaseApp = applicationContext as BaseApp
/**
 * Throws if the fragment has no activity, for example when it is detached.
 */
fun Fragment.getBaseApp(): BaseApp = activity?.getBaseApp()!!

/**
 * With no context attached, the result is Color.TRANSPARENT passed through stripAlpha.
 */
fun Fragment.getFragmentColor(@ColorRes id: Int): Int = context?.let { ContextCompat.getColor(it, id) } ?: Color.TRANSPARENT.stripAlpha()

fun Context.loadImages(urls: List<String>): Completable {
    // One CompletableSubject per URL. Glide starts loading right away, not on subscribe, and a
    // subject keeps its completion for late subscribers. An empty list gives a Completable that
    // completes at once.
    val subjects = urls.map { imagePath ->
        CompletableSubject.create().also { subject ->
            Glide.with(this)
                .asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
            .load(imagePath)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    subject.onComplete()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                // A failed load also completes its subject, so one bad URL never errors the merged
                // Completable.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    subject.onComplete()
                }
            })
        }
    }.toTypedArray()
    return Completable.mergeArray(*subjects)
}
