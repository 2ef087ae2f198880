/*
 * Builds a report from the form values with trimmed text, adds the source and the device id, and
 * sends it through aboutRepository under the current session on the IO scheduler.
 */
package ru.obretec.mobile.ebs.model.interactor.user_not_registered

import io.reactivex.Completable
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.completableOnIo
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.data.server.user.UserNotRegisteredRequest
import ru.obretec.mobile.ebs.model.entity.user_not_registered.UserNotRegisteredValues
import ru.obretec.mobile.ebs.model.repository.about.IAboutRepository

/**
 * createRequest is synchronous and reads the subject and the device id at the moment it is called;
 * send is the only step that does network work.
 */
class UserNotRegisteredInteractor(
    private val schedulersProvider: ISchedulersProvider,
    private val aboutRepository: IAboutRepository,
    private val appStateRepository: IAppStateRepository,
    private val resourceManager: IResourceManager
) : IUserNotRegisteredInteractor {

    /**
     * The report goes under the title of the form's screen and names the device it was sent from.
     */
    override fun createRequest(values: UserNotRegisteredValues, sourceId: String, sourceType: String) =
        UserNotRegisteredRequest(
            subject = resourceManager.getString(R.string.user_not_registered_toolbar_title),
            name = values.name.trim(),
            email = values.email.trim(),
            phone = values.phone.trim(),
            date = values.date.trim(),
            time = values.time.trim(),
            problems = values.problems,
            message = values.message.trim(),
            sourceId = sourceId,
            sourceType = sourceType,
            deviceId = appStateRepository.getDeviceId()
        )

    /**
     * defer reads the session id only on subscription, so the session in use when the report is
     * sent is the one that counts, not the one present when send was called.
     */
    override fun send(request: UserNotRegisteredRequest): Completable =
        Completable.defer { aboutRepository.sendUserNotRegistered(appStateRepository.getSessionId(), request) }
            .completableOnIo(schedulersProvider)
}
