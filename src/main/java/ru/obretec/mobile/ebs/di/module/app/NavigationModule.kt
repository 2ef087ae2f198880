package ru.obretec.mobile.ebs.di.module.app

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder

import dagger.Module
import dagger.Provides

import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.model.system.navigation.RouterWrapper

/**
 * The router and the navigator holder come from one Cicerone, so commands sent through the router
 * reach the navigator set on the holder.
 */
@Module
class NavigationModule {

    private val cicerone = Cicerone.create(RouterWrapper())

    @Provides
    fun provideRouter(): AppRouter = AppRouter(cicerone.router)

    @Provides
    fun provideNavigatorHolder(): NavigatorHolder = cicerone.getNavigatorHolder()
}
