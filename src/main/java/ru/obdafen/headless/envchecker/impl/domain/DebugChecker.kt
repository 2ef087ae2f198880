package ru.obdafen.headless.envchecker.impl.domain

/** JNI-мост для debugging-checks. Сами реализации — в libenv_checker.so. */
internal object DebugChecker {

    /**
     * Loads the native library on first access. RootChecker loads the same library, and a repeated
     * load does nothing.
     */
    init {
        System.loadLibrary("env_checker")
    }

    private external fun nativeCheckTracerPid(): String?
    private external fun nativeCheckPort5037(): String?
    private external fun nativeCheckMapsForTools(): String?

    /** Возвращает сообщение об аномалии или null, если всё ок. */
    fun checkTracerPid(): String? = nativeCheckTracerPid()
    fun checkPort5037(): String? = nativeCheckPort5037()
    fun checkMapsForTools(): String? = nativeCheckMapsForTools()
}
