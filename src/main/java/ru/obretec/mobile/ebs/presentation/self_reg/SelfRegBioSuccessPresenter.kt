/*
 * Drives the screen shown after biometric self-registration succeeds. It decides what the view
 * shows and how the flow is closed. setBioType picks hint or link mode from three inputs: the
 * registration type, the bio type's import flag and whether an external agreement exists. For any
 * other registration type it shows a biometric-failure error instead. Every exit goes through
 * appRouter.stopSelfRegFlow with a result code and intent extras for the main activity. The
 * selfRegActive flag is shared with the base presenter: setProgressVisible writes it and
 * isSelfRegActive reads it.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import moxy.InjectViewState
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor
import ru.obretec.mobile.ebs.domain.logging.categoryProvider.ISelfRegCategoryProvider
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBasePresenter
import ru.obretec.mobile.ebs.ui.main.MainActivity
import ru.obretec.mobile.ebs.ui.main.MainActivityResultDto

@InjectViewState
class SelfRegBioSuccessPresenter(
    private val selfRegInteractor: IBioSelfRegInteractor,
    private val appRouter: AppRouter,
    errorHandler: IErrorHandlerV2,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    ringingInteractor: IRingingInteractor,
    private val extAgreementInteractor: IExternalAgreementInteractor,
    private val screenRecorder: IScreenRecorder,
    categoryProvider: ISelfRegCategoryProvider
) : SelfRegBasePresenter<SelfRegBioSuccessView>(
    appRouter = appRouter,
    selfRegBaseInteractor = selfRegInteractor,
    errorHandler = errorHandler,
    terminateSelfRegInteractor = terminateSelfRegInteractor,
    ringingInteractor = ringingInteractor,
    interactor = selfRegInteractor
),
    IScreenRecorder by screenRecorder {
    /**
     * Starts true, then follows whatever progress visibility was last set through
     * setProgressVisible.
     */
    private var selfRegActive: Boolean = true

    init {
        // Sets the delegated recorder's category once at creation, so each recordScreen call from
        // onScreenShown carries it.
        screenRecorder.eventCategory = categoryProvider.getCategory()
    }

    override val terminateAction: ErrorScreenButtonAction
        get() = ErrorScreenButtonAction.RESTART_SELF_REG_FROM_START_FLOW_STANDARD

    fun isStandardBio(): Boolean {
        return selfRegInteractor.params?.type == SelfRegType.STANDARD
    }

    fun onServicesLinkClicked(bioType: BioType?) {
        // An imported bio type reports STANDARD whatever the params type is; otherwise the params
        // type is passed on, and it is null when params is null.
        val resultType = if (bioType?.isImport == true) {
            SelfRegType.STANDARD
        } else {
            selfRegInteractor.params?.type
        }

        // Closes the flow with the info-flow result and marks it as succeeded.
        appRouter.stopSelfRegFlow(
            MainActivity.RESULT_INFO_FLOW,
            MainActivityResultDto(resultType)
        ) {
            putExtra("self_reg__key_is_succeed", true)
        }
    }

    fun onMainButtonClicked() {
        // With an agreement present the flow closes towards the agreement; otherwise it returns to
        // the main screen as succeeded.
        if (extAgreementInteractor.hasAgreement()) {
            openAgreementScreen()
        } else {
            finishWithSuccess()
        }
    }

    private fun openAgreementScreen() {
        // Unlike the other exits, this one passes replace = false to the router.
        appRouter.stopSelfRegFlow(
            MainActivity.RESULT_SELF_REG_FLOW,
            replace = false
        ) {
            // The agreement goes on there, so the main activity keeps it.
            putExtra("self_reg_abort_key", false)
        }
    }

    private fun finishWithSuccess() {
        goBackToMainScreen(isSucceed = true)
    }

    /**
     * isSucceed defaults to false, so when used as the error screen's secondary action it reports
     * a return that did not succeed.
     */
    private fun goBackToMainScreen(isSucceed: Boolean = false) {
        appRouter.stopSelfRegFlow(
            MainActivity.RESULT_MAIN_FLOW
        ){
            putExtra("self_reg__key_is_succeed", isSucceed)
        }
    }

    fun retry() {
        showRetryScreen()
    }

    /**
     * Closing the screen goes on as the main button does.
     */
    fun onCloseClicked() {
        onMainButtonClicked()
    }

    fun onScreenShown(screenName: String) {
        recordScreen(screenName)
    }

    fun setBioType(bioType: BioType?) {
        val type = selfRegInteractor.params?.type
        when (type) {
            SelfRegType.STANDARD, SelfRegType.SIMPLIFIED -> {
                // For example, SIMPLIFIED with an imported bio type gives true, while SIMPLIFIED
                // with a null bio type gives false.
                val isStandardBioOrImport = type == SelfRegType.STANDARD || bioType?.isImport == true

                if (extAgreementInteractor.hasAgreement()) {
                    viewState.showHintMode(isStandardBioOrImport)
                } else {
                    viewState.showLinkMode(isStandardBioOrImport)
                }
            }
            else -> viewState.showErrorInfo(
                errorInfo = ErrorInfo.createBioFailedError(selfRegInteractor.params?.biometric),
                exceptionLog = null,
                action = ::restartSelfReg,
                secondaryButtonAction = ::goBackToMainScreen
            )
        }
    }

    /**
     * Only hides progress; no error is shown to the user here.
     */
    override fun showTerminateError() {
        hideProgress()
    }

    override val isSelfRegActive: Boolean
        get() = selfRegActive

    /**
     * Progress visibility doubles as the active flag, so hiding progress makes isSelfRegActive
     * report false.
     */
    override fun setProgressVisible(visible: Boolean) {
        selfRegActive = visible
    }
}
