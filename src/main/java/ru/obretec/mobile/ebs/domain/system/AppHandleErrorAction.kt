/*
 * Implements the shared error-mapping hook used by Rx error handling.
 */
package ru.obretec.mobile.ebs.domain.system

import ru.obretec.ebs.common.ext.rx.IHandleErrorAction
import ru.obretec.ebs.common.network.InternetConnectionException
import java.net.UnknownHostException

/**
 * Перехват ошибок UnknownHostException и подстановка исключения [InternetConnectionException]
 * вместо.
 */
class AppHandleErrorAction : IHandleErrorAction {

    /**
     * The replacement is built without the UnknownHostException, so its message and stack trace
     * are not carried over.
     */
    override fun mapError(error: Throwable): Throwable {
        return if(error is UnknownHostException){
            InternetConnectionException()
        }else error
    }

}
