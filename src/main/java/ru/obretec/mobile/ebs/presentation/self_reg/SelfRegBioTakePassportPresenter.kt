/*
 * Runs the passport NFC reading step of biometric self-registration and turns a discovered tag
 * into a remote reading whose status stream drives the view. `startNfcScan` picks one of three
 * paths: a timed emulation, the real scanner, or an NFC-disabled error. When a tag reaches
 * `nfcReaderCallback`, `startScanPassport` starts reading and handles progress, success and error
 * statuses on the main dispatcher. `loadState`, `scanProgress`, `errorAttempts` and the shared
 * `disposables` persist across retries. Error statuses are routed by exception type to screens
 * whose buttons restart the scan, skip to the simplified photo flow, go back or open NFC settings.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import android.nfc.NfcAdapter
import android.nfc.Tag
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import ru.obretec.ebs.common.ext.base.LoadState
import ru.obretec.ebs.common.network.InternetConnectionException
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.EventCategory
import ru.obretec.ebs.core.logging.api.models.SelfRegEventCategory
import ru.obretec.ebs.core.logging.api.models.SelfRegEventSubcategory
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.domain.self_reg.exception.NotExpectedResultMRTWebSocketException
import ru.obretec.mobile.ebs.domain.self_reg.exception.PassportReadingResultRequestException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegMrtWebSocketSendMessageException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegPassportNFCDisabledException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegPassportNFCException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegServiceException
import ru.obretec.mobile.ebs.domain.self_reg.exception.WebsocketPassportDataInvalidException
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegPassportInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IRemotePassportReadingInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.RemotePassportReadingInteractor.PassportReadingResult
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegPassportBasePresenter
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegDto
import ru.jalriza.nfcpassportreader.INfcManager
import timber.log.Timber

@InjectViewState
class SelfRegBioTakePassportPresenter(
    private val appRouter: AppRouter,
    bioSelfRegPassportInteractor: IBioSelfRegPassportInteractor,
    private val nfcManager: INfcManager,
    private val devProcessor: IDevProcessor,
    private val remotePassportReadingInteractor: IRemotePassportReadingInteractor,
    private val resourceManager: IResourceManager,
    private val selfRegInteractor: IBioSelfRegInteractor,
    private val errorHandler: IErrorHandlerV2,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    ringingInteractor: IRingingInteractor,
    private val screenRecorder: IScreenRecorder
) : SelfRegPassportBasePresenter<SelfRegBioTakePassportView>(bioSelfRegPassportInteractor, appRouter, errorHandler, terminateSelfRegInteractor, ringingInteractor, selfRegInteractor), IScreenRecorder by screenRecorder {

    /**
     * Guards against overlapping reads. `startScanPassport` returns early while it is busy, and
     * success marks it loaded. `restartScan` and the retry buttons on error screens set it
     * unloaded, so that the next tag can start a new read.
     */
    val loadState: LoadState = LoadState()
    private val disposables = CompositeDisposable()
    /**
     * Becomes `Success` only on a successful status, and from then on `nfcReaderCallback` ignores
     * further tags. `Reading` holds the last percentage shown, which the connection-lost title
     * uses.
     */
    private var scanProgress: ScanProgress = ScanProgress.NotStarted
    /**
     * Only `emulateNfc` assigns this job, and `cancelSelfReg` cancels it.
     */
    private var scanJob: Job? = null
    /**
     * Counts send-message and NFC reading failures in `handleReadingException` over the
     * presenter's lifetime. Only the third failure gets the NFC guide instead of an error screen.
     */
    private var errorAttempts = 0
    override val errorButtonAction: ErrorScreenButtonAction

    /**
     * Tracks progress visibility through `setProgressVisible` and is exposed to the base presenter
     * as `isSelfRegActive`.
     */
    private var isActive = true

    override val isSelfRegActive: Boolean
        get() = isActive

    override fun setProgressVisible(visible: Boolean) {
        isActive = visible
    }

    init {
        eventCategory = SelfRegEventCategory(subcategory = SelfRegEventSubcategory.Standard)

        // Chooses the error-screen button action from the self-registration type. A null `params`
        // or any other type falls back to opening the main screen. The same value is returned as
        // `terminateAction`.
        errorButtonAction = when (selfRegInteractor.params?.type) {
            SelfRegType.STANDARD -> ErrorScreenButtonAction.RESTART_SELF_REG_FROM_START_FLOW_STANDARD
            SelfRegType.SIMPLIFIED -> ErrorScreenButtonAction.RESTART_SELF_REG_FROM_START_FLOW_SIMPLIFIED
            else -> ErrorScreenButtonAction.OPEN_MAIN_SCREEN_FROM_SELF_REG
        }
    }

    /**
     * The callback hops onto the main dispatcher before touching view state. It does nothing once
     * a read has succeeded, so a tag presented again after success does not restart reading.
     */
    val nfcReaderCallback: NfcAdapter.ReaderCallback = object : NfcAdapter.ReaderCallback {
        override fun onTagDiscovered(tag: Tag) {
            presenterScope.launch(Dispatchers.Main) {
                if (scanProgress != ScanProgress.Success) {
                    viewState.showPreparingScan()
                    startScanPassport(tag)
                }
            }
        }
    }

    /**
     * Yields 0 outside the `Reading` state. For example, after `Success` it is 0, and after a
     * status of 42% it is 42.
     */
    private val readingProgressPercent: Int
        get() = (scanProgress as? ScanProgress.Reading)?.percentage ?: 0

    /**
     * Hides progress before stopping the flow, so no spinner remains over the next screen.
     */
    override fun navigateToScreen(screen: Int?) {
        hideProgress()
        appRouter.stopSelfRegFlow(screen)
    }

    fun proceedToStandardPhoto() {
        hideProgress()
        // The counter is incremented before replacing the screen with the standard photo step.
        selfRegInteractor.incrementCounter()
        appRouter.replaceScreen(Screens.SelfRegStartPhotoScreen(SelfRegDto(SelfRegDto.StateSelfReg.STANDARD)))
    }

    override val terminateAction: ErrorScreenButtonAction
        get() = errorButtonAction

    /**
     * A developer emulation flag takes precedence over the real NFC state. With NFC enabled, the
     * scanner is shown and the view opens its next screen. Otherwise the disabled-NFC error is
     * shown, and its main button opens NFC settings.
     */
    fun startNfcScan() {
        if (devProcessor.isNfcEmulationEnabled) {
            emulateNfc()
        } else if (nfcManager.isNfcEnabled()) {
            viewState.showScanner()
            viewState.openNextScreen()
        } else {
            showError(
                throwable = SelfRegPassportNFCDisabledException(),
                eventCategory = eventCategory,
                onPrimaryClick = this::openNfcSettingsScreen
            )
        }
    }

    fun resetScanAndView() {
        viewState.showScanner()
        restartScan()
    }

    /**
     * The emulation job is cancelled first so that its delayed view updates cannot run after the
     * base cancellation.
     */
    override fun cancelSelfReg() {
        scanJob?.cancel()
        scanJob = null
        super.cancelSelfReg()
    }

    override fun subscribeToTerminateState() {
        showProgress()
        super.subscribeToTerminateState()
    }

    /**
     * `stopReading` adds a cancel subscription to `disposables`, so it must run before
     * `disposables.dispose()`. A `CompositeDisposable` disposes at once anything added after it
     * has been disposed.
     */
    override fun onDestroy() {
        stopReading()
        viewState.closeActivity()
        disposables.dispose()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val isDevInfoEnabled = devProcessor.isDebugInfoEnabled
        viewState.setDebugInfoVisible(isDevInfoEnabled)

        // Remote reading results are shown as debug info only when the developer flag is on at
        // first attach.
        if (isDevInfoEnabled) {
            addDisposable(
                remotePassportReadingInteractor.observeResult()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(viewState::showDebugInfo)
            )
        }
    }

    private fun hideViewProgress() {
        viewState.showScanningDone()
    }

    /**
     * Clears any error, marks the scan as done, unlocks `loadState` and hides the guide, then
     * shows the scanner again so that a new tag can start a fresh read.
     */
    private fun restartScan() {
        viewState.hideErrorInfo()
        hideViewProgress()
        loadState.setUnloaded()
        viewState.hideNfcGuide()
        viewState.showScanner()
        viewState.openNextScreen()
    }

    private fun showErrorConnectionLost(title: String) {
        viewState.showErrorInfo(
            errorInfo = ErrorInfo.createNfcConnectionLostError(title),
            action = this::restartScan,
            secondaryButtonAction = this::skipToPhotoScreen
        )
    }

    private fun showNfcError() {
        showError(
            throwable = SelfRegPassportNFCException(),
            eventCategory = eventCategory,
            onSecondaryClick = this::skipToPhotoScreen,
            onPrimaryClick = this::restartScan
        )
    }

    /**
     * Clearing `disposables` drops both the tag-reading and status subscriptions before the
     * reading is reset, so no stale status reaches the error routing below. The first matching
     * branch wins. Send-message and NFC reading failures share `handleReadingException`, and any
     * unlisted type gets a generic NFC error with retry and skip buttons.
     */
    private fun showNfcError(throwable: Throwable) {
        disposables.clear()
        remotePassportReadingInteractor.resetReading()
        viewState.closeActivity()

        when (throwable) {
            is InternetConnectionException -> showInternetError()
            is NotExpectedResultMRTWebSocketException -> showUnexpectedResultError()
            is PassportReadingResultRequestException -> showResultRequestError()
            is WebsocketPassportDataInvalidException -> showPassportDataInvalidError()
            is SelfRegPassportNFCDisabledException -> showNfcDisabledError()
            is SelfRegMrtWebSocketSendMessageException,
            is SelfRegPassportNFCException -> handleReadingException(throwable)
            is SelfRegServiceException -> handleResultException(throwable)
            else -> showError(
                throwable = SelfRegPassportNFCException(),
                eventCategory = eventCategory,
                onSecondaryClick = this::skipToPhotoScreen,
                onPrimaryClick = this::restartScan
            )
        }
    }

    private fun showNfcDisabledError() {
        showError(
            throwable = SelfRegPassportNFCDisabledException(),
            eventCategory = eventCategory,
            onPrimaryClick = {
                hideProgress()
                openNfcSettingsScreen()
            }
        )
    }

    /**
     * Only the second button is wired here. It unlocks `loadState` and reopens the scanner without
     * restarting the flow.
     */
    private fun showInternetError() {
        showError(
            throwable = InternetConnectionException(),
            eventCategory = eventCategory,
            onSecondaryClick = {
                loadState.setUnloaded()
                viewState.hideNfcGuide()
                viewState.showScanner()
                viewState.openNextScreen()
            }
        )
    }

    private fun showPassportDataInvalidError() {
        // The main button skips to the simplified photo step. The second button resets the scanner
        // and replaces the screen with the start of the passport-scan flow.
        showError(
            throwable = WebsocketPassportDataInvalidException,
            eventCategory = eventCategory,
            onPrimaryClick = this::skipToPhotoScreen,
            onSecondaryClick = {
                hideProgress()
                loadState.setUnloaded()
                viewState.showScanner()
                viewState.openNextScreen()
                appRouter.replaceScreen(Screens.SelfRegStartScanPassportFlowScreen)
            }
        )
    }

    /**
     * Both this error and `showUnexpectedResultError` reset the scanner and go back one screen on
     * the second button. Only this one offers a skip on the main button.
     */
    private fun showResultRequestError() {
        showError(
            throwable = PassportReadingResultRequestException,
            eventCategory = eventCategory,
            onPrimaryClick = this::skipToPhotoScreen,
            onSecondaryClick = {
                loadState.setUnloaded()
                viewState.showScanner()
                viewState.openNextScreen()
                appRouter.backToScreen()
            }
        )
    }

    private fun showUnexpectedResultError() {
        showError(
            throwable = NotExpectedResultMRTWebSocketException(),
            eventCategory = eventCategory,
            onSecondaryClick = {
                loadState.setUnloaded()
                viewState.showScanner()
                viewState.openNextScreen()
                appRouter.backToScreen()
            }
        )
    }

    private fun skipToPhotoScreen() {
        hideProgress()
        appRouter.replaceScreen(Screens.SelfRegStartPhotoScreen(SelfRegDto(SelfRegDto.StateSelfReg.SIMPLIFIED)))
    }

    /**
     * Two subscriptions are made: `readTag` starts the reading, and `observeStatus` delivers its
     * statuses. Each status is handled in a main-dispatcher coroutine so that view calls run on
     * the UI thread. The busy check keeps a second tag from starting a parallel read.
     */
    private fun startScanPassport(tag: Tag) {
        if (loadState.isBusy()) {
            return
        }

        loadState.startLoading()

        disposables.add(
            remotePassportReadingInteractor
                .readTag(tag)
                .subscribe()
        )
        disposables.add(
            remotePassportReadingInteractor
                .observeStatus()
                .subscribe { result ->
                    presenterScope.launch(Dispatchers.Main) {
                        when (result) {
                            PassportReadingResult.InProgress -> Unit
                            PassportReadingResult.Success -> {
                                // Reading is stopped and the activity closed before `loadState` is
                                // marked loaded and the scan result is shown.
                                scanProgress = ScanProgress.Success
                                Timber.d("selfregDebug presenter webSocketResultObservable success $result")
                                stopReading()
                                viewState.closeActivity()
                                loadState.setLoaded()
                                viewState.showPassportScan()
                            }
                            PassportReadingResult.ApduConnectionCompleted -> {
                                viewState.showEstablishingConnection()
                            }
                            is PassportReadingResult.PercentageProgress -> {
                                Timber.d("selfregDebug presenter webSocketResultObservable reading: $result")
                                // A full 100% is shown as 99 until the reading is confirmed as successful
                                if (result.percentage == 100) {
                                    // For example, a status of 100 sets `Reading(99)` and shows
                                    // 99%, while a status of 37 is stored and shown unchanged.
                                    scanProgress = ScanProgress.Reading(99)
                                    showScanPercentage(99)
                                } else {
                                    scanProgress = ScanProgress.Reading(result.percentage)
                                    showScanPercentage(result.percentage)
                                }
                            }
                            is PassportReadingResult.Error -> {
                                Timber.d("selfregDebug presenter webSocketResultObservable error ${result.throwable}")
                                // Failures other than send-message ones stop the reading and mark
                                // the scan done first. Then `showNfcError` clears the
                                // subscriptions and routes by exception type.
                                handleReadingFailure(result.throwable)
                                showNfcError(result.throwable)
                            }
                        }
                    }
                }
        )
    }

    private fun showScanPercentage(percentage: Int) {
        viewState.setTitleText(
            resourceManager.getString(R.string.fragment_bio_take_passport_scanned_as_percentage, percentage)
        )
    }

    /**
     * Resets the interactor's reading, then subscribes to its cancellation. That subscription is
     * kept in `disposables`, so a later clear or dispose drops it.
     */
    private fun stopReading() {
        remotePassportReadingInteractor.resetReading()
        disposeReadingSubscription()
    }

    private fun handleReadingFailure(throwable: Throwable) {
        if (throwable !is SelfRegMrtWebSocketSendMessageException) {
            stopReading()
            viewState.showScanningDone()
        }
    }

    private fun disposeReadingSubscription() {
        val subscription = remotePassportReadingInteractor.cancelReading().subscribe()
        disposables.add(subscription)
    }

    /**
     * Plays the scan states with no real reading: scan done, preparing, 50%, connection
     * established, and passport scanned. Each step follows a 4-second delay, so the full sequence
     * takes about 20 seconds. It does not touch `loadState` or `scanProgress`.
     */
    private fun emulateNfc() {
        scanJob = presenterScope.launch(Dispatchers.Main) {
            delay(4_000)
            viewState.showScanningDone()
            delay(4_000)
            viewState.showPreparingScan()
            delay(4_000)
            showScanPercentage(50)
            delay(4_000)
            viewState.showEstablishingConnection()
            delay(4_000)
            viewState.showPassportScan()
        }
    }

    /**
     * The percentage is formatted into the connection-lost title, for example 40 when reading
     * failed at 40%.
     */
    private fun buildConnectionLostTitle(progressPercent: Int): String {
        return resourceManager.getString(R.string.self_reg_err_passport_nfc_connection_lost_title, progressPercent)
    }

    private fun openNfcSettingsScreen() {
        appRouter.openNfcSettings()
    }

    /**
     * For example, the first and second failures show an NFC error or a connection-lost screen,
     * depending on the exception type. The third shows the NFC guide at the current percentage.
     * From the fourth on, the `== 3` check fails again, so error screens return.
     */
    private fun handleReadingException(throwable: Throwable) {
        errorAttempts++
        val progress = readingProgressPercent

        when {
            errorAttempts == 3 -> viewState.showNfcGuide(progress)
            throwable is SelfRegPassportNFCException -> showNfcError()
            throwable is SelfRegMrtWebSocketSendMessageException -> showErrorConnectionLost(buildConnectionLostTitle(progress))
        }
    }

    /**
     * The secondary callback is chosen from the primary button action that the error handler maps:
     * repeat restarts the scan, and skip goes to the simplified photo step. For any other action,
     * `action` stays null. The third button always hides progress and goes back.
     */
    private fun handleResultException(throwable: Throwable) {
        val errorInfo = errorHandler.toErrorInfo(throwable, false, false)
        var secondaryClick: (() -> Unit)? = null

        when (errorInfo.primaryButtonAction) {
            ErrorScreenButtonAction.SELF_REG_REPEAT_ACTION -> secondaryClick = this::restartScan
            ErrorScreenButtonAction.SELF_REG_SKIP_TO_SIMPLIFIED -> secondaryClick = this::skipToPhotoScreen
        }

        viewState.showErrorInfo(
            errorInfo = errorInfo,
            exceptionLog = throwable.toExceptionLog(),
            action = secondaryClick,
            thirdAction = {
                hideProgress()
                appRouter.backToScreen()
            }
        )
    }

    /**
     * Both screen hooks record through the delegated `screenRecorder`.
     */
    fun onScreenStart(screenName: String) {
        recordScreen(screenName)
    }

    fun onScreenShown(screenName: String) {
        recordScreen(screenName)
    }

    fun onButtonClicked(clickName: String, objectName: String, screenKey: String) {
        recordClick(clickName, objectName, screenKey)
    }

    /**
     * The primary action answers the main button of the error screen, the secondary one the
     * second button.
     */
    private fun showError(
        throwable: Throwable,
        eventCategory: EventCategory,
        onPrimaryClick: (() -> Unit)? = null,
        onSecondaryClick: (() -> Unit)? = null
    ) {
        // `onPrimaryClick` is passed as `action` and `onSecondaryClick` as `secondaryButtonAction`
        // to the base presenter's `handleBaseError`.
        throwable.handleBaseError(eventCategory, secondaryButtonAction = onSecondaryClick, action = onPrimaryClick)
    }

    private companion object
}
