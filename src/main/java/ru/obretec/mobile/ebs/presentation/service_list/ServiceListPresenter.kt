/*
 * Loads the user's services into the view and opens the one the user picks. loadServices takes the
 * first user info, then fetches the regular services and the CBS services. It hands the view one
 * list with the CBS items first, and showError updates the view if loading fails. loadState gates
 * each load: it is marked loaded on success and reset on error, so a failed load can be retried.
 * Each successful load also clears the level availability that callers set from outside.
 */
package ru.obretec.mobile.ebs.presentation.service_list

import io.reactivex.Single
import moxy.InjectViewState
import ru.obretec.ebs.common.ext.base.LoadState
import ru.obretec.ebs.core.exception.EbsException
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.ServiceEventCategory
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.ebs.core.oldcore.api.registration.entity.UserInfo
import ru.obretec.ebs.core.ui.presentation.shimmer.MainItem
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.domain.extAgreement.entity.CbsService
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.model.dto.CbsServiceDto
import ru.obretec.mobile.ebs.model.dto.ServiceDetailDto
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.entity.service_list.Service
import ru.obretec.mobile.ebs.model.interactor.main.IMainInteractor
import ru.obretec.mobile.ebs.model.interactor.service.IServiceInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.presentation.filters.Filter
import ru.obretec.mobile.ebs.ui.service_list.ServiceListDto
import ru.obretec.mobile.ebs.ui.service_list.model.CbsServiceItem
import ru.obretec.mobile.ebs.ui.service_list.model.CommonServiceItem
import ru.obretec.mobile.ebs.ui.service_list.model.ServiceItem
import ru.obretec.mobile.ebs.ui.service_list.model.ServiceListItem
import ru.obretec.mobile.ebs.ui.service_list.model.isAvailableForStatus
import ru.obretec.mobile.ebs.ui.service_list.model.toServiceItem

