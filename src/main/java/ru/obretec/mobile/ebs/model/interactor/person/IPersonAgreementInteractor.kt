package ru.obretec.mobile.ebs.model.interactor.person

import io.reactivex.Single
import ru.obretec.ebs.core.oldcore.api.person.entity.AgreementType

interface IPersonAgreementInteractor {

    /**
     * The title and the HTML text of the agreement [type], made out to the signed-in user.
     */
    fun getAgreement(type: AgreementType): Single<PersonAgreement>
}

data class PersonAgreement(val title: String, val text: String)
