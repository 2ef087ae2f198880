package ru.obretec.mobile.ebs.model.repository

import ru.obretec.mobile.ebs.model.entity.partners.TypePartners
import ru.obretec.mobile.ebs.model.repository.partners.IPartnersRepository

interface IProviderPartnersRepository {

    /**
     * The list of places of the given kind.
     */
    fun getProvider(typePartners: TypePartners): IPartnersRepository
}
