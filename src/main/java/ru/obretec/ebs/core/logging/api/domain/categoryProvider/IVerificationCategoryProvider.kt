/*
 * Gives the verification category and subcategory; provideSubcategory just returns getSubcategory.
 */
package ru.obretec.ebs.core.logging.api.domain.categoryProvider

import ru.obretec.ebs.core.logging.api.models.EventCategory
import ru.obretec.ebs.core.logging.api.models.EventSubcategory

interface IVerificationCategoryProvider {

    fun getSubcategory(): EventSubcategory

    fun provideSubcategory(): EventSubcategory = getSubcategory()

    fun getCategory(): EventCategory
}
