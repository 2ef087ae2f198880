/*
 * Chooses the event category for verification logging from the app state. getSubcategory asks the
 * app state repository whether primary authentication is in progress, and getCategory wraps that
 * answer in a VerificationEventCategory, so each call reflects the repository's state at that
 * moment.
 */
package ru.obretec.ebs.verification.ebs.base.categoryProvider

import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IVerificationCategoryProvider
import ru.obretec.ebs.core.logging.api.models.EventCategory
import ru.obretec.ebs.core.logging.api.models.VerificationEventCategory
import ru.obretec.ebs.core.logging.api.models.VerificationEventSubcategory
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository

/**
 * VerificationCategoryProvider
 */
class VerificationCategoryProvider(
    private val appStateRepository: IAppStateRepository
) : IVerificationCategoryProvider {

    /**
     * Предоставляет подкатегорию события.
     *
     */
    override fun getSubcategory(): VerificationEventSubcategory {
        // Only a true answer gives PrimaryAuth, and every other answer falls through to
        // SecondaryAuth, since there is no third subcategory here.
        return if (appStateRepository.isPrimaryAuth()) {
            VerificationEventSubcategory.PrimaryAuth
        } else {
            VerificationEventSubcategory.SecondaryAuth
        }
    }

    /**
     * The verification category with the subcategory of the current app state.
     */
    override fun getCategory(): EventCategory = VerificationEventCategory(getSubcategory())
}
