/*
 * Loads the bank services of one category together with the user's registration status, and moves
 * the view through its loading, list and error states. loadIfNeeded is the entry point.
 * loadServices checks LoadState, stores the category and selected ids, and zips the two requests.
 * On success it saves the registration flag, which onServiceClick then reads to choose between
 * opening the service link and the registration map. The error state's retry action runs
 * loadPartnerServiceList, which reloads with the stored ids and force set to true.
 */
package ru.obretec.mobile.ebs.presentation.bank_service

import io.reactivex.Single
import moxy.InjectViewState
import ru.obretec.ebs.common.ext.base.LoadState
import ru.obretec.ebs.core.oldcore.api.registration.ext.isRegistered
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.bank_service.BankServiceFullInfo
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.interactor.bank_service.IBankServicesInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

@InjectViewState
class BankServicePresenter(
    private val router: AppRouter,
    private val bankServicesInteractor: IBankServicesInteractor,
    private val registrationInteractor: IRegistrationInteractor,
    private val errorHandler: IErrorHandlerV2,
) : BasePresenter<BankServiceView>() {

    /**
     * Set only when a load succeeds, so until then onServiceClick sends the user to the
     * registration map.
     */
    private var isRegistered = false

    private val loadState = LoadState()

    /**
     * Stays at -1 until the first loadServices call; the retry action reuses the stored values.
     */
    private var categoryId = -1
    private var selectedId = -1

    private fun loadPartnerServiceList() {
        loadServices(categoryId, selectedId, true)
    }

    private fun loadServices(
        categoryId: Int,
        selectedId: Int,
        force: Boolean,
    ) {
        // Returns early when LoadState will not start a load; loadIfNeeded passes force false,
        // while the retry passes true.
        if (!loadState.tryStartLoading(force)) return

        this.categoryId = categoryId
        this.selectedId = selectedId

        // Both requests must succeed; if either one fails, zip fails and the error branch runs.
        val requests = Single.zip(
            registrationInteractor.getRegistrationStatus().firstOrError(),
            bankServicesInteractor.getBankServices(categoryId),
            ::Pair
        )

        addDisposable(requests
            .doOnSubscribe {
                // These calls run on subscription, before either request emits, so an earlier
                // error view is cleared as the new load starts.
                viewState.hideErrorInfo()
                viewState.showLoading(true)
                viewState.startLoad()
            }
            .doFinally { viewState.stopLoad() }
            .subscribe(
                { (status, list) ->
                    isRegistered = status.isRegistered()
                    viewState.showLoading(false)
                    if (list.isNotEmpty()) {
                        // -1 when no service matches the selected id
                        val index: Int = list.indexOfFirst { it.id == selectedId }
                        // For example, services with ids [3, 7, 9] and a selectedId of 7 give
                        // index 1.
                        viewState.updateItems(status, list, index)
                    } else {
                        // An empty list counts as a successful load and shows a fixed error view
                        // with no retry action.
                        viewState.showErrorInfo(
                            errorInfo = ErrorInfo(
                                titleResId = R.string.services_error_view_title,
                                messageResId = R.string.services_error_view_message,
                                imageResId = R.drawable.v2_vd_error_biometric_image_not_registered
                            )
                        )
                    }
                    // The state is marked loaded only after success; the error branch calls reset
                    // instead.
                    loadState.setLoaded()
                },
                { error ->
                    viewState.showErrorInfo(
                        errorInfo = errorHandler.getErrorInfo(error),
                        exceptionLog = error.toExceptionLog(),
                        action = ::loadPartnerServiceList,
                    )
                    loadState.reset()
                }
            )
        )
    }

    fun loadIfNeeded(categoryId: Int, selectedId: Int) {
        loadServices(categoryId, selectedId, force = false)
    }

    fun onServiceClick(bankService: BankServiceFullInfo, feature: FragmentFeature) {
        if (isRegistered) {
            // A null link is passed on as an empty string.
            router.openAppLink(bankService.appLink ?: "", bankService.webLink ?: "")
        } else {
            router.newRootScreen(Screens.PartnersRegistrationMap(feature = feature))
        }
    }
}
