/*
 * Sends the bio status bottom sheet's outcome back to a listening fragment through the Fragment
 * Result API. The sheet calls setResult, and a BaseFragment registers with setResultListener; both
 * use one private request key. These androidx extensions work on each fragment's parent
 * FragmentManager, so the sheet and the listener must share it. That manager keeps only one
 * listener per key, and clearResultListener removes it from the sheet's side.
 */
package ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.extensions

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.bottom_sheet.BioStatusBottomSheetFragment

/**
 * The same key must be used in setResult, setResultListener and clearResultListener for delivery
 * to work.
 */
private const val BIO_STATUS_BOTTOM_SHEET_REQUEST_KEY = "bio_status_bottom_sheet_request_key"
private const val BIO_STATUS_BOTTOM_SHEET_DATA_KEY = "bio_status_bottom_sheet_data_key"
private const val BIO_STATUS_BOTTOM_SHEET_RESULT = "bio_status_bottom_sheet_result"

fun BioStatusBottomSheetFragment.setResult(result: Int, parcelable: Parcelable?) {
    setFragmentResult(
        BIO_STATUS_BOTTOM_SHEET_REQUEST_KEY,
        Bundle().apply {
            // A null parcelable is stored as null under the data key.
            putParcelable(BIO_STATUS_BOTTOM_SHEET_DATA_KEY, parcelable)
            putInt(BIO_STATUS_BOTTOM_SHEET_RESULT, result)
        }
    )
}

fun BioStatusBottomSheetFragment.clearResultListener() {
    clearFragmentResultListener(BIO_STATUS_BOTTOM_SHEET_REQUEST_KEY)
}

/**
 * The callback gets the result code and the whole bundle, and the caller reads the parcelable from
 * that bundle. The listener runs once the fragment is at least started, and registering again
 * replaces the earlier listener.
 */
fun BaseFragment.setResultListener(onResult: (Int, Bundle) -> Unit) {
    setFragmentResultListener(BIO_STATUS_BOTTOM_SHEET_REQUEST_KEY) { _, bundle ->
        onResult(
            // -1 when the result code is missing
            bundle.getInt(BIO_STATUS_BOTTOM_SHEET_RESULT, -1),
            bundle,
        )
    }
}
