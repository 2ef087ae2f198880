package ru.obretec.ebs.feature.push.navigation

/**
 * Навигация экранов PushNotifications.
 */
interface IPushRouter {

    /**
     * Открыть диалог с информацией о push-уведомлении.
     */
    fun openPushDialog()

    /**
     * Вернуться назад.
     */
    fun navigateBack()

    /**
     * Обработать переход по ссылке из push уведомления.
     * Реализация должна сама понимать, нужно ли обрабатывать данный uri.
     */
    fun handlePushUri(uri: String?): Boolean
}
