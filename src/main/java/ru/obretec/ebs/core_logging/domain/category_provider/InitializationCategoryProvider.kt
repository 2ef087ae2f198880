/*
 * Builds the initialization event category from the given subcategories, filling in the first one
 * from the app's registration state when none is given.
 */
package ru.obretec.ebs.core_logging.domain.category_provider

import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.models.EventCategory
import ru.obretec.ebs.core.logging.api.models.EventSubcategory
import ru.obretec.ebs.core.logging.api.models.InitializationEventCategory
import ru.obretec.ebs.core.logging.api.models.InitializationEventSubcategory
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository

/**
 * Without a given subcategory, the first initialization of an unregistered app is marked
 * Primary; a registered app gets none.
 */
class InitializationCategoryProvider(
    private val appStateRepository: IAppStateRepository,
) : IInitializationCategoryProvider {

    /**
     * A given subcategory always wins. For null, takeUnless yields Primary only when isRegistered
     * is false, so a registered app gets a null first subcategory. The second subcategory is
     * passed through as is.
     */
    override fun getCategory(subcategory: EventSubcategory?, subcategory2: EventSubcategory?): EventCategory =
        InitializationEventCategory(
            eventSubcategory = subcategory
                ?: InitializationEventSubcategory.Primary.takeUnless { appStateRepository.isRegistered() },
            eventSubcategory2 = subcategory2,
        )
}
