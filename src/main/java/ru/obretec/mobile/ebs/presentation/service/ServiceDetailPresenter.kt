/*
 * loadService combines the partners' service list with the first registration status, picks the
 * service whose id matches and shows the info built for that status. A missing id and a failed
 * load each show an error whose action loads the same id again. The id is kept for the map button,
 * and the click handlers only record clicks and navigate.
 */
package ru.obretec.mobile.ebs.presentation.service

import io.reactivex.Single
import moxy.InjectViewState
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.model.entity.default_service.ButtonMarketServiceItem
import ru.obretec.mobile.ebs.model.entity.default_service.RequiredBiometricsStatus
import ru.obretec.mobile.ebs.model.entity.default_service.buildServiceFullInfo
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.interactor.service.IServiceInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * Finds the service among the partners' services and shows its blocks for the user's registration
 * status. The main button opens the partner's app or site, a map button the partner places of the
 * service, and the biometry status button the registration places.
 */
@InjectViewState
class ServiceDetailPresenter(
    private val router: AppRouter,
    private val serviceInteractor: IServiceInteractor,
    private val registrationInteractor: IRegistrationInteractor,
    private val appStateRepository: IAppStateRepository,
    private val recorder: IScreenRecorder
) : BasePresenter<ServiceDetailView>(), IScreenRecorder by recorder {

    /**
     * Stays 0 until loadService runs; the map button passes it as it is.
     */
    private var serviceId = 0

    fun loadService(serviceId: Int) {
        // Stored before the request, so the map button has it even when the load fails.
        this.serviceId = serviceId
        // zip waits for both sources and fails if either fails. The first service with a matching
        // id wins, and no match shows the empty-list error instead.
        Single.zip(
            serviceInteractor.getServices(),
            registrationInteractor.getRegistrationStatus().firstOrError(),
            ::Pair
        )
            .doOnSubscribe {
                viewState.hideErrorInfo()
                // doFinally below hides progress after success, failure or disposal.
                viewState.showProgress()
            }
            .doFinally { viewState.hideProgress() }
            .subscribe(
                { (services, status) ->
                    services.firstOrNull { it.id == serviceId }
                        ?.let { service -> viewState.showService(service.buildServiceFullInfo(status)) }
                        ?: viewState.showErrorInfo(ErrorInfo.createServiceListEmptyError(), action = { loadService(serviceId) })
                },
                {
                    // The retry lambda captures the id, so it reloads the same service.
                    viewState.showErrorInfo(ErrorInfo.createCommonError(), it.toExceptionLog(), action = { loadService(serviceId) })
                }
            )
            .disposeOnFinishByKey(LOAD_KEY)
    }

    fun onMainButtonClick(url: String, label: String) {
        // The click is recorded even when url is empty, in which case nothing opens.
        recordClick("service-main-button", label)
        if (url.isNotEmpty()) router.openLink(url)
    }

    fun onButtonClick(item: ButtonMarketServiceItem) {
        // link is nullable. Map opens the partners map for the stored service id with the button's
        // map title, Link opens item.url, and null does nothing.
        when (item.link) {
            ButtonMarketServiceItem.TypeButton.Map ->
                router.openPartnersRegistrationMap(serviceId, item.mapTitle, FragmentFeature.SERVICES)
            ButtonMarketServiceItem.TypeButton.Link -> router.openLink(item.url)
            null -> Unit
        }
    }

    /** The status button leads to the places where the biometry is registered. */
    fun onRequiredBiometricsClick(status: RequiredBiometricsStatus) {
        router.openPartnersMapWithStatus(FragmentFeature.SERVICES)
    }

    private companion object {
        /**
         * Key passed to disposeOnFinishByKey for the load subscription.
         */
        const val LOAD_KEY = "service_detail_key"
    }
}
