package ru.obretec.mobile.ebs.model.repository.partners

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlace

/**
 * A list of places where biometrics can be registered. Times are in Unix seconds.
 */
interface IPartnersRepository {

    /**
     * The saved places, loaded first when none are saved. [id] picks the entry of the list the
     * places belong to, where the list has several (a service); other lists ignore it.
     */
    fun getAllPlaces(id: Int?): Single<List<PartnerPlace>>

    /**
     * When the list last changed on the server.
     */
    fun getListUpdateTime(): Single<Long>

    /**
     * When the saved copy was loaded; 0 when there is none.
     */
    fun getListCreatedTime(): Single<Long>

    fun updatePartnerPlaces(): Completable

    /**
     * Drops the saved copy.
     */
    fun clear()
}
