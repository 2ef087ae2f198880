/*
 * Converts any Throwable into an ExceptionLog. An EbsException supplies its own log, and a
 * WrappedException is unwrapped recursively, falling back to itself when its inner exception is
 * null. A WrappedHttpException is logged with its HTTP code, error body and extra text, and every
 * other throwable goes through fromThrowable.
 */
package ru.obretec.mobile.ebs.ext

import ru.obretec.ebs.core.exception.EbsException
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.exception.WrappedHttpException
import ru.obretec.ebs.core.oldcore.api.app.exception.WrappedException

/**
 * Преобразует исключение в ExceptionLog для лечения разнообразных WrappedException
 */
fun Throwable.toExceptionLog(): ExceptionLog =
        when (this) {
            is EbsException -> this.exceptionLog
            is WrappedException -> exception?.toExceptionLog() ?: ExceptionLog.fromThrowable(this)
            is WrappedHttpException -> {
                val httpException = httpException
                // When response() is null, errorResponse is null; the fourth argument is passed
                // positionally as null.
                ExceptionLog.fromHttpException(
                        exception = httpException,
                        errorResponse = httpException.response()?.errorBody(),
                        code = httpException.code(),
                        null,
                        extraText = extra
                )
            }
            else -> ExceptionLog.fromThrowable(this)
        }
