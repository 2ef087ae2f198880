/*
 * Derives biometry lists from the registration status stream. Both streams drop empty Optional
 * emissions, then map each present status: one to the full list with the ESIA entry moved first,
 * the other to a one-item list holding only the ESIA entry.
 */
package ru.obretec.mobile.ebs.domain.profile.biometry

import io.reactivex.Observable
import ru.obretec.ebs.common.storage.api.Optional
import ru.obretec.ebs.core.oldcore.api.registration.entity.Biometry
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.ebs.core.oldcore.api.registration.ext.findEsiaBiometry
import ru.obretec.ebs.core.oldcore.api.registration.ext.getBiometryList
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor

class BiometryInteractor(private val registrationInteractor: IRegistrationInteractor) : IBiometryInteractor {

    override fun observeSortedBiometries(): Observable<List<Biometry>> {
        return registrationInteractor.observeRegistrationStatus()
            .filter { it.isPresent() }
            .map { sortBiometryByEsia(it) }
    }

    override fun observeEsiaBiometry(): Observable<List<Biometry>> {
        return registrationInteractor.observeRegistrationStatus()
            .filter { it.isPresent() }
            .map { extractEsiaBiometry(it) }
    }

    // Moves the ESIA biometry, if any, to the front of the list
    private fun sortBiometryByEsia(optional: Optional<RegistrationStatus>): List<Biometry> {
        // The !! holds because the isPresent filter upstream removes empty emissions.
        val biometryList = optional.get()!!.getBiometryList()
        val esiaBiometry = biometryList.find { it.idpType == IdpType.ESIA }

        return esiaBiometry?.let {
            // Example: [A, B(ESIA), C] becomes [B, A, C]; the inequality filter also drops any
            // other entry equal to the ESIA one.
            listOf(it) + biometryList.filter { item -> item != it }
        } ?: biometryList
    }

    private fun extractEsiaBiometry(optional: Optional<RegistrationStatus>): List<Biometry> {
        // A status without an ESIA biometry throws here, which ends the observable with an error.
        return listOf(optional.get()!!.findEsiaBiometry()!!)
    }
}
