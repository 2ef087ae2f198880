/*
 * Provides the logging database and its metrics DAO from an injected `Context`.
 */
package ru.obretec.ebs.core_logging.di.module

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.obretec.ebs.core.logging.api.database.AppDatabase
import ru.obretec.ebs.core.logging.api.database.dao.MetricsDao

@Module
class DatabaseModule {

    /**
     * Unscoped, so `getInstance` is called on every request that needs the database.
     */
    @Provides
    fun appDatabase(context: Context): AppDatabase =
            AppDatabase.getInstance(context)

    /**
     * Each DAO request goes through the database provider first.
     */
    @Provides
    fun metricsDao(db: AppDatabase): MetricsDao =
            db.metricsDao()
}
