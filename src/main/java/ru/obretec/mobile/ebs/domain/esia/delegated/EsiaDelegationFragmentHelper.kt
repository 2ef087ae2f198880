/*
 * Holds the fragment used for delegation and a replaceable activity-result callback. The callback
 * returns true when it consumed the (requestCode, resultCode, data) triple.
 */
package ru.obretec.mobile.ebs.domain.esia.delegated

import android.content.Intent
import androidx.fragment.app.Fragment

abstract class EsiaDelegationFragmentHelper {

    abstract val fragment: Fragment

    // By default no activity result is handled
    private var resultCallback: (Int, Int, Intent?) -> Boolean = { _, _, _ -> false }

    fun getResultCallback(): (Int, Int, Intent?) -> Boolean {
        return resultCallback
    }

    /**
     * This replaces any earlier callback; only the last one set is kept.
     */
    fun setResultCallback(
        resultCallback: (requestCode: Int, resultCode: Int, data: Intent?) -> Boolean
    ) {
        this.resultCallback = resultCallback
    }
}