@InjectViewState
class ServiceListPresenter(
    private val router: AppRouter,
    private val serviceInteractor: IServiceInteractor,
    private val mainInteractor: IMainInteractor,
    private val screenEventsRecorder: IScreenRecorder
) : BasePresenter<ServiceListView>(), IScreenRecorder by screenEventsRecorder {
    private val loadState = LoadState()
    /**
     * Set by callers through setLevelAvailability and cleared by resetFilters after every
     * successful load.
     */
    private var levelAvailability: ServiceListDto.LevelServiceAvailability? = null

    init {
        // The presenter delegates IScreenRecorder to this recorder, so the events it records carry
        // this category.
        screenEventsRecorder.eventCategory = ServiceEventCategory()
    }

    fun openService(service: ServiceItem) {
        // A CommonServiceItem opens the detail screen by its id, and a CbsServiceItem opens the
        // CBS screen with its whole data.
        when (service) {
            is CommonServiceItem -> router.navigateTo(Screens.ServiceDetailFragmentScreen(ServiceDetailDto(service.id)))
            is CbsServiceItem -> router.navigateTo(Screens.CbsServiceFragmentScreen(CbsServiceDto(service.data)))
        }
    }

    private fun resetFilters() {
        viewState.setFilters(
            Filter.AllServices,
            Filter.AvailableServices,
            Filter.ConfirmedBioServices,
            Filter.StandardBioServices,
            Filter.SimplifiedBioServices,
            Filter.CbsServices
        )
        // This has the same effect as assigning null: the stored availability holds only until the
        // next successful load.
        levelAvailability?.let { levelAvailability = null }
    }

    fun setLevelAvailability(availability: ServiceListDto.LevelServiceAvailability?) {
        levelAvailability = availability
    }

    fun showPlaceholders(
        itemCount: Int,
        pageSize: Int
    ) {
        // buildPlaceholders makes itemCount / pageSize + 1 placeholders. For example, 25 items
        // with a page size of 10 give 3, and 0 items give 1. pageSize must not be zero.
        viewState.showLoadingPlaceholders(buildPlaceholders(itemCount, pageSize))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadServices(refresh = false)
    }

    fun loadServices(refresh: Boolean) {
        // Returns without loading when loadState refuses to start. refresh is also passed on as
        // forceReload for the CBS services.
        if (!loadState.tryStartLoading(refresh)) return

        // Only the first user info is used, and if that source completes empty, firstOrError fails
        // into showError. Refresh stays disabled from subscription until success or showError
        // enables it again.
        mainInteractor.getUserInfo()
            .firstOrError()
            .flatMap { loadForUser(it, refresh) }
            .doOnSubscribe { viewState.disableRefresh() }
            .subscribe(
                { services ->
                    viewState.hideErrorInfo()
                    viewState.onLoadingFinished()
                    // The filters return to their full set before the new items are shown.
                    resetFilters()
                    viewState.setItems(services)
                    viewState.enableRefresh()
                    // Marked loaded only after the view has its items.
                    loadState.setLoaded()
                },
                { error ->
                    showError(error)
                }
            ).disposeOnFinish()
    }

    // One placeholder per page of items, plus one
    private fun buildPlaceholders(
        itemCount: Int,
        pageSize: Int
    ) = (0 until itemCount / pageSize + 1).map { MainItem }

    private fun showError(error: Throwable) {
        viewState.hideRecycler()
        viewState.onLoadingFinished()
        viewState.showError(error.toErrorInfo(), error.toExceptionLog())
        // Resetting loadState lets the next loadServices call start again.
        loadState.reset()
        viewState.enableRefresh()
    }

    /**
     * Two specific EbsException codes map to their own error infos. Any other code, a null code or
     * an exception that is not an EbsException gives the refresh error.
     */
    private fun Throwable.toErrorInfo(): ErrorInfo = (this as? EbsException)?.code?.let { code ->
        when (code) {
            "MOB-000131" -> ErrorInfo.createDataUnavailableError()
            "MOB-000101" -> ErrorInfo.createRetryError(true)
            else -> ErrorInfo.createRefreshError()
        }
    } ?: ErrorInfo.createRefreshError()

    /**
     * If the regular services fail but the CBS services load, the list holds only CBS items. If
     * both fail, the regular services' error reaches showError.
     */
    private fun loadForUser(userInfo: UserInfo, refresh: Boolean): Single<List<ServiceListItem>> {
        return fetchServices(userInfo.registrationStatus)
            .zipWithCbsServices(userInfo, refresh)
            // Falls back to the CBS services alone; if these fail too, the first error is passed on
            .onErrorResumeNext { error -> loadCbsServices(userInfo.registrationStatus, refresh).onErrorReturn { throw error } }
    }

    /**
     * CBS items come first, then the regular ones. If only the CBS load fails, the regular items
     * are kept and one Error item tagged with CbsServiceItem is appended.
     */
    private fun Single<List<ServiceListItem>>.zipWithCbsServices(userInfo: UserInfo, refresh: Boolean) =
        flatMap { services ->
            loadCbsServices(userInfo.registrationStatus, refresh)
                .map { it + services }
                .onErrorReturn { services + listOf(ServiceListItem.Error(CbsServiceItem::class, it.toErrorInfo())) }
        }

    private fun fetchServices(registrationStatus: RegistrationStatus): Single<List<ServiceListItem>> = serviceInteractor
        .getServices()
        .map { services -> services.toServiceItems(registrationStatus) }

    private fun loadCbsServices(registrationStatus: RegistrationStatus, forceReload: Boolean): Single<List<ServiceListItem>> = serviceInteractor
        .getCbsServices(forceReload)
        .firstOrError()
        .map { services -> services.toCbsServiceItems(registrationStatus) }

    /**
     * Sorted by sortValue in ascending order, and each item's availability is judged against the
     * user's registration status.
     */
    private fun List<Service>.toServiceItems(registrationStatus: RegistrationStatus) = sortedBy { it.sortValue }.map { item ->
        ServiceListItem.Success(item.toServiceItem { item -> item.isAvailableForStatus(registrationStatus) })
    }

    /**
     * The cast relies on a CbsService mapping to a CbsServiceItem, and a failed cast inside map
     * fails this Single.
     */
    private fun List<CbsService>.toCbsServiceItems(registrationStatus: RegistrationStatus) = map { item ->
        ServiceListItem.Success(item.toServiceItem { item -> item.isAvailableForStatus(registrationStatus) } as CbsServiceItem)
    }
}
