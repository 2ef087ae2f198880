/*
 * Maps push navigation onto AppRouter: the push dialog resets the stack to Main alone, and going
 * back rebuilds the chain Main, Profile, AppSettingsScreen.
 */
package ru.obretec.mobile.ebs.domain.push.navigation

import ru.obretec.ebs.feature.push.navigation.IPushRouter
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter

class PushRouter(
    private val router: AppRouter
) : IPushRouter {

    override fun openPushDialog() {
        router.newRootScreen(Screens.Main())
    }

    override fun navigateBack() {
        router.newChain(
            Screens.Main(),
            Screens.Profile,
            Screens.AppSettingsScreen
        )
    }

    /**
     * Only the AppSettingsScreen key returns true; null or any other URI returns false.
     */
    override fun handlePushUri(uri: String?): Boolean {
        return when (uri) {
            Screens.AppSettingsScreen.screenKey -> true
            else -> false
        }

    }
}
