package ru.obretec.mobile.ebs.model.entity.service_list

/**
 * Sealed, so implementations must share this package and module, and a when over it can be
 * exhaustive.
 */
sealed interface ServiceModel
