package ru.obretec.mobile.ebs.model.interactor.error

import io.reactivex.Single
import ru.obretec.mobile.ebs.model.entity.error.StringErrorLog
import ru.obretec.mobile.ebs.model.entity.support.SupportInfo

/**
 * A null exceptionLog still yields a log, built from the current time and app data.
 */
interface IErrorInteractor {

    /**
     * Подготовить данные и файлы
     *
     * @param exceptionLog данные об исключении
     */
    fun createErrorLog(exceptionLog: SupportInfo?): Single<StringErrorLog>

    /**
     * Удалить старые файлы логов
     */
    fun clearOldLogs()
}
