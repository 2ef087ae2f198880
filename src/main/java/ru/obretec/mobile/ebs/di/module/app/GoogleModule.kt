package ru.obretec.mobile.ebs.di.module.app

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.obretec.ebs.core.oldcore.api.app.entity.AppInfo
import ru.obretec.mobile.ebs.model.system.GoogleProvider
import ru.obretec.mobile.ebs.model.system.IGoogleProvider

@Module
class GoogleModule {

    /**
     * Only the context is needed to ask Play services whether they are available.
     */
    @Provides
    fun provideGoogleProvider(context: Context, info: AppInfo): IGoogleProvider = GoogleProvider(context)
}
