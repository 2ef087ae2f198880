package ru.obretec.mobile.ebs.domain.extAgreement.entity

import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType

/**
 * @property initiatorSystem Имя системы-инициатора регистрации.
 * @property resultUri URL клиент-ссылки, с помощью которого происходит возврат на клиента в случае локального варианта регистрации.
 * @property ogrn ОГРН инициатора договора.
 * @property srAgreement Необходимость заключения еРегистрации.
 * @property systemForAgreement Наименование системы, для регистрации в которой будет подписываться доверительное соглашение в еРегистрации.
 * @property srbType Тип способа авторизации в ЕРегистрации
 */
class ExternalAgreement(
    val initiatorSystem: String?,
    val resultUri: String?,
    val ogrn: String?,
    val srAgreement: Boolean,
    val systemForAgreement: String?,
    val srbType: BioType
) {
    companion object {
        /**
         * The mnemonic fills both initiatorSystem and systemForAgreement. srAgreement is always
         * true and srbType is UNKNOWN, so two services that differ only in fields not copied here
         * compare equal.
         */
        fun fromCbsService(
            service: CbsService
        ): ExternalAgreement =
            ExternalAgreement(
                initiatorSystem = service.mnemonic,
                resultUri = service.resultUrl,
                ogrn = service.ogrn,
                srAgreement = true,
                systemForAgreement = service.mnemonic,
                srbType = BioType.UNKNOWN
            )
    }

    /**
     * Value equality over all six properties. Whenever a property is added or removed, keep this
     * in step with hashCode and toString.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExternalAgreement) return false

        if (initiatorSystem != other.initiatorSystem) return false
        if (resultUri != other.resultUri) return false
        if (ogrn != other.ogrn) return false
        if (srAgreement != other.srAgreement) return false
        if (systemForAgreement != other.systemForAgreement) return false
        if (srbType != other.srbType) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier scheme, where a null string adds 0. This stays consistent with
     * equals as long as it uses the same six properties.
     */
    override fun hashCode(): Int {
        var result = initiatorSystem?.hashCode() ?: 0
        result = 31 * result + (resultUri?.hashCode() ?: 0)
        result = 31 * result + (ogrn?.hashCode() ?: 0)
        result = 31 * result + srAgreement.hashCode()
        result = 31 * result + (systemForAgreement?.hashCode() ?: 0)
        result = 31 * result + srbType.hashCode()
        return result
    }

    override fun toString(): String =
        "ExternalAgreement(" +
            "initiatorSystem=$initiatorSystem, " +
            "resultUri=$resultUri, " +
            "ogrn=$ogrn, " +
            "srAgreement=$srAgreement, " +
            "systemForAgreement=$systemForAgreement, " +
            "srbType=$srbType" +
            ")"
}
