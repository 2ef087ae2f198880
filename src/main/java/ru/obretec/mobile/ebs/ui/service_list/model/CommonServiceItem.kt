/*
 * List item for a regular Service, holding its biometry levels and passing the stored image path
 * through unchanged as imageUrl.
 */
package ru.obretec.mobile.ebs.ui.service_list.model

import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType

data class CommonServiceItem(
    val bioLevel: List<BioType>,
    override val id: Int,
    override val name: String?,
    override val organisation: String?,
    private val imageUrlWithoutHost: String?,
    override val isAvailabilityVisible: Boolean,
) : ServiceItem {

    override val imageUrl: String?
        get() = imageUrlWithoutHost
}
