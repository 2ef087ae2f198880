/*
 * Kotlin bridge to ten native root checks in the env_checker library. The private external
 * functions are reached only through the public wrappers, which hand the native string or null
 * back unchanged, with no parsing or trimming on the Kotlin side.
 */
package ru.obdafen.headless.envchecker.impl.domain

/** JNI-мост для root-checks. Сами реализации — в libenv_checker.so. */
internal object RootChecker {

    /**
     * Runs on first access to this object, so the library is loaded before any wrapper calls into
     * it; DebugChecker loads the same library name in its own initializer, so either object may be
     * the one that loads it first.
     */
    init {
        System.loadLibrary("env_checker")
    }

    private external fun nativeCheckSuExists(): String?
    private external fun nativeCheckForRWPaths(): String?
    private external fun nativeCheckForDangerousProps(): String?
    private external fun nativeCheckForMagisk(): String?
    private external fun nativeCheckForBusybox(): String?
    private external fun nativeDetectTestKeys(): String?
    private external fun nativeDetectRootManagementApps(): String?
    private external fun nativeDetectPotentiallyDangerousApps(): String?
    private external fun nativeDetectRootCloackingApps(): String?
    private external fun nativeCheckForSuRoot(): String?

    /** Возвращает сообщение об аномалии или null, если всё ок. */
    fun checkSuExists(): String? = nativeCheckSuExists()
    fun checkForRWPaths(): String? = nativeCheckForRWPaths()
    fun checkForDangerousProps(): String? = nativeCheckForDangerousProps()
    fun checkForMagisk(): String? = nativeCheckForMagisk()
    fun checkForBusybox(): String? = nativeCheckForBusybox()
    fun detectTestKeys(): String? = nativeDetectTestKeys()
    fun detectRootManagementApps(): String? = nativeDetectRootManagementApps()
    fun detectPotentiallyDangerousApps(): String? = nativeDetectPotentiallyDangerousApps()
    fun detectRootCloackingApps(): String? = nativeDetectRootCloackingApps()
    fun checkForSuRoot(): String? = nativeCheckForSuRoot()
}
