/*
 * Serves the about and support screens. Help categories come from the about repository. The
 * support description joins the user info from the registration interactor with an optional error
 * message. A question is sent with the session id, the trimmed form values and an error log from
 * the error interactor. Each Rx result passes through the schedulers provider with singleOnIo or
 * completableOnIo.
 */
package ru.obretec.mobile.ebs.model.interactor.about

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.completableOnIo
import ru.obretec.ebs.common.ext.rx.singleOnIo
import ru.obretec.ebs.core.logging.api.models.EventCategory
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.mobile.ebs.model.data.server.user.SupportQuestionRequest
import ru.obretec.mobile.ebs.model.entity.about.AskQuestionValues
import ru.obretec.mobile.ebs.model.entity.about.HelpCategories
import ru.obretec.mobile.ebs.model.entity.support.SupportDescription
import ru.obretec.mobile.ebs.model.entity.support.SupportInfo
import ru.obretec.mobile.ebs.model.interactor.error.IErrorInteractor
import ru.obretec.mobile.ebs.model.repository.about.IAboutRepository

/**
 * Holds no state of its own, and every value comes from the injected repositories and interactors.
 */
class AboutInteractor(
    private val schedulersProvider: ISchedulersProvider,
    private val aboutRepository: IAboutRepository,
    private val appStateRepository: IAppStateRepository,
    private val registrationInteractor: IRegistrationInteractor,
    private val errorInteractor: IErrorInteractor
) : IAboutInteractor {

    /**
     * Returns the repository's Single after the scheduler helper. No caching is done here.
     */
    override fun getHelpCategories(): Single<HelpCategories> =
        aboutRepository.getHelpCategories().singleOnIo(schedulersProvider)

    /**
     * Synchronous read from the repository that returns null when it holds no categories, and it
     * runs on the calling thread.
     */
    override fun getCachedHelpCategories(): HelpCategories? = aboutRepository.getCachedHelpCategories()

    /**
     * The contacts are those of the signed-in user as last loaded; the body names the error, if
     * any.
     */
    override fun getSupportDescription(info: SupportInfo?): Single<SupportDescription> =
        registrationInteractor.getUserInfo(false)
            .firstOrError()
            .map { userInfo ->
                SupportDescription(
                    userName = userInfo.name,
                    userEmail = userInfo.email.orEmpty(),
                    body = info?.exceptionLog?.message.orEmpty()
                )
            }
            .singleOnIo(schedulersProvider)

    /**
     * The error log never fails (an empty one is sent instead), so only the sending can fail.
     */
    override fun sendQuestion(values: AskQuestionValues, info: SupportInfo?, category: EventCategory): Completable =
        errorInteractor.createErrorLog(info)
            .flatMapCompletable { log ->
                aboutRepository.sendQuestion(
                    appStateRepository.getSessionId(),
                    SupportQuestionRequest(
                        name = values.name.trim(),
                        phone = values.phone.trim(),
                        email = values.email.trim(),
                        message = values.message.trim(),
                        log = log.log
                    ),
                    category
                )
            }
            .completableOnIo(schedulersProvider)
}
