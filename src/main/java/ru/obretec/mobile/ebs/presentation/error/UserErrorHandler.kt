/*
 * Adds no behaviour of its own: it hands both logging dependencies to BaseErrorHandlerV2 and
 * serves as the IUserErrorHandler.
 */
package ru.obretec.mobile.ebs.presentation.error

import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor

class UserErrorHandler(
    initCategoryProvider: IInitializationCategoryProvider,
    savingMetricsInteractor: ISavingMetricsInteractor,
) : BaseErrorHandlerV2(initCategoryProvider, savingMetricsInteractor), IUserErrorHandler
