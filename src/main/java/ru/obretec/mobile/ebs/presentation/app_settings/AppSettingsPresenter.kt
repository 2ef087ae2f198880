/*
 * Drives the security settings screen. Each user choice is routed to a destination through
 * AppRouter, and the additional-security visibility flag is pushed to the view. The presenter also
 * implements IScreenRecorder by forwarding every member to the injected screenRecorder. As a
 * result, logging calls made through the presenter and through the recorder share one event
 * category and screen name.
 */
package ru.obretec.mobile.ebs.presentation.app_settings

import moxy.InjectViewState
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.EventCategory
import ru.obretec.ebs.core.logging.api.models.ProfileEventCategory
import ru.obretec.ebs.core.logging.api.models.ProfileEventSubcategory
import ru.obretec.ebs.core.logging.api.models.ProfileEventSubcategory2
import ru.obretec.ebs.core.logging.api.models.WebViewEventType
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

@InjectViewState
class AppSettingsPresenter(
    private val router: AppRouter,
    registrationInteractor: IRegistrationInteractor,
    private val screenRecorder: IScreenRecorder
) : BasePresenter<AppSettingsView>(), IScreenRecorder {

    init {
        // The category is set before the subscription, so every event logged from here on carries
        // the security-settings category. openDevices later extends this same category.
        screenRecorder.eventCategory = ProfileEventCategory(subcategory = ProfileEventSubcategory.SecuritySettings)

        // Each emitted flag goes through viewState. When no view is attached, viewState queues the
        // flag instead of dropping it.
        registrationInteractor.observeAdditionalSecurityVisibility().subscribe {
            viewState.changeAdditionalSecurityVisibility(it)
        }.disposeOnDestroy()
    }

    /**
     * Reads and writes go straight to screenRecorder, so the presenter holds no separate copy of
     * the category that could drift out of step.
     */
    override var eventCategory: EventCategory
        get() = screenRecorder.eventCategory
        set(value) {
            screenRecorder.eventCategory = value
        }

    fun openDevices(buttonName: String) {
        router.navigateTo(Screens.ActiveDevicesScreen)
        // The click is logged after the navigation call, with subcategory2 set to Devices on the
        // current category. screenKey is not passed, so the default declared by IScreenRecorder
        // applies.
        this.logClick(
            clickName = "devices",
            objectName = buttonName,
            eventCategory = eventCategory.withSubcategories(
                subcategory2 = ProfileEventSubcategory2.Devices
            )
        )
    }

    /**
     * Any caller of logClick, including openDevices, ends up in screenRecorder with the arguments
     * unchanged.
     */
    override fun logClick(clickName: String, objectName: String, screenKey: String, eventCategory: EventCategory) {
        screenRecorder.logClick(clickName, objectName, screenKey, eventCategory)
    }

    fun openCertificates() {
        router.navigateTo(Screens.Certificates)
    }

    fun openIntegrityCheck() {
        router.navigateTo(Screens.IntegrityCheckScreen)
    }

    fun goBack() {
        router.openAppDetailsSettings()
    }

    fun openRoot() {
        router.openRandomNumberCheck()
    }

    fun openVerificationCode() {
        router.navigateTo(Screens.VerificationCode)
    }

    override fun setScreenName(screenName: String?) {
        screenRecorder.setScreenName(screenName)
    }

    override fun setLogging(log: Boolean) {
        screenRecorder.setLogging(log)
    }

    override fun logEvent(category: String?, suffix: String, label: String?) {
        screenRecorder.logEvent(category, suffix, label)
    }

    override fun getScreenName(): String? {
        return screenRecorder.getScreenName()
    }

    override fun logWebViewEvent(webViewType: WebViewEventType, prevScreenName: String) {
        screenRecorder.logWebViewEvent(webViewType, prevScreenName)
    }
}
