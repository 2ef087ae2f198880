/*
 * Loads the help and sends support messages. The help comes from the cache when it holds an
 * answer, otherwise from userApi, and the answer is cached. Both kinds of message are posted with
 * the session cookie, recorded as request events and accepted only through checkAccepted.
 */
package ru.obretec.mobile.ebs.model.repository.about

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response
import ru.obretec.ebs.common.network.Network
import ru.obretec.ebs.common.storage.api.ICache
import ru.obretec.ebs.core.exception.EbsExceptionHelper
import ru.obretec.ebs.core.logging.api.domain.RequestEvents
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.logging.api.extensions.recordRequestEvent
import ru.obretec.ebs.core.logging.api.models.EventCategory
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.mobile.ebs.model.data.server.user.IUserApi
import ru.obretec.mobile.ebs.model.data.server.user.SupportQuestionRequest
import ru.obretec.mobile.ebs.model.data.server.user.UserNotRegisteredRequest
import ru.obretec.mobile.ebs.model.entity.about.AskQuestionResult
import ru.obretec.mobile.ebs.model.entity.about.AskQuestionStatus
import ru.obretec.mobile.ebs.model.entity.about.HelpCategories

/**
 * The help is public and read once per session: it is kept in [cache]. Messages to support carry
 * the user's data, so they go through the session's client of [coreApiProvider].
 */
class AboutRepository(
    private val coreApiProvider: ICoreApiProvider,
    private val userApi: IUserApi,
    private val cache: ICache,
    private val requestEventsRecorder: IRequestEventsRecorder
) : IAboutRepository {

    /**
     * defer checks the cache on each subscription. A cached value is returned without a request. A
     * response with a null result fails with the empty response exception and is not cached, and
     * neither is any error.
     */
    override fun getHelpCategories(): Single<HelpCategories> = Single.defer {
        (cache.get(HELP_CATEGORIES_KEY) as? HelpCategories)?.let { Single.just(it) }
            ?: userApi.getFaq()
                .map { it.result ?: throw EbsExceptionHelper.emptyResponseException() }
                .doOnSuccess { cache.put(HELP_CATEGORIES_KEY, it) }
    }

    /**
     * Null also when the cache holds something that is not HelpCategories, because of the as?
     * cast.
     */
    override fun getCachedHelpCategories(): HelpCategories? = cache.get(HELP_CATEGORIES_KEY) as? HelpCategories

    /**
     * The API is fetched from coreApiProvider first. The request event is recorded as
     * SupportQuestion, with category supplied by the lambda.
     */
    override fun sendQuestion(sessionId: String, request: SupportQuestionRequest, category: EventCategory): Completable =
        coreApiProvider.getApi(IUserApi::class.java)
            .flatMap { api ->
                api.sendQuestion(Network.formatSessionCookie(sessionId), request)
                    .recordRequestEvent(requestEventsRecorder, RequestEvents.SupportQuestion) { category }
            }
            .checkAccepted()

    /**
     * Same path as sendQuestion, but the event is recorded as UserNotRegistered with no category.
     */
    override fun sendUserNotRegistered(sessionId: String, request: UserNotRegisteredRequest): Completable =
        coreApiProvider.getApi(IUserApi::class.java)
            .flatMap { api ->
                api.sendUserNotRegistered(Network.formatSessionCookie(sessionId), request)
                    .recordRequestEvent(requestEventsRecorder, RequestEvents.UserNotRegistered)
            }
            .checkAccepted()

    /**
     * Support accepts a message only with the status "ok"; any other answer is an error.
     */
    private fun Single<Response<AskQuestionResult>>.checkAccepted(): Completable = flatMapCompletable { response ->
        if (response.isSuccessful && response.body()?.status == AskQuestionStatus.OK.code) Completable.complete()
        else Completable.error(EbsExceptionHelper.createException(response))
    }

    private companion object {
        /**
         * The only cache key used here; getHelpCategories and getCachedHelpCategories must both
         * use it.
         */
        const val HELP_CATEGORIES_KEY = "about.help_categories"
    }
}
