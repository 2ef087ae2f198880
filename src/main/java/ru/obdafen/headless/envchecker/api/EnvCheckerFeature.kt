package ru.obdafen.headless.envchecker.api

/**
 * Callers pass a tag naming the call site; it is carried into the exception message.
 */
interface EnvCheckerFeature {
    //  Проверяет, не используется ли устройство в потенциально опасном окружении, и выбрасывает EnvCheckException при обнаружении
    fun checkEnvironment (tag: String)

    companion object {
    }
}
