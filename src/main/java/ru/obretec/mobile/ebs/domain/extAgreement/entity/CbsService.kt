package ru.obretec.mobile.ebs.domain.extAgreement.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.obretec.mobile.ebs.model.entity.service_list.ServiceModel

/**
 * The fields mirror CbsServiceModel. The id is negative when the model had none, as set in
 * toCbsService. The mnemonic is reused for two ExternalAgreement fields.
 */
@Parcelize
data class CbsService(
    val id: Int,

    val organizationName: String?,

    val ogrn: String?,

    /**
     * Системное имя услуги на английском.
     */
    val mnemonic: String?,

    val displayedTitle: String?,

    val disclaimerTitle: String?,

    val instructionTitle: String?,

    /**
     * Описание услуги на главном экране
     */
    val disclaimerDescr: List<String>?,

    /**
     * Описание услуги на втором экране
     */
    val instructionDescr: List<String>?,

    /**
     * Логотип для главного экрана
     */
    val logoSmall: String?,

    /**
     * Логотип для второго экрана
     */
    val logoLarge: String?,

    /**
     * Ссылка в веб для начала процесса заключения договора (кейс заключения договора в web)
     */
    val resultUrl: String?
) : ServiceModel, Parcelable
