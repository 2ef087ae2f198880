package ru.obretec.mobile.ebs.data.ext_agreement.handler

import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType

/**
 * Роутинг для сценариев самостоятельной регистрации пользователя
 * в зависимости от состояния соглашения и текущей биометрии
 */
interface IStartSelfRegDeepLinkRouting {

    /**
     * Основной метод для определения и перехода на нужный экран
     * на основе текущего состояния соглашения и процесса регистрации
     * @param gotoChangeAccount функция для перехода на экран смены аккаунта
     */
    fun routeDeepLink(gotoChangeAccount: (Any) -> Unit)

    /**
     * Открывает нужный экран саморегистрации в зависимости от типа IdpType
     * @param type источник идентификации
     * @param selfRegType (необязательный) явно заданный тип саморегистрации; если не задан,
     * для IdpType.ESIA выбирается STANDARD, иначе SIMPLIFIED
     */
    fun openSelfRegBy(type: IdpType?, selfRegType: SelfRegType? = null)
}
