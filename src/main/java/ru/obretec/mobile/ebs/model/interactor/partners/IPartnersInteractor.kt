/*
 * Declares the partner operations the UI layer calls: finding route apps, loading and searching
 * partner places for a TypePartners, checking whether the stored list needs an update, and
 * dropping held state through release().
 */
package ru.obretec.mobile.ebs.model.interactor.partners

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlace
import ru.obretec.mobile.ebs.model.entity.partners.TypePartners
import ru.obretec.mobile.ebs.ui.partners.registrationlist.holders.PartnerListPartnerViewItem
import ru.obretec.mobile.ebs.ui.partners.registrationmap.route_dialog.RouteApplicationEnum

interface IPartnersInteractor {

    fun getRouteApplications(): Single<List<RouteApplicationEnum>>
    fun loadPartners(refreshTime: Int?, typePartners: TypePartners): Single<List<PartnerPlace>>
    fun searchPartnerItems(query: String, refreshTime: Int?, typePartners: TypePartners): Single<List<PartnerListPartnerViewItem>>
    /**
     * Callers that omit the type check the DEFAULT provider.
     */
    fun checkPartnerOfficeListUpdate(typePartners: TypePartners = TypePartners.DEFAULT): Completable
    fun release()
}
