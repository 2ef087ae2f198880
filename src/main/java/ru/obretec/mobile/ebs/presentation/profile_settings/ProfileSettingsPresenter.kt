/*
 * Loads the user info on each request and turns it into the profile settings list. The list is a
 * header, optional email and phone sections, and then one row per identity provider, marked
 * current, linked or unlinked. Loading starts on first attach and again on retry with a forced
 * refresh. Login and link clicks both open the provider's auth bottom sheet.
 */
package ru.obretec.mobile.ebs.presentation.profile_settings

import moxy.InjectViewState
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.entity.UserInfo
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.ext.getIdpSettingsNameRes
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.default_service.profile_settings.CurrentAccount
import ru.obretec.mobile.ebs.model.entity.default_service.profile_settings.LinkedAccount
import ru.obretec.mobile.ebs.model.entity.default_service.profile_settings.ProfileInfo
import ru.obretec.mobile.ebs.model.entity.default_service.profile_settings.ProfileSettingItem
import ru.obretec.mobile.ebs.model.entity.default_service.profile_settings.SectionTitle
import ru.obretec.mobile.ebs.model.entity.default_service.profile_settings.UnlinkedAccount
import ru.obretec.mobile.ebs.model.entity.default_service.profile_settings.UserEmailContact
import ru.obretec.mobile.ebs.model.entity.default_service.profile_settings.UserPhoneContact
import ru.obretec.mobile.ebs.model.entity.profile.AuthBioBottomSheetContent
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2

/**
 * The user's profile with the contacts and the accounts: the one signed in with, the other
 * linked ones (a sign-in with them) and the providers without an account (linking one). Both
 * the sign-in and the linking go through the provider's sheet to the sign-in at the provider.
 */
@InjectViewState
class ProfileSettingsPresenter(
    private val router: AppRouter,
    private val errorHandler: IErrorHandlerV2,
    private val schedulersProvider: ISchedulersProvider,
    private val registrationInteractor: IRegistrationInteractor,
    private val paramsInteractor: IParamsInteractor,
    private val appStateRepository: IAppStateRepository,
    private val resourceManager: IResourceManager,
    private val screenRecorder: IScreenRecorder
) : BasePresenter<ProfileSettingsView>(), IScreenRecorder by screenRecorder {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The first load is not forced; the retry in the error action is.
        loadAccounts(forceRefresh = false)
    }

    fun logScreen(screenName: String) {
        recordScreen(screenName)
    }

    fun logAction(clickName: String, buttonName: String) {
        recordClick(clickName, buttonName)
    }

    fun loadAccounts(forceRefresh: Boolean) {
        // A forced reload shows progress and a normal one shows the loading state. hideProgress
        // runs on both outcomes either way.
        if (forceRefresh) viewState.showProgress() else viewState.showLoading()
        // Only the first emission is used. A source that completes empty ends in the error branch
        // with NoSuchElementException.
        registrationInteractor.getUserInfo(forceRefresh)
            .firstOrError()
            .observeOn(schedulersProvider.mainScheduler())
            .subscribe(
                { userInfo ->
                    viewState.setItems(buildItems(userInfo))
                    // Items are set before the content is shown, so the replay order on a new view
                    // is the same.
                    viewState.showContent()
                    viewState.hideProgress()
                },
                {
                    viewState.hideProgress()
                    // Retry always forces a refresh, so a failed retry shows progress and then
                    // this error again.
                    viewState.showErrorInfo(errorHandler.getErrorInfo(it), it.toExceptionLog(), action = { loadAccounts(true) })
                }
            )
            .disposeOnFinishByKey(LOAD_KEY)
    }

    /** A linked account's sign-in goes through its provider's sheet, whose button opens it. */
    fun onLoginClicked(idpType: IdpType) =
        router.showBottomSheet(Screens.AuthBioBottomSheet(AuthBioBottomSheetContent.forType(idpType)))

    /** Linking an account is a sign-in with it, offered by the same sheet. */
    fun onLinkAccountClicked(idpType: IdpType) = onLoginClicked(idpType)

    private fun buildItems(userInfo: UserInfo): List<ProfileSettingItem> {
        // The header always comes first, with the account state visible.
        val items = mutableListOf<ProfileSettingItem>(ProfileInfo(userInfo.initials(), userInfo.name, isAccountStateVisible = true))
        // A null or blank email adds nothing; an email of "  " gives no section. Otherwise a title
        // is added, then the contact.
        userInfo.email?.takeIf { it.isNotBlank() }?.let {
            items += SectionTitle(R.string.profile_settings_title_email)
            items += UserEmailContact(it)
        }
        userInfo.phone?.takeIf { it.isNotBlank() }?.let {
            items += SectionTitle(R.string.profile_settings_title_phone)
            items += UserPhoneContact(it)
        }
        // The accounts title is added even when no contacts were.
        items += SectionTitle(R.string.profile_settings_title_accounts)
        // A provider linked through several profiles counts once.
        val linkedIdps = userInfo.profiles.map { it.idp }.toSet()
        // Every IdpType entry gives exactly one row, in declaration order, whether linked or not.
        IdpType.entries.forEach { idpType ->
            val title = resourceManager.getString(idpType.getIdpSettingsNameRes())
            val iconRes = idpType.iconRes()
            items += when {
                // The signed-in provider is checked first, so it is shown as current even if it is
                // also in profiles. Signed in with ESIA and linked to ESIA and YANDEX gives ESIA
                // current and YANDEX linked.
                idpType == userInfo.idpType -> CurrentAccount(title, idpType, iconRes, null)
                idpType in linkedIdps -> LinkedAccount(title, idpType, iconRes, null, resourceManager.getString(R.string.profile_settings_login_button))
                else -> UnlinkedAccount(title, idpType, iconRes, null, resourceManager.getString(R.string.profile_settings_link_button))
            }
        }
        return items
    }

    /**
     * This when is exhaustive, so a new IdpType won't compile until it gets an icon here.
     */
    private fun IdpType.iconRes(): Int = when (this) {
        IdpType.ESIA -> R.drawable.ic_idp_esia
        IdpType.YANDEX -> R.drawable.ic_idp_yandex
    }

    private companion object {
        /**
         * The key under which the load subscription is held.
         */
        const val LOAD_KEY = "profile_settings_key"
    }
}
