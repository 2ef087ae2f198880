/*
 * Maps a service model to CbsService, dropping null description lines and giving a missing id a
 * random negative value.
 */
package ru.obretec.mobile.ebs.domain.extAgreement.entity

import java.security.SecureRandom
import ru.obretec.mobile.ebs.model.entity.service_list.CbsServiceModel

private val secureRandomLazy = lazy { SecureRandom() }

fun CbsServiceModel.toCbsService() = CbsService(
    id = id ?: nextNegativeId(),
    organizationName = organizationName,
    ogrn = ogrn,
    mnemonic = mnemonic,
    displayedTitle = displayedTitle,
    disclaimerTitle = disclaimerTitle,
    instructionTitle = instructionTitle,
    disclaimerDescr = disclaimerDescr?.filterNotNull(),
    instructionDescr = instructionDescr?.filterNotNull(),
    logoSmall = logoSmall,
    logoLarge = logoLarge,
    resultUrl = resultUrl
)

/**
 * nextInt(Int.MAX_VALUE) gives 0..2147483646, so results run from -1 down to -2147483647 and are
 * never zero or positive.
 */
private fun nextNegativeId(): Int = -secureRandomLazy.value.nextInt(Int.MAX_VALUE) -1
