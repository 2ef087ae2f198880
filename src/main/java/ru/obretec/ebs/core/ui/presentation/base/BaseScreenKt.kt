/*
 * Stores and reads screen data under the single EXTRA_SCREEN_DATA key in intents, bundles and
 * fragment arguments.
 */
package ru.obretec.ebs.core.ui.presentation.base

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

fun withScreenData(fragment: Fragment, dto: BaseDto?) =
    fragment.putScreenDataToFragment(dto)

fun Intent?.getScreenDataFromIntent(): Parcelable? {
    return this?.getParcelableExtra<Parcelable>(EXTRA_SCREEN_DATA)
}

@Suppress("UNCHECKED_CAST")
fun <T : BaseDto?> Bundle?.getScreenDataFromBundle(): T {
    // The cast is unchecked, so a null bundle or a missing key gives null.
    return this?.getParcelable<BaseDto>(EXTRA_SCREEN_DATA) as T
}

@JvmName("getScreenDataFromArguments")
fun <T : BaseDto?> getScreenDataFromBundle(bundle: Bundle?): T = bundle.getScreenDataFromBundle<T>()

fun Intent.putScreenDataToIntent(parcelable: Parcelable?): Intent {
    return putExtra(EXTRA_SCREEN_DATA, parcelable)
}

fun Bundle.putScreenDataToBundle(dto: BaseDto?): Bundle {
    putParcelable(EXTRA_SCREEN_DATA, dto)
    return this
}

private fun Fragment.putScreenDataToFragment(dto: BaseDto?) = this.apply {
    // Arguments are created only when absent, so existing arguments are kept and only the screen
    // data key is set.
    if (arguments == null) arguments = Bundle()
    arguments?.putScreenDataToBundle(dto)
}

const val EXTRA_SCREEN_DATA = "EXTRA_SCREEN_DATA"
