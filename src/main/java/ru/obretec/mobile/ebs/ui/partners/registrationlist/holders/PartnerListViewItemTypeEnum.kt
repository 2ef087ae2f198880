package ru.obretec.mobile.ebs.ui.partners.registrationlist.holders

/**
 * Типы шаблонов для представления данных в списке регистраций
 */
enum class PartnerListViewItemTypeEnum(val value: Int) {

    /**
     * Each constant carries its own Int value; keep these values distinct.
     */
    PARTNER_VIEW_ITEM(1),
    NONE(2)

}
