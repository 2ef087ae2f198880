/*
 * Runs a photo-quality session: init drops any previous state, loads the assistant config and
 * check data from the repository and builds a Session from that data, and validatePhoto then runs
 * the session on an image. A failing photo surfaces as a BkkPhotoPromptException carrying the
 * chosen prompt, or as a BkkPhotoValidationException for an unmatched error code. init and close
 * write the session under sessionHolder's write lock, and validation reads it under the read lock.
 * Timings and failed check names accumulate in one PhotoTimeLog re-emitted through a
 * BehaviorSubject, and the last shown message with its streak count decides when repeat wording is
 * used.
 */
package ru.obretec.mobile.ebs.domain.assistant

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import ru.dalsavo.ebs.quality.bindings.PhotoQuality
import ru.dalsavo.ebs.quality.bindings.Processor
import ru.dalsavo.ebs.quality.bindings.Session
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.common.ext.base.LockableProperty
import ru.obretec.ebs.common.ext.rx.subscribeOnIo
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.storage.api.IFileManager
import ru.obretec.ebs.core.logging.api.domain.recorder.ISelfRegEventRecorder
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import ru.obretec.mobile.ebs.domain.assistant.model.AssistantPhotoConfig
import ru.obretec.mobile.ebs.domain.assistant.model.BKKPhotoConfig
import ru.obretec.mobile.ebs.domain.assistant.model.BkkPhotoQualityResult
import ru.obretec.mobile.ebs.domain.assistant.model.PhotoPromptStyle
import ru.obretec.mobile.ebs.domain.assistant.model.PhotoQualityPrompt
import ru.obretec.mobile.ebs.domain.assistant.model.fromCombination
import ru.obretec.mobile.ebs.domain.assistant.model.fromMessage
import ru.obretec.mobile.ebs.domain.self_reg.exception.BkkPhotoPromptException
import ru.obretec.mobile.ebs.domain.self_reg.exception.BkkPhotoValidationException
import ru.obretec.mobile.ebs.domain.self_reg.repository.IAssistantRepository

import timber.log.Timber

