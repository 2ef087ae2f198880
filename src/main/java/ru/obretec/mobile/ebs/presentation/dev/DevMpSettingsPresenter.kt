package ru.obretec.mobile.ebs.presentation.dev

import io.reactivex.Completable
import moxy.InjectViewState
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.oldcore.api.dev.IBuildConfigProvider
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.interactor.dev.IDevInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

/**
 * The environment is switched by storing another flavor and reopening the app, which then
 * builds its components for that flavor.
 */
@InjectViewState
class DevMpSettingsPresenter(
    private val appRouter: AppRouter,
    private val devInteractor: IDevInteractor,
    private val resourceManager: IResourceManager,
    private val buildConfig: IBuildConfigProvider
) : BasePresenter<DevMpSettingsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showFlavors(buildConfig.flavorTypes.map { it.toString() })
        viewState.selectFlavor(buildConfig.flavorIndex)
        devInteractor.getMpState()
            .subscribe(viewState::showMpState, ::showError)
            .disposeOnFinish()
    }

    /** A flavor is being stored: the stored one changes only once the asynchronous logout and save finish. */
    private var flavorChanging = false

    fun onFlavorSelected(flavorName: String) {
        val flavorType = buildConfig.flavorTypes.firstOrNull { it.toString() == flavorName }
        if (flavorChanging || flavorType == null || flavorType == buildConfig.flavor) return
        flavorChanging = true
        // The logout clears the stored settings, the flavor among them, so the flavor is stored after it.
        devInteractor.logout()
            .andThen(buildConfig.setFlavor(flavorType))
            .subscribe(appRouter::reopenApp) { flavorChanging = false; showError(it) }
            .disposeOnFinish()
    }

    fun onResetClick() {
        devInteractor.resetDevSettings()
            .subscribe(appRouter::reopenApp, ::showError)
            .disposeOnFinish()
    }

    fun onRootCheckChanged(isDisabled: Boolean) = run(devInteractor.setRootCheckDisabled(isDisabled))

    fun clearStoriesCache() = run(devInteractor.clearStoriesCache())

    fun clearMapCache() = run(devInteractor.clearMapCache())

    fun clearUserCache() = run(devInteractor.clearUserCache())

    private fun run(request: Completable) {
        request
            .subscribe({ viewState.showMessage(resourceManager.getString(R.string.dev_message_saved)) }, ::showError)
            .disposeOnFinish()
    }

    private fun showError(error: Throwable) {
        viewState.showMessage(error.message ?: resourceManager.getString(R.string.common_error_msg))
    }
}
