package ru.obretec.mobile.ebs.model.entity.default_service

/**
 * A row that also shows which biometry the service needs; a null [status] shows nothing of it.
 */
abstract class RequiredBiometricsServiceItem(
    open val status: RequiredBiometricsStatus?,
) : MarketServiceItem
