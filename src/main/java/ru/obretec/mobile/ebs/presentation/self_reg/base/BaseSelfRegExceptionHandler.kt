package ru.obretec.mobile.ebs.presentation.self_reg.base

interface BaseSelfRegExceptionHandler {

    /**
     * Проверяет, может ли хэндлер обработать ошибку
     * */
    fun canHandle(throwable: Throwable): Boolean

    /**
     * Meant to be called only after canHandle returned true for data.error.
     */
    fun handle(data: BaseSelfRegExceptionData)
}
