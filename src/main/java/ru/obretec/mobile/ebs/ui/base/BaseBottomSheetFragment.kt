package ru.obretec.mobile.ebs.ui.base

import android.os.Bundle
import moxy.MvpBottomSheetDialogFragment
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * Base of the app's bottom sheets: [initPresenter] runs once the sheet is created, after the
 * presenter has been attached, and [close] dismisses the sheet. A sheet has no error screen of its
 * own: a sheet whose view is a [BaseView] hands its errors to the screen under it.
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

    open fun showErrorInfo(
        errorInfo: ErrorInfo,
        exceptionLog: ExceptionLog?,
        action: (() -> Unit)?,
        secondaryButtonAction: (() -> Unit)?,
        thirdAction: (() -> Unit)?,
        textButtonAction: (() -> Unit)?,
        forceShowTextButton: Boolean,
        textButtonTextRes: Int,
        retryAction: (() -> Unit)?
    ) {
        hostScreen()?.showErrorInfo(
            errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction,
            forceShowTextButton, textButtonTextRes, retryAction
        )
    }

    open fun hideErrorInfo() {
        hostScreen()?.hideErrorInfo()
    }

    private fun hostScreen(): BaseView? =
        parentFragment as? BaseView ?: parentFragmentManager.fragments.lastOrNull { it !== this && it is BaseView } as? BaseView
}
