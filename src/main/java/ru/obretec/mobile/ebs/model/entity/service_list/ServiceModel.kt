package ru.obretec.mobile.ebs.model.entity.service_list

/**
 * A service of the catalogue: a public one or one of the user's contracts (CbsService).
 */
interface ServiceModel
