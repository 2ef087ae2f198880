/*
 * Implements the core events recorder with the saving interactor and the initialization category
 * provider and has no body, so each of its members comes from the interface's default
 * implementations.
 */
package ru.obretec.ebs.core_logging.domain.recorder

import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor
import ru.obretec.ebs.core.logging.api.domain.recorder.ICoreEventsRecorder

class CoreEventsRecorder(
    private val savingMetricsInteractor: ISavingMetricsInteractor,
    private val initializationCategoryProvider: IInitializationCategoryProvider,
) : ICoreEventsRecorder
