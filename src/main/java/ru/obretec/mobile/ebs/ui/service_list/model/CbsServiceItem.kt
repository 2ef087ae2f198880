/*
 * Wraps a CbsService as a list item; id, title, organisation name and small logo are read from
 * data once, when the item is constructed.
 */
package ru.obretec.mobile.ebs.ui.service_list.model

import ru.obretec.mobile.ebs.domain.extAgreement.entity.CbsService

data class CbsServiceItem(
    val data: CbsService,
    override val isAvailabilityVisible: Boolean,
) : ServiceItem {
    override val id: Int = data.id
    override val name: String? = data.displayedTitle
    override val organisation: String? = data.organizationName
    override val imageUrl: String? = data.logoSmall
}
