/*
 * Converts self-registration and biometric types into logging subcategories, numeric biometric
 * levels and a formatted toolbar title.
 */
package ru.obretec.mobile.ebs.ext

import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.logging.api.models.SelfRegEventSubcategory
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.gosuslugi.intgost.R

fun SelfRegEventSubcategory.Companion.toEventSubcategory(type: SelfRegType?): SelfRegEventSubcategory? =
    when (type) {
        null -> null
        SelfRegType.SIMPLIFIED -> SelfRegEventSubcategory.Simplified
        SelfRegType.STANDARD -> SelfRegEventSubcategory.Standard
    }

/**
 * SIMPLIFIED and STANDARD_PHOTO_AND_PASS both give level 2; any BioType not listed gives null.
 */
fun BioType.toBioLevel(): Int? =
    when (this) {
        BioType.SIMPLIFIED -> 2
        BioType.STANDARD_PHOTO_AND_PASS -> 2
        BioType.SIMPLIFIED_ONLY_PHOTO -> 1
        BioType.STANDARD -> 3
        else -> null
    }

/**
 * Заголовок тулбара самостоятельной регистрации.
 * Если [bioLevelToInt] равен null, уровень биометрии определяется по [type].
 */
fun getToolbarTitle(type: SelfRegType?, registrationState: Int, resourceManager: IResourceManager, bioLevelToInt: Int?): String {
    // Without a type there is no title, so an empty string is returned before any level is worked
    // out.
    if (type == null) return ""

    // An explicit level wins; with bioLevelToInt null and STANDARD the level is 3.
    val bioLevel: Int = bioLevelToInt ?: when (type) {
        SelfRegType.SIMPLIFIED -> 2
        SelfRegType.STANDARD -> 3
    }

    // Registration state is the first format argument, the biometric level the second.
    return resourceManager.getFormattedString(R.string.self_reg_toolbar_title, registrationState, bioLevel)
}