class PhotoAssistantInteractor(
    context: Context,
    private val fileManager: IFileManager,
    private val gson: Gson,
    private val schedulers: ISchedulersProvider,
    private val assistantRepository: IAssistantRepository,
    private val eventRecorder: ISelfRegEventRecorder,
    private val devProcessor: IDevProcessor,
    private val timeLogger: ITimeLogger
) : IPhotoAssistantInteractor {

    /**
     * Holds the Session built in init; null until init builds it and again after close.
     */
    private val sessionHolder = LockableProperty<Session?>(null)

    /**
     * Target directory for the copied "data" assets; it is also passed to devProcessor.modelsPath
     * when the session is built.
     */
    private val bkkDirectory: String = context.filesDir.absolutePath + "/bkk"

    /**
     * Config text from fetchConfigText; it feeds the session builder and, parsed as JSON,
     * findBkkConfig. close does not clear it.
     */
    private var photoData: String? = null
    private var photoConfig: AssistantPhotoConfig? = null
    /**
     * Last message chosen by selectPrompt and how many consecutive times it was chosen;
     * resetPromptHistory, close and the combination branch clear it.
     */
    private var lastShownMessage: Pair<AssistantPhotoConfig.ConfigMessage.Message, Int>? = null

    /**
     * Parsed from photoData on first use and then cached until close, so a later init that loads
     * new photoData parses it again.
     */
    private var configJsonLazy = lazy { parseConfigJson() }

    /**
     * Set at the end of init: true only when init raised no error and both config and config text
     * are loaded; close sets it back to false.
     */
    var ready = false

    override fun isReady(): Boolean {
        return ready
    }

    companion object {
    }

    /**
     * Throws IllegalArgumentException when no config is loaded; only selectPrompt calls it, after
     * a failed validation.
     */
    private fun getConfig(): AssistantPhotoConfig {
        return requireNotNull(photoConfig)
    }

    /**
     * Order matters: close runs first so a repeated init starts from no session and fresh caches,
     * then loadConfig so photoData exists before the session is built from it. Errors are logged
     * and leave ready false, and onErrorComplete makes the returned Completable complete instead
     * of failing, so callers learn the outcome from isReady.
     */
    override fun init(): Completable {
        return Completable.fromAction {
            timeLogger.save(ITimeLogger.Type.SelfRegBkkInit)
            close()
        }
            .concatWith(loadConfig())
            .concatWith(Completable.fromAction {
                val initTime = System.currentTimeMillis()

                sessionHolder.withWriteLock { session ->
                    if (session.value == null) {
                        session.value = try {
                            Processor.imageCreateAndInitFromMemory(
                                photoData,
                                devProcessor.modelsPath(bkkDirectory)
                            )
                        } catch (e: Throwable) {
                            // Wraps the builder failure so it propagates out of the lock and
                            // reaches doOnEvent as the error.
                            throw Throwable(e)
                        }
                    }
                }

                // The subject starts with a default log, so this normally updates the same
                // PhotoTimeLog instance and re-emits it.
                val log = timeLogSubject.value ?: PhotoTimeLog()
                log.initTimeMs = System.currentTimeMillis() - initTime
                timeLogSubject.onNext(log)
            }).doOnEvent {
                if (it != null) {
                    Timber.d(it)
                }
                // loadConfig stores photoConfig before its prompt-disabled check, so photoConfig
                // can be non-null even when init failed; the error check covers that case.
                ready = it == null && photoConfig != null && photoData != null
                timeLogger.log(ITimeLogger.Type.SelfRegBkkInit)
            }
            .onErrorComplete()
            .subscribeOnIo(schedulers)
    }

    /**
     * No ready check is made here; per the interface, init must run first. A passing photo
     * completes. A failing one throws a prompt exception when selectPrompt yields a prompt with a
     * message, and completes normally when it yields none. selectPrompt's own exceptions pass
     * through.
     */
    override fun validatePhoto(bytes: ByteArray): Completable {
        return Completable.fromAction {
            val validateTime = System.currentTimeMillis()
            timeLogger.save(ITimeLogger.Type.SelfRegBkkCheck, validateTime)
            // Runs under the read lock, so it does not overlap with init or close, which take the
            // write lock.
            val testResult = sessionHolder.withReadLock { session ->
                Processor.validate(session, bytes)
            }
            val log = timeLogSubject.value ?: PhotoTimeLog()
            log.validateTimeMs = System.currentTimeMillis() - validateTime
            timeLogSubject.onNext(log)
            if (testResult) {
                Timber.d("BKK test success")
                // значения читаются только для лога
                if (Timber.treeCount > 0) {
                    getQualityResult()
                }
                eventRecorder.recordBkkSuccess()
            } else {
                val result = getQualityResult()

                val log = timeLogSubject.value ?: PhotoTimeLog()
                // Failed check names joined with ", ", or the status code when no check failed;
                // checks named A and B give "A, B".
                log.errors = result.failedChecks
                    .joinToString { it.name }
                    .ifEmpty {
                        result.code.toString()
                    }
                timeLogSubject.onNext(log)

                Timber.d(result.toString())
                val prompt = selectPrompt(result)
                Timber.d("BKK test failed. Message: $prompt")
                // The prompt event is recorded only when a message will be shown; a null prompt or
                // message lets the Completable finish as it does for a passing photo.
                if (prompt != null && prompt.message != null) {
                    eventRecorder.recordBkkPrompt(result.code, result.failedChecks.map {
                        Pair(it.name, it.value)
                    })
                    throw BkkPhotoPromptException(prompt)
                }
            }
            // Skipped when a prompt or validation exception is thrown above, so the
            // SelfRegBkkCheck log call happens only on completion.
            timeLogger.log(ITimeLogger.Type.SelfRegBkkCheck)
        }.doOnError(Timber.Forest::d)
            .subscribeOnIo(schedulers)
    }

    override fun resetPromptHistory() {
        lastShownMessage = null
    }

    override fun currentPrompt(): PhotoQualityPrompt {
        // Falls back to an empty PhotoQualityPrompt when no config or start message is loaded.
        return photoConfig?.configMessage?.startMessage?.let {
            fromMessage(it, it.message)
        } ?: PhotoQualityPrompt()
    }

    override fun promptStyle(): PhotoPromptStyle {
        // Built on first call and cached until close, so a later init that loads a new config
        // builds it again.
        return promptStyleLazy.value
    }

    /**
     * Destroy errors are only logged, so the session reference is still cleared. photoData and
     * photoConfig are kept, so currentPrompt and sessionLimit still answer after close.
     */
    override fun close() {
        Timber.d("close")
        sessionHolder.withWriteLock { session ->
            try {
                Processor.imageFullSessionDestroy(session.value)
            } catch (e: Throwable) {
                Timber.e(e)
            }
            session.value = null
        }
        resetPromptHistory()
        configJsonLazy = lazy { parseConfigJson() }
        promptStyleLazy = lazy { buildPromptStyle() }
        ready = false
    }

    /**
     * Exposes the subject itself; a new subscriber immediately receives the latest log.
     */
    override fun timeLog(): BehaviorSubject<PhotoTimeLog> = timeLogSubject

    /**
     * loaderTime from the last fetched config, or null before any config is fetched.
     */
    override fun sessionLimit(): Long? {
        return photoConfig?.loaderTime
    }

    /**
     * Returns null for status code 0, when no configured message matches the failed checks, or
     * when a threshold check finds the value inside its limits. Throws BkkPhotoValidationException
     * when no check failed and no message matches the code.
     */
    private fun selectPrompt(result: BkkPhotoQualityResult): PhotoQualityPrompt? {
        if (result.code == 0L) {
            return null
        }

        val config = getConfig()
        val messageRepeatCount = config.configMessage.messageRepeatCount

        // Counts consecutive selections of the same message: choosing X, X, Y gives (X,1), (X,2),
        // (Y,1).
        fun updateLastShownMessage(message: AssistantPhotoConfig.ConfigMessage.Message) {
            this.lastShownMessage = if (lastShownMessage?.first == message) {
                Pair(message, (lastShownMessage?.second ?: 0) + 1)
            } else {
                Pair(message, 1)
            }
        }

        val messageList = config.configMessage.messageList


        // Looks up the JSON object named after the check in the parsed config text and maps it to
        // BKKPhotoConfig; the result is null when that key is absent.
        fun findBkkConfig(checkFunc: String): BKKPhotoConfig? {
            return getConfigJson()?.getAsJsonObject(checkFunc)?.toString()?.let {
                gson.fromJson(it, BKKPhotoConfig::class.java)
            }
        }

        if (result.failedChecks.isEmpty()) {
            // Without failed checks, only codes below END_SIMPLE_CODE can map to a configured
            // message through errorCode. Any other code, or one without a message, is recorded and
            // thrown as a validation error.
            if (result.code < PhotoQuality.END_SIMPLE_CODE.raw()) {
                val message = messageList.find {
                    it.errorCode?.equals(result.code) ?: false
                }
                if (message != null) {
                    updateLastShownMessage(message)
                    return fromMessage(message, message.message)
                }
            }
            eventRecorder.recordBkkError(
                result.code
            )
            throw BkkPhotoValidationException(result.code)
        } else {
            // Keeps the configured messages whose check name appears among the failed checks, in
            // messageList order.
            val resultMessages = messageList.filter { message ->
                result.failedChecks?.let { failedChecks ->
                    if (failedChecks.isEmpty()) {
                        false
                    } else {
                        failedChecks
                            .any {
                                it.name == message.check
                            }
                    }
                } ?: false
            }
            val functionGroups = resultMessages.groupBy {
                it.function
            }
            // groupBy keeps first-seen order, so only the function group of the earliest matching
            // message in messageList is used. With no matches, firstOrNull is null and the method
            // returns null.
            return functionGroups.map {
                it.value
            }.firstOrNull()?.let {
                if (it.isEmpty()) {
                    return null
                } else if (it.size > 1 && config.configMessage.checksCombinations.any { item ->
                        item.function == it.first().function
                    }) {
                    // Several messages in one group, when a combination is configured for that
                    // function, produce the combination prompt and clear the repeat streak.
                    this.lastShownMessage = null
                    val combinationMessage = config.configMessage.checksCombinations.find { item ->
                        item.function == it.first().function
                    }
                    if (combinationMessage != null) {
                        return fromCombination(combinationMessage, combinationMessage.message)
                    } else {
                        return null
                    }
                } else {
                    val message = it.first()
                    // Repeat wording needs a repeatMessage and a streak that reaches
                    // messageRepeatCount with this selection. With a count of 3, the first two
                    // selections show message and the third and later ones show repeatMessage
                    // while the streak continues.
                    return if (message.repeatMessage != null && lastShownMessage?.first == message && (lastShownMessage?.second
                            ?: 0) + 1 >= messageRepeatCount
                    ) {
                        updateLastShownMessage(message)

                        fromMessage(message, message.repeatMessage)
                    } else if (message.message != null) {
                        updateLastShownMessage(message)
                        fromMessage(message, message.message)
                    } else {
                        // Messages without fixed text are worded from the check's limits in
                        // photoData. A missing check name, limit config or failed value yields
                        // null.
                        val checkName = message.check ?: return null
                        val bkkConfig = findBkkConfig(checkName)
                        val bkkCheckFailed =
                            bkkConfig ?: return null
                        val checkFailed = result.failedChecks.find { checkName == it.name }
                            ?: return null
                        val value = checkFailed.value

                        updateLastShownMessage(message)
                        // Above maximum or above the single value picks messageForMax, and below
                        // minimum or below value picks messageForMin. With maximum 0.8, a value of
                        // 0.9 picks messageForMax, and a value inside the limits gives null.
                        val promptMessage = if (
                            (bkkCheckFailed.maximum != null && value > bkkCheckFailed.maximum) ||
                            (bkkCheckFailed.value != null && value > bkkCheckFailed.value)
                        ) {
                            message.messageForMax
                        } else if (
                            (bkkCheckFailed.minimum != null && value < bkkCheckFailed.minimum) ||
                            (bkkCheckFailed.value != null && value < bkkCheckFailed.value)
                        ) {
                            message.messageForMin
                        } else {
                            null
                        }
                        if (promptMessage != null) {
                            return fromMessage(
                                message,
                                promptMessage
                            )
                        } else {
                            return null
                        }
                    }
                }
            }
        }
    }

    private val timeLogSubject = BehaviorSubject.createDefault(
        PhotoTimeLog()
    )

    private var promptStyleLazy = lazy { buildPromptStyle() }

    /**
     * Walks every value of the session with findFirst and findNext, logs them, and builds the
     * result from the session status plus only the values whose passed field equals 2.
     */
    private fun getQualityResult(): BkkPhotoQualityResult =
        sessionHolder.withReadLock { session ->
            val allValues = mutableListOf<Session.Value>()
            var value = Session.Value()
            if (Processor.findFirst(session, value)) {
                // Each findNext call gets a new Session.Value, so the objects already added to the
                // list stay distinct.
                do {
                    allValues.add(value)
                } while (Processor.findNext(session, Session.Value().also { value = it }))
            }

            Timber.d("Photo quality values: $allValues")

            BkkPhotoQualityResult(
                Processor.sessionStatus(session), allValues.filter { item ->
                    item.passed == 2
                })
        }


    /**
     * Config first, then text. photoConfig is stored even when prompts are disabled, and that case
     * ends the chain with an error so init leaves ready false. The "data" assets are copied only
     * after the text is fetched.
     */
    private fun loadConfig(): Completable {
        return assistantRepository.fetchPhotoConfig().flatMap {
            val config = it as AssistantPhotoConfig
            photoConfig = config
            if (config.isPromptDisable == true) {
                Single.error<String>(Throwable("Photo assistant is not available: prompt is disabled"))
            } else {
                assistantRepository.fetchConfigText()
            }
        }.map {
            // ignoreElement discards the map result; only storing photoData and copying the assets
            // matter here.
            photoData = it as String
            fileManager.copyAssets("data", bkkDirectory)
        }.ignoreElement()
    }

    /**
     * Reads the current photoConfig; both fields are null when no config is loaded.
     */
    private fun buildPromptStyle(): PhotoPromptStyle {
        val fontSize = photoConfig?.configMessage?.fontSize?.toFloat()
        val fontStyle = photoConfig?.configMessage?.fontStyle
        return PhotoPromptStyle(fontSize, fontStyle)
    }


    /**
     * Gson returns null for null photoData, so findBkkConfig then finds nothing.
     */
    private fun parseConfigJson(): JsonObject? {
        return gson.fromJson(photoData, JsonObject::class.java)
    }

    private fun getConfigJson(): JsonObject? {
        return configJsonLazy.value
    }
}
