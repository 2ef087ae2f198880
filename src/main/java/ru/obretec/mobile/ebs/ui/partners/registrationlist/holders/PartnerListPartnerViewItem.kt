package ru.obretec.mobile.ebs.ui.partners.registrationlist.holders

import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlaceIndex

/**
 * Доменный шаблон представления данных в списке регистраций
 */
data class PartnerListPartnerViewItem(
        val partnerPlaceIndex: PartnerPlaceIndex,
        var showDivider: Boolean = true
) :
    PartnerListViewItem
