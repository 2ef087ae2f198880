/*
 * Turns the stream of registration statuses into the biometry card and reports the status of the
 * highest biometry to a caller's callback. loadBioStatus subscribes once. Each emission either
 * shows loading or passes the status to showContent, which picks a content factory, pushes every
 * field to the view state and remembers the content. onWidgetClick reads that remembered content,
 * so a tap before the first status is shown does nothing.
 */
package ru.obretec.mobile.ebs.presentation.bio_status

import moxy.InjectViewState
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioRegStatus
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.ebs.core.oldcore.api.registration.ext.confirmedBiometry
import ru.obretec.ebs.core.oldcore.api.registration.ext.standardBiometry
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.model.entity.main.bio_status.BioStatusWidgetContent
import ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.factory.BioStatusBottomSheetContentFactory
import ru.obretec.mobile.ebs.model.entity.main.bio_status.factory.ConfirmedWidgetContentFactory
import ru.obretec.mobile.ebs.model.entity.main.bio_status.factory.SimplifiedWidgetContentFactory
import ru.obretec.mobile.ebs.model.entity.main.bio_status.factory.StandardWidgetContentFactory
import ru.obretec.mobile.ebs.model.interactor.main.IMainInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * The card of the user's highest biometry on the main screen: the confirmed one, else the standard
 * one, else the simplified one held with the provider the user signed in with.
 */
@InjectViewState
class MainBioStatusPresenter<V : MainBioStatusView>(
    private val registrationInteractor: IRegistrationInteractor,
    private val resourceManager: IResourceManager,
    private val mainInteractor: IMainInteractor,
    private val appStateRepository: IAppStateRepository,
    private val router: AppRouter,
    private val screenRecorder: IScreenRecorder,
) : BasePresenter<V>(), IScreenRecorder by screenRecorder {

    /**
     * Content last pushed to the view, null until the first non-null status. showContent reads its
     * title before replacing it, and onWidgetClick reads its action.
     */
    private var content: BioStatusWidgetContent? = null

    /**
     * Subscribes once; [onHighestStatusChanged] hears the status of the highest biometry on every
     * change (null: the user has none).
     */
    fun loadBioStatus(onHighestStatusChanged: (BioRegStatus?) -> Unit) {
        // While hasDisposable reports STATUS_KEY, the call returns before subscribing, so the
        // callback passed on a repeated call is never invoked.
        if (hasDisposable(STATUS_KEY)) return
        addDisposable(registrationInteractor.observeRegistrationStatus().subscribe { optional ->
            viewState.setLoadBackground()
            val status = optional.get()
            // With no status yet, the card only shows loading and the callback is not called, so
            // listeners hear nothing until a status arrives.
            if (status == null) {
                viewState.showLoading()
                return@subscribe
            }
            viewState.hideLoading()
            showContent(status, onHighestStatusChanged)
        }, STATUS_KEY)
    }

    private fun showContent(status: RegistrationStatus, onHighestStatusChanged: (BioRegStatus?) -> Unit) {
        val authType = appStateRepository.getIdpType()
        // Order decides the factory: a status holding both a confirmed and a standard biometry
        // gets ConfirmedWidgetContentFactory. Simplified is used whenever neither exists, even if
        // no simplified biometry matches authType.
        val factory = when {
            status.confirmedBiometry() != null -> ConfirmedWidgetContentFactory
            status.standardBiometry() != null -> StandardWidgetContentFactory
            else -> SimplifiedWidgetContentFactory
        }
        val newContent = factory.create(status, authType)
        // The title fades in only when the card already showed another biometry.
        val previousTitle = content?.titleTextRes
        content = newContent
        // The arrow and the action text exclude each other: a null actionTextRes shows the arrow
        // and passes null as the action text, and a non-null one hides the arrow.
        viewState.setArrowVisibility(newContent.actionTextRes == null)
        viewState.setActionText(newContent.actionTextRes)
        viewState.setStatusText(newContent.getStatusText(resourceManager))
        viewState.setStatusIcon(newContent.statusIconRes)
        viewState.setAttributes(newContent.attributes)
        viewState.setContainerBackground(newContent.containerBackground)
        // Example: titles A then B give animate true. The first show (previous null), or A then A,
        // gives false.
        viewState.setTitleTextRes(newContent.titleTextRes, previousTitle != null && previousTitle != newContent.titleTextRes)
        viewState.showWidget()
        // Same precedence as the factory choice. The simplified fallback, though, needs a
        // simplified-type biometry whose idpType equals authType; with none, the callback receives
        // null.
        val highest = status.confirmedBiometry() ?: status.standardBiometry()
            ?: status.biometries.firstOrNull { it.bioType in BioType.simplifiedTypes && it.idpType == authType }
        onHighestStatusChanged(highest?.bioRegStatus)
    }

    /**
     * A tap opens the bottom sheet of the shown biometry; the confirmed one has none.
     */
    fun onWidgetClick() {
        // Null content, a null action or any other action type returns without navigating.
        val factory = content?.widgetAction as? BioStatusBottomSheetContentFactory ?: return
        router.navigateTo(
            Screens.BioStatusBottomSheet(factory, appStateRepository.getIdpType(), getScreenName(), FragmentFeature.MAIN)
        )
    }

    private companion object {
        const val STATUS_KEY = "STATUS_DISPOSABLE_KEY"
    }
}
