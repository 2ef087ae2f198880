/*
 * Builds the metrics write path as a chain of providers. The DAO and Gson feed the repository, the
 * repository feeds the DB interactor, that interactor and the app state repository feed the saving
 * interactor, and the saving interactor feeds both recorders. None of the providers is scoped, so
 * each injection of a recorder creates a new chain down to the repository.
 */
package ru.obretec.ebs.core_logging.di.module

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.core.logging.api.database.dao.MetricsDao
import ru.obretec.ebs.core.logging.api.domain.interactor.IMetricsDBInteractor
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.ISecurityEventRecorder
import ru.obretec.ebs.core.logging.api.models.KVData
import ru.obretec.ebs.core.logging.api.repository.metrics.IMetricsDBRepository
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core_logging.domain.interactor.MetricsDBInteractor
import ru.obretec.ebs.core_logging.domain.interactor.SavingMetricsInteractor
import ru.obretec.ebs.core_logging.domain.recorder.ScreenRecorder
import ru.obretec.ebs.core_logging.domain.recorder.SecurityEventRecorder
import ru.obretec.ebs.core_logging.repository.metrics.MetricsDBRepository

@Module
class MetricsModule {

    // Core Gson extended with the adapter for KVData values
    @Provides
    fun provideGson(coreGson: Gson): Gson =
        coreGson
            .newBuilder()
            .registerTypeAdapter(
                KVData.Value::class.java,
                KVData.Value.typeAdapter()
            )
            .create()


    /**
     * Uses the Gson from `provideGson`, so the repository can serialize and parse `KVData.Value`.
     * The schedulers provider comes from the core component.
     */
    @Provides
    fun provideMetricsDBRepository(metricsDao: MetricsDao, gson: Gson, schedulersProvider: ISchedulersProvider): IMetricsDBRepository =
        MetricsDBRepository(metricsDao, gson, schedulersProvider)

    @Provides
    fun provideMetricsDBInteractor(metricsDBRepository: IMetricsDBRepository, schedulersProvider: ISchedulersProvider): IMetricsDBInteractor =
        MetricsDBInteractor(metricsDBRepository, schedulersProvider)

    /**
     * Combines DB access with `IAppStateRepository`, which the saving interactor receives from the
     * core component.
     */
    @Provides
    fun provideSavingMetricsInteractor(metricsDBInteractor: IMetricsDBInteractor, appStateRepository: IAppStateRepository): ISavingMetricsInteractor =
        SavingMetricsInteractor(metricsDBInteractor, appStateRepository)

    /**
     * Screen events reach the database only through the saving interactor.
     */
    @Provides
    fun provideScreenRecorder(savingMetricsInteractor: ISavingMetricsInteractor): IScreenRecorder =
        ScreenRecorder(savingMetricsInteractor)

    /**
     * Security events share that same saving path.
     */
    @Provides
    fun provideSecurityEventRecorder(savingMetricsInteractor: ISavingMetricsInteractor): ISecurityEventRecorder =
        SecurityEventRecorder(savingMetricsInteractor)
}
