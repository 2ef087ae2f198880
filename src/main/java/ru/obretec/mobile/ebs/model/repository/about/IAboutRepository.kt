package ru.obretec.mobile.ebs.model.repository.about

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.ebs.core.logging.api.models.EventCategory
import ru.obretec.mobile.ebs.model.data.server.user.SupportQuestionRequest
import ru.obretec.mobile.ebs.model.data.server.user.UserNotRegisteredRequest
import ru.obretec.mobile.ebs.model.entity.about.HelpCategories

interface IAboutRepository {

    fun getHelpCategories(): Single<HelpCategories>

    /**
     * The help as last loaded in this session; null when it has not been loaded yet.
     */
    fun getCachedHelpCategories(): HelpCategories?

    /**
     * The request is recorded under [category], the category of the screen it is sent from.
     */
    fun sendQuestion(sessionId: String, request: SupportQuestionRequest, category: EventCategory): Completable

    fun sendUserNotRegistered(sessionId: String, request: UserNotRegisteredRequest): Completable
}
