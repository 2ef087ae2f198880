package ru.obdafen.data.database.impl.di

import android.content.Context
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import ru.obdafen.core.data.database.api.preferences.PreferencesStorage
import ru.obdafen.core.data.database.api.preferences.TypeSerializer
import ru.obdafen.data.database.impl.preferences.GsonTypeSerializer
import ru.obdafen.data.database.impl.preferences.SharedPreferencesStorage

@Module
object SharedPreferencesStorageModule {

    @Provides
    fun provideTypeSerializer(gson: Gson): TypeSerializer = GsonTypeSerializer(gson)

    @Provides
    fun providePreferencesStorage(context: Context, typeSerializer: TypeSerializer): PreferencesStorage =
        SharedPreferencesStorage(context, typeSerializer)
}
