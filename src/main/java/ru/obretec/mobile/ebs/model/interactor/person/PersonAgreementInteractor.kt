/*
 * Builds an agreement from the first user info emitted and a raw text resource, putting the user's
 * name into the text, and takes the title from a string resource chosen by the type.
 */
package ru.obretec.mobile.ebs.model.interactor.person

import io.reactivex.Single
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.oldcore.api.person.entity.AgreementType
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.mobile.ebs.gosuslugi.intgost.R

/**
 * The text of an agreement is the raw resource "agreement_<type>"; the user's full name takes the
 * place of [USER_NAME] in it.
 */
class PersonAgreementInteractor(
    private val registrationInteractor: IRegistrationInteractor,
    private val resourceManager: IResourceManager
) : IPersonAgreementInteractor {

    /**
     * The resource name is built from type.type. The whole stream is read into one string and
     * closed by use, and every occurrence of USER_NAME is replaced. A missing resource fails the
     * Single.
     */
    override fun getAgreement(type: AgreementType): Single<PersonAgreement> =
        registrationInteractor.getUserInfo()
            .firstOrError()
            .map { userInfo ->
                val text = resourceManager.openRawResourceByName("agreement_${type.type}")
                    .bufferedReader()
                    .use { it.readText() }
                PersonAgreement(title(type), text.replace(USER_NAME, userInfo.name))
            }

    /**
     * The when has one branch for each AgreementType, so a new type will not compile until it is
     * given a title here.
     */
    private fun title(type: AgreementType): String = when (type) {
        AgreementType.PERSONAL_DATA -> resourceManager.getString(R.string.personal_data_agreement_title)
    }

    private companion object {
        const val USER_NAME = "{user_name}"
    }
}
