package ru.obretec.ebs.security.params.root

/**
 * Проверка наличия root прав на устройстве
 */
interface IRootVerificator {
    /**
     * Метод определения root прав
     * @return значение true если найден root и false - если root не найден
     */
    val isRooted: Boolean

    /**
     * Метод определения уровня надежности платформы
     * @return уровень надежности
     */
    val level: Int

    /**
     * Empty companion lets extension functions be called as IRootVerificator.name() without an
     * instance.
     */
    companion object
}
