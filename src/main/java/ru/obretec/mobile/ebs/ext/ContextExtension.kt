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

/**
 * Each cast throws ClassCastException unless the application object is a BaseApp.
 */
val Activity.baseApp: BaseApp get() = applicationContext as BaseApp
val Service.baseApp: BaseApp  get() = applicationContext as BaseApp
val Context.baseApp:  BaseApp get() = applicationContext as BaseApp
/**
 * Throws when the fragment is detached, because activity is null then.
 */
val Fragment.baseApp: BaseApp get() = activity?.baseApp!!

/**
 * Without an attached context this returns a transparent fallback instead of throwing.
 */
fun Fragment.getFragmentColor(@ColorRes id: Int): Int = context?.let { ContextCompat.getColor(it, id) } ?: stripAlpha(Color.TRANSPARENT)

/**
 * Completes once every URL has reached either callback below; an empty list completes at once.
 */
fun Context.loadImages(urls: List<String>): Completable {
    val subjects = urls.map { imagePath ->
        CompletableSubject.create().also { subject ->
            Glide.u(this)
                .c().diskCacheStrategy(DiskCacheStrategy.a)
            .load(imagePath)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    subject.onComplete()
                }

                override fun f(placeholder: Drawable?) {
                }

                // Completing here as well keeps the merged Completable from waiting forever on
                // this URL.
                override fun i(errorDrawable: Drawable?) {
                    super.i(errorDrawable)
                    subject.onComplete()
                }
            })
        }
    }.toTypedArray()
    return Completable.mergeArray(*subjects)
}
