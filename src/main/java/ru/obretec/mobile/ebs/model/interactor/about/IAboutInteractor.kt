package ru.obretec.mobile.ebs.model.interactor.about

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.ebs.core.logging.api.models.EventCategory
import ru.obretec.mobile.ebs.model.entity.about.AskQuestionValues
import ru.obretec.mobile.ebs.model.entity.about.HelpCategories
import ru.obretec.mobile.ebs.model.entity.support.SupportDescription
import ru.obretec.mobile.ebs.model.entity.support.SupportInfo

interface IAboutInteractor {

    fun getHelpCategories(): Single<HelpCategories>

    /**
     * The help as last loaded by [getHelpCategories]; null when it has not been loaded yet.
     */
    fun getCachedHelpCategories(): HelpCategories?

    /**
     * The user's name and e-mail to fill the support form with; [info] is the error the user
     * writes about, if any.
     */
    fun getSupportDescription(info: SupportInfo?): Single<SupportDescription>

    /**
     * Sends the question with the error log of [info] attached; the request is recorded under
     * [category].
     */
    fun sendQuestion(values: AskQuestionValues, info: SupportInfo?, category: EventCategory): Completable
}
