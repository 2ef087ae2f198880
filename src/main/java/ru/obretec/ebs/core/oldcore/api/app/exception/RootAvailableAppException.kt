package ru.obretec.ebs.core.oldcore.api.app.exception

/**
 * Исключение на устройстве присутствует root.
 *
 * @property code внутренний код ошибки App
 * @property notice информация по ошибке
 */
class RootAvailableAppException(
    private val code: Int,
    private val notice: String
) : AppException("\"app_error\": {\"code\": \"$code\", \"notice\": \"$notice\"}")
