package ru.obretec.mobile.ebs.data.network

import io.reactivex.Observable
import ru.obretec.mobile.ebs.domain.disclaimer.models.DisclaimerSettings

/**
 * Является точкой для отслеживания изменений настроек Застройщика
 */
interface IDisclaimerInteractor {
    /**
     * - Загрузка настроек При запуске приложения и при возврате в него
     */
    fun start()

    /**
     * - Настройки Застройщика из репозитория; при ошибке - null
     */
    fun observeSettings(): Observable<DisclaimerSettings?>

    /**
     * Доступ к потоку изменений Настроечной модели застройщика
     */
    fun getSettingsSubject(): Observable<DisclaimerSettings>
}
