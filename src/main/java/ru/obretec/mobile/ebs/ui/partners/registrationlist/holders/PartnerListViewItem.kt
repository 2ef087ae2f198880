package ru.obretec.mobile.ebs.ui.partners.registrationlist.holders

/**
 * Доменный шаблон представления данных в списке регистраций
 */
sealed interface PartnerListViewItem
