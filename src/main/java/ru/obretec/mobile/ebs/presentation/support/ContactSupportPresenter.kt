/*
 * Drives a contact-support form: it checks whether support may be used, loads the user's name and
 * email into the form, rechecks the send button on each field edit, and submits the question.
 * Loading and sending follow the same pattern: hide any error and the content, show a spinner,
 * then hand the subscription to connect. The form values and the SupportInfo stored by
 * loadSupportInfo are kept between calls, so send uses whatever info the last load attempt stored.
 * Once the unauthorized screen has been shown, unauthorizedShown keeps canUseSupport false for the
 * rest of this presenter's life.
 */
package ru.obretec.mobile.ebs.presentation.support

import moxy.InjectViewState
import ru.obretec.ebs.common.ext.base.LoadState
import ru.obretec.ebs.common.network.InternetConnectionException
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.HelpEventCategory
import ru.obretec.ebs.core.logging.api.models.HelpEventSubcategory
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISecurityInteractor
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.about.AskQuestionRules
import ru.obretec.mobile.ebs.model.entity.about.AskQuestionValues
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenEventInfo
import ru.obretec.mobile.ebs.model.entity.support.SupportInfo
import ru.obretec.mobile.ebs.model.interactor.about.IAboutInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.model.validation.about.IAskQuestionValuesHandler
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.presentation.error.IUserErrorHandler

