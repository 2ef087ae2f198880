/*
 * Outcome for one list entry: success carries the item and error the failure info, each exposing a
 * class as its type.
 */
package ru.obretec.mobile.ebs.ui.service_list.model

import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import kotlin.reflect.KClass

sealed interface ServiceListItem {

    val type: KClass<*>

    class Success(
        val service: ServiceItem
    ) : ServiceListItem {

        override val type: KClass<*> = service::class
    }

    class Error(
        override val type: KClass<*>,
        val errorInfo: ErrorInfo
    ) : ServiceListItem
}
