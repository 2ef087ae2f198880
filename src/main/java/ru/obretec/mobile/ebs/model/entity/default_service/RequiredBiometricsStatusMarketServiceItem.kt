package ru.obretec.mobile.ebs.model.entity.default_service

/**
 * The row with only the biometry the service needs, shown when the service lists no benefits.
 */
class RequiredBiometricsStatusMarketServiceItem(
    status: RequiredBiometricsStatus?,
) : RequiredBiometricsServiceItem(status)