@InjectViewState
class ContactSupportPresenter(
    private val router: AppRouter,
    private val aboutInteractor: IAboutInteractor,
    private val validator: IAskQuestionValuesHandler,
    private val errorHandler: IUserErrorHandler,
    private val securityInteractor: ISecurityInteractor,
    private val appStateRepository: IAppStateRepository,
    screenRecorder: IScreenRecorder
) : BasePresenter<ContactSupportView>(), IScreenRecorder by screenRecorder {

    /**
     * tryStartLoading decides whether a new load may begin. A false result makes loadSupportInfo
     * return without a request, and the error branch resets it.
     */
    private val loadState = LoadState()
    private var supportInfo: SupportInfo? = null
    private var values = AskQuestionValues()
    private var rules = AskQuestionRules()
    /**
     * Set when the unauthorized screen is shown and never cleared here, so canUseSupport stays
     * false from then on and back press exits the app.
     */
    private var unauthorizedShown = false

    /**
     * Read only by the success action of send, to choose between returning to the FAQ screen and
     * exiting the app.
     */
    private var cameFromFaq = false

    init {
        // This category is passed to sendQuestion and also builds the success screen's event
        // category.
        eventCategory = HelpEventCategory()
    }

    /**
     * Each field setter rewrites the shared values and revalidates, so the send button follows
     * every edit.
     */
    fun updateEmail(value: String) {
        values.email = value
        updateSendButtonState()
    }

    fun updateMessage(value: String) {
        values.message = value
        updateSendButtonState()
    }

    fun updateName(value: String) {
        values.name = value
        updateSendButtonState()
    }

    fun goBack() {
        router.exit()
    }

    fun showValidationErrors() {
        viewState.showValidationError(validator)
    }

    fun showSupportInfo(info: SupportInfo?, fromFaq: Boolean) {
        // Passes force false, so a repeated call while a load is running or after it has finished
        // can be ignored. cameFromFaq is still set when the unauthorized screen is shown instead.
        loadSupportInfo(info, false)
        cameFromFaq = fromFaq
    }

    fun onBackPressed() {
        // When support is unusable (logged out, no active session, or after the unauthorized
        // screen), back leaves the app instead of this screen.
        if (canUseSupport()) {
            goBack()
            return
        }
        router.exitApp()
    }

    private fun loadSupportInfo(info: SupportInfo?, force: Boolean) {
        // Runs before the load guard, so even a forced retry shows the unauthorized screen once
        // access is lost.
        if (!canUseSupport()) {
            unauthorizedShown = true
            showUnauthorizedSupportScreen(info)
            return
        }
        if (!loadState.tryStartLoading(force)) return
        // Stored before the request, so send passes this info even if loading later fails.
        supportInfo = info

        aboutInteractor.getSupportDescription(info)
            .doOnSubscribe {
                viewState.hideErrorInfo()
                viewState.hideContent()
                viewState.startLoad()
            }
            .doFinally { viewState.stopLoad() }
            .subscribe({ support ->
                viewState.initFields(support.userName, support.userEmail)
                viewState.showContent()
                // Marked loaded only after the fields are filled, so later non-forced calls are
                // dropped.
                loadState.setLoaded()
            }) { error ->
                viewState.showErrorInfo(
                    errorInfo = errorHandler.getErrorInfo(error),
                    exceptionLog = error.toExceptionLog(),
                    action = { loadSupportInfo(info, true) },
                    retryAction = { loadSupportInfo(info, true) }
                )
                // Reset so that the forced retry from the error screen can start a new load.
                loadState.reset()
            }
            .also { connect(it) }
    }

    private fun showUnauthorizedSupportScreen(info: SupportInfo?) {
        // The link in this message calls onUnauthorizedSupportLinkClick, which opens an external
        // page through the router. Any exception log carried by info is shown with it.
        viewState.showErrorInfo(
            errorInfo = ErrorInfo.createUnauthorizedMessageError(::onUnauthorizedSupportLinkClick),
            exceptionLog = info?.exceptionLog
        )
    }

    private fun onUnauthorizedSupportLinkClick() {
        router.openLink("https://portal.example/citizens")
    }

    private fun showContent() {
        viewState.hideErrorInfo()
        viewState.showContent()
    }

    private fun updateSendButtonState() {
        // The rules stay at their default AskQuestionRules, because nothing in this presenter
        // replaces them.
        if (validator.isValid(values, rules)) {
            viewState.setSendButtonState(true)
        } else {
            viewState.setSendButtonState(false)
        }
    }

    fun send() {
        // Unlike loading, send has no in-flight guard, so each call starts a new request. A
        // success is shown through showErrorInfo as a done screen. Its action returns to the FAQ
        // only for a logged-out user who did not come from the FAQ, and exits the app otherwise.
        aboutInteractor.sendQuestion(values, supportInfo, eventCategory)
            .doOnSubscribe {
                viewState.hideErrorInfo()
                viewState.hideContent()
                viewState.startLoad()
            }
            .doFinally { viewState.stopLoad() }
            .subscribe({
                viewState.showErrorInfo(
                    errorInfo = ErrorInfo(
                        titleResId = R.string.send_message_your_message_sended_text,
                        messageResId = R.string.send_message_description_text,
                        primaryButtonResId = R.string.dlg_close,
                        showBackBtn = true,
                        imageResId = R.drawable.ic_done_view,
                        eventInfo = ErrorScreenEventInfo(
                            eventId = "12.06",
                            category = eventCategory.withSubcategory(HelpEventSubcategory.SupportForm, null),
                            isError = false
                        )
                    ),
                    exceptionLog = null,
                    action = {
                        if (!securityInteractor.isLoggedIn() && !cameFromFaq) {
                            router.backToScreen(Screens.MainAboutFaq)
                        } else {
                            router.exitApp()
                        }
                    }
                )
            }) { error ->
                if (error is InternetConnectionException) {
                    // A connection failure offers a retry that calls send again with the same
                    // values.
                    viewState.showErrorInfo(
                        errorInfo = errorHandler.getErrorInfo(error),
                        exceptionLog = error.toExceptionLog(),
                        retryAction = ::send
                    )
                } else {
                    // Any other error shows a common error whose action restores the form through
                    // showContent. The typed values in values are kept.
                    viewState.showErrorInfo(
                        errorInfo = ErrorInfo.createCommonError(),
                        exceptionLog = null,
                        action = ::showContent
                    )
                }
            }
            .also { connect(it) }
    }

    /**
     * All three conditions must hold, so once unauthorizedShown is true this returns false
     * whatever the login or session state.
     */
    private fun canUseSupport(): Boolean =
        securityInteractor.isLoggedIn() && !unauthorizedShown && appStateRepository.hasActiveSession()
}
