/*
 * Supplies the initialization category with up to two subcategories, both defaulting to null.
 * createCategory only forwards to getCategory, so an implementation needs just getCategory.
 */
package ru.obretec.ebs.core.logging.api.domain.categoryProvider

import ru.obretec.ebs.core.logging.api.models.EventCategory
import ru.obretec.ebs.core.logging.api.models.EventSubcategory

/**
 * Builds the category of the initialization screens (start, authorization, crypto set-up).
 */
interface IInitializationCategoryProvider {

    fun getCategory(subcategory: EventSubcategory? = null, subcategory2: EventSubcategory? = null): EventCategory

    fun createCategory(subcategory: EventSubcategory? = null, subcategory2: EventSubcategory? = null): EventCategory =
        getCategory(subcategory, subcategory2)
}
