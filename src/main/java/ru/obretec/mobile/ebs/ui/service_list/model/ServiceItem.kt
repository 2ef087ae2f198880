/*
 * Row data shared by every service item; implementations stay in this package.
 */
package ru.obretec.mobile.ebs.ui.service_list.model

sealed interface ServiceItem {

    val id: Int

    val name: String?

    val organisation: String?

    val imageUrl: String?

    val isAvailabilityVisible: Boolean
}
