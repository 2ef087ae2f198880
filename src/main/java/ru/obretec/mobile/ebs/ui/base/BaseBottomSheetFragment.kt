package ru.obretec.mobile.ebs.ui.base

import android.os.Bundle
import moxy.MvpBottomSheetDialogFragment

/**
 * Base of the app's bottom sheets: [initPresenter] runs once the sheet is created, after the
 * presenter has been attached, and [close] dismisses the sheet.
 */
abstract class BaseBottomSheetFragment : MvpBottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPresenter()
    }

    /**
     * Hands the screen data to the presenter; nothing by default.
     */
    open fun initPresenter() {}

    open fun close() = dismiss()
}
