package ru.obretec.ebs.core.oldcore.api.app.entity

import ru.obretec.ebs.core.params.api.entity.AppStoreLink

/**
 * Where the app stands at start, from the first check that applies.
 */
sealed class AppState {
    object None : AppState()
    object UnconfiguredRngBio : AppState()
    object Configured : AppState()
    object Logout : AppState()
    object Blocked : AppState()
    object BlockedByIntegrity : AppState()

    class NeedAndroidUpdate(private val error: Throwable) : AppState() {
        fun error() = error
    }

    /** [storeLinks] lead to the update. */
    class NeedAppUpdate(private val storeLinks: List<AppStoreLink>) : AppState() {
        fun updateInfo() = storeLinks
    }
}

enum class AppConfigureMode {
    INSIDE,
    OUTSIDE,
}
