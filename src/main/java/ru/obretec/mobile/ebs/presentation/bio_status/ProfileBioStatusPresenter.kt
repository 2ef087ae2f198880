/*
 * Subscribes once to registration-status updates and turns each status into widget view commands
 * through a factory the caller supplies. With no status yet it shows loading. When the factory
 * kind does not suit the ESIA confirmation state, it hides the widget. Otherwise it builds the
 * widget content, pushes each of its parts to the view and shows the widget. The optional handler
 * learns which path each emission took, and the built content is kept for withWidgetContent.
 */
package ru.obretec.mobile.ebs.presentation.bio_status

import moxy.InjectViewState
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.mobile.ebs.model.entity.main.bio_status.BioStatusWidgetContent
import ru.obretec.mobile.ebs.model.entity.main.bio_status.factory.BioStatusWidgetContentFactory
import ru.obretec.mobile.ebs.model.entity.main.bio_status.factory.UnconfirmedEsiaWidgetContentFactory
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

@InjectViewState
class ProfileBioStatusPresenter(private val registrationInteractor: IRegistrationInteractor, private val resourceManager: IResourceManager, private val appStateRepository: IAppStateRepository) : BasePresenter<ProfileBioStatusView>() {

    /**
     * The subscription is stored under this key. While it exists, later loadBioStatus calls return
     * at once, even with a different factory, auth type or handler.
     */
    private val disposableKey = "STATUS_DISPOSABLE_KEY"

    /**
     * Assigned only once an emission passes the factory check, so reading it earlier would throw.
     * withWidgetContent guards against this with isInitialized.
     */
    lateinit var bioStatusWidgetContent: BioStatusWidgetContent

    fun loadBioStatus(bioStatusWidgetContentFactory: BioStatusWidgetContentFactory, authType: IdpType?, registrationStatusHandler: ((RegistrationStatus, Boolean) -> Unit)?) {
        // This flag marks the factory meant for unconfirmed ESIA accounts. It is fixed for the
        // whole subscription.
        val isProfilerStatus = bioStatusWidgetContentFactory is UnconfirmedEsiaWidgetContentFactory

        if (hasDisposable(disposableKey)) {
            return
        }

        // Every emission starts by resetting to the loading background, including one that ends
        // with the widget hidden.
        addDisposable(registrationInteractor.observeRegistrationStatus().subscribe { optional ->
            viewState.setLoadBackground()

            // An empty value means no status is available yet. Loading stays visible and the
            // handler is not called.
            if (optional.isEmpty()) {
                viewState.showLoading()
                return@subscribe
            }

            val status = optional.get() as RegistrationStatus

            viewState.hideLoading()

            // The widget is shown only when the factory kind matches the ESIA confirmation state
            if (appStateRepository.getIdpType() == IdpType.ESIA && !status.isConfirmed) {
                // For example, with an ESIA identity provider, an unconfirmed status and a factory
                // that is not UnconfirmedEsiaWidgetContentFactory, the widget is hidden and the
                // handler receives false.
                if (!isProfilerStatus) {
                    viewState.hideWidget()
                    registrationStatusHandler?.invoke(status, false)
                    return@subscribe
                }
            } else {
                if (isProfilerStatus) {
                    viewState.hideWidget()
                    registrationStatusHandler?.invoke(status, false)
                    return@subscribe
                }
            }

            // The handler is told true before the content is built. If create throws, the handler
            // has already been notified.
            registrationStatusHandler?.invoke(status, true)

            bioStatusWidgetContent = bioStatusWidgetContentFactory.create(optional.get() as RegistrationStatus, authType)

            // The arrow is shown only when the content has no action text, so the two never appear
            // together.
            viewState.setArrowVisibility(bioStatusWidgetContent.actionTextRes == null)
            viewState.setActionText(bioStatusWidgetContent.actionTextRes)
            viewState.setStatusText(bioStatusWidgetContent.getStatusText(resourceManager))
            viewState.setStatusIcon(bioStatusWidgetContent.statusIconRes)
            viewState.setAttributes(bioStatusWidgetContent.attributes)
            viewState.setContainerBackground(bioStatusWidgetContent.containerBackground)
            viewState.setTitleTextRes(bioStatusWidgetContent.titleTextRes)
            viewState.showWidget()
        }, disposableKey)
    }

    /**
     * Does nothing until a status has produced content. The action receives widgetAction untyped
     * and must cast it itself.
     */
    fun withWidgetContent(action: (Any?) -> Unit) {
        if (::bioStatusWidgetContent.isInitialized) {
            action(bioStatusWidgetContent.widgetAction)
        }
    }

}
