/*
 * Drives a status widget from two streams held by the interactor. The constructor subscribes to
 * registration status, skips empty values and switches the view to its confirmed or non-ESIA
 * state. loadUserInfo runs on first attach and on each refresh. It takes one fresh user-info value
 * and fills in the title, the initials and the count of extra profiles, while failures go to the
 * callback from setOnError.
 */
package ru.obretec.mobile.ebs.presentation.bio_status.no_esia

import moxy.InjectViewState
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

@InjectViewState
class EsiaStatusWidgetPresenter(
    private val registrationInteractor: IRegistrationInteractor,
    private val router: AppRouter
) : BasePresenter<NoEsiaBioStatusView>() {

    /**
     * Set through setOnError, which must be called before any load fails, since reading an unset
     * lateinit throws.
     */
    private lateinit var onError: (Throwable) -> Unit
    private val feature = FragmentFeature.PROFILE

    init {
        registrationInteractor.observeRegistrationStatus().filter { it.isPresent() }.subscribe {
            if (it.get()!!.isConfirmed) viewState.onConfirmed()
            else viewState.showNonEsiaIdp()
        }.connect()
    }

    private fun loadUserInfo(refresh: Boolean, onLoaded: () -> Unit = {}) {
        // doFinally runs onLoaded after success or failure, so a refresh caller is told either
        // way, while hideLoading runs only on success.
        registrationInteractor.getUserInfo(refresh).firstOrError().doOnSubscribe {
            viewState.showLoading()
        }.doFinally(onLoaded).subscribe(
            {
                with(it) {
                    // A count of zero or less is shown as no count at all
                    val personsCount = profiles.size - 1
                    viewState.setTitle(title())
                    viewState.setInitials(initials())
                    // Three profiles give 2, and one profile gives 0, which is passed as null.
                    viewState.setPersonsCount(if (personsCount <= 0) null else personsCount)
                    viewState.hideLoading()
                }
            },
            {
                onError(it)
            }
        ).connect()
    }

    fun goBack() {
        router.openProfileSettings()
    }

    fun setOnError(onError: (Throwable) -> Unit) {
        this.onError = onError
    }

    fun refresh(onRefreshed: () -> Unit) {
        loadUserInfo(true, onRefreshed)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadUserInfo(true)
    }

    fun openBottomSheet() {
        router.showBottomSheet(Screens.NoEsiaBioStatusBottomSheet(feature))
    }


}
