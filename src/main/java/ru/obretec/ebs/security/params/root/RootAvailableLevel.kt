package ru.obretec.ebs.security.params.root

/**
 * Уровень проверки root прав
 */
enum class RootAvailableLevel {
    /**
     * Low level
     */
    LOW,

    /**
     * Средний уровень
     */
    MIDDLE,

    /**
     * Высокий уровень
     */
    HIGH,

    /**
     * Нормальный уровень
     */
    NORMAL,
}
