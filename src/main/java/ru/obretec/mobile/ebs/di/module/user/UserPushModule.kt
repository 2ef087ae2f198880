/*
 * Links push handling to navigation: PushRouter wraps the injected AppRouter, and PushHandler
 * receives it as IPushRouter. Both methods are unscoped, so each IPushHandler injection builds its
 * own router.
 */
package ru.obretec.mobile.ebs.di.module.user

import dagger.Module
import dagger.Provides

import ru.obretec.ebs.feature.push.interactor.IPushHandler
import ru.obretec.ebs.feature.push.interactor.PushHandler
import ru.obretec.ebs.feature.push.navigation.IPushRouter
import ru.obretec.mobile.ebs.domain.push.navigation.PushRouter
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter

@Module
class UserPushModule {

    @Provides
    fun providePushRouter(router: AppRouter): IPushRouter = PushRouter(router)

    @Provides
    fun providePushHandler(pushRouter: IPushRouter): IPushHandler = PushHandler(pushRouter)
}
