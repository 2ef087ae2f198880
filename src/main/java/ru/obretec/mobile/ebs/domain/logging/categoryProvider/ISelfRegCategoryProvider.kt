package ru.obretec.mobile.ebs.domain.logging.categoryProvider

import ru.obretec.ebs.core.logging.api.models.EventCategory
import ru.obretec.ebs.core.logging.api.models.EventSubcategory
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType

/**
 * Event category of the self-registration screens, by the self-registration type.
 */
interface ISelfRegCategoryProvider {

    fun resolveSubcategory(type: SelfRegType?): EventSubcategory?

    fun buildCategory(subcategory: EventSubcategory?): EventCategory

    /**
     * The category of the current self-registration.
     */
    fun getCategory(): EventCategory = buildCategory(resolveSubcategory(null))
}
