/*
 * Maps a self-registration type to a logging subcategory and wraps any subcategory in a
 * self-registration event category. When the caller passes no type, resolveSubcategory reads it
 * from the bio interactor's current params, so its result depends on that interactor's state at
 * call time.
 */
package ru.obretec.mobile.ebs.domain.logging.categoryProvider

import ru.obretec.ebs.core.logging.api.models.EventCategory
import ru.obretec.ebs.core.logging.api.models.EventSubcategory
import ru.obretec.ebs.core.logging.api.models.SelfRegEventCategory
import ru.obretec.ebs.core.logging.api.models.SelfRegEventSubcategory
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.ext.toEventSubcategory

class SelfRegCategoryProvider(
    private val bioInteractor: IBioSelfRegInteractor
) : ISelfRegCategoryProvider {

    override fun resolveSubcategory(type: SelfRegType?): EventSubcategory? {
        // Falls back to the type of the current self-registration params
        val effective = type ?: bioInteractor.params?.type
        // A null effective type is still passed to the conversion, which decides what a missing
        // type yields.
        return SelfRegEventSubcategory.toEventSubcategory(effective)
    }

    override fun buildCategory(subcategory: EventSubcategory?): EventCategory {
        return SelfRegEventCategory(subcategory = subcategory)
    }
}
