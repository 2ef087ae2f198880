/*
 * Connects the user info developer screen to IDevInteractor. Saving a profile or registration
 * status sends it with overwrite set to the inverse of the screen's default flag, then reloads the
 * state with reload = true. showState pushes the loaded state and then sets each part's field
 * locks from its default flags. The two set...Custom methods only change the locks on the screen
 * and store nothing.
 */
package ru.obretec.mobile.ebs.presentation.dev

import io.reactivex.Completable
import moxy.InjectViewState
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.oldcore.api.person.entity.Profile
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.dev.UserInfoState
import ru.obretec.mobile.ebs.model.interactor.dev.IDevInteractor
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

/**
 * The profile and the registration status can replace the server's ones. While a part keeps the
 * server's (default) values, its fields are locked.
 */
@InjectViewState
class DevUserInfoSettingsPresenter(
    private val devInteractor: IDevInteractor,
    private val resourceManager: IResourceManager
) : BasePresenter<DevUserInfoSettingsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The first load passes reload = false; loads after a save pass true.
        loadState(reload = false)
    }

    fun setProfileCustom(isCustom: Boolean) {
        // Inverts the flag because the view takes the default flag. For example, isCustom = true
        // gives updatePersonFields(false).
        viewState.updatePersonFields(!isCustom)
    }

    fun setRegistrationStatusCustom(isCustom: Boolean) {
        viewState.updateRegistrationStatusFields(!isCustom)
    }

    /**
     * isDefault = true gives overwrite = false. ignoreElement drops the returned value, so save
     * sees only completion or failure.
     */
    fun saveProfile(profile: Profile, isDefault: Boolean) =
        save(devInteractor.saveProfile(profile, overwrite = !isDefault).ignoreElement())

    fun saveRegistrationStatus(status: RegistrationStatus, isDefault: Boolean) =
        save(devInteractor.saveRegistrationStatus(status, overwrite = !isDefault).ignoreElement())

    private fun save(request: Completable) {
        request
            .subscribe(
                {
                    viewState.showMessage(resourceManager.getString(R.string.dev_message_saved))
                    loadState(reload = true)
                },
                ::showError
            )
            .disposeOnFinish()
    }

    private fun loadState(reload: Boolean) {
        devInteractor.getUserInfoState(reload)
            .subscribe(::showState, ::showError)
            .disposeOnFinish()
    }

    /**
     * The locks are set after initState, so they follow the default flags of the state that was
     * just loaded.
     */
    private fun showState(state: UserInfoState) {
        viewState.initState(state)
        viewState.updateRegistrationStatusFields(state.isRegistrationStatusDefault)
        viewState.updatePersonFields(state.isProfileDefault)
    }

    private fun showError(error: Throwable) {
        // The generic text is used only when the throwable carries no message.
        viewState.showMessage(error.message ?: resourceManager.getString(R.string.common_error_msg))
    }
}
