package ru.obretec.mobile.ebs.model.entity.default_service

/**
 * A row of the service details screen; ServiceFullInfo lists them in display order.
 */
sealed interface MarketServiceItem
