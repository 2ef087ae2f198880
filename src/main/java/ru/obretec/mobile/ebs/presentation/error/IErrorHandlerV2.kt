package ru.obretec.mobile.ebs.presentation.error

import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * Maps an error to the error screen to show. handleError does the mapping; the other names are
 * the ones the callers use for the same mapping.
 */
interface IErrorHandlerV2 {

    fun handleError(
        throwable: Throwable,
        isNfcError: Boolean = false,
        isFromBank: Boolean = false,
        prevErrorInfo: ErrorInfo? = null,
        forceEsiaError: Boolean = false
    ): ErrorInfo

    fun canRecover(errorInfo: ErrorInfo, error: Throwable): Boolean

    fun isCriticalError(errorInfo: ErrorInfo, error: Throwable): Boolean = !canRecover(errorInfo, error)

    fun getErrorInfo(
        throwable: Throwable,
        isNfcError: Boolean = false,
        isFromBank: Boolean = false,
        forcedErrorInfo: ErrorInfo? = null
    ): ErrorInfo = handleError(throwable, isNfcError, isFromBank, forcedErrorInfo)

    fun getErrorInfo(t: Throwable, defaultErrorInfo: ErrorInfo): ErrorInfo =
        handleError(t, prevErrorInfo = defaultErrorInfo)

    fun buildErrorInfo(t: Throwable, isNfcError: Boolean = false): ErrorInfo = handleError(t, isNfcError)

    fun toErrorInfo(t: Throwable, isNfcError: Boolean = false, isFromBank: Boolean = false): ErrorInfo =
        handleError(t, isNfcError, isFromBank)

    fun handle(t: Throwable): ErrorInfo = handleError(t)

    /**
     * A missing error maps to the default error screen.
     */
    fun convert(t: Throwable?, isFromBank: Boolean = false, needForwardFromResult: Boolean = false): ErrorInfo =
        handleError(t ?: IllegalStateException(), isFromBank = isFromBank, forceEsiaError = needForwardFromResult)
}
