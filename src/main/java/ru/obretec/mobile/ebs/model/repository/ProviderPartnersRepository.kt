package ru.obretec.mobile.ebs.model.repository

import ru.obretec.mobile.ebs.model.entity.partners.TypePartners
import ru.obretec.mobile.ebs.model.repository.partners.IPartnersRepository
import ru.obretec.mobile.ebs.model.repository.service.IServiceRepository

/**
 * The partner offices, or the places of a service from the catalogue of services.
 */
class ProviderPartnersRepository(
    private val partnersRepository: IPartnersRepository,
    private val serviceRepository: IServiceRepository
) : IProviderPartnersRepository {

    override fun getProvider(typePartners: TypePartners): IPartnersRepository = when (typePartners) {
        TypePartners.DEFAULT -> partnersRepository
        TypePartners.SERVICE -> serviceRepository
    }
}
