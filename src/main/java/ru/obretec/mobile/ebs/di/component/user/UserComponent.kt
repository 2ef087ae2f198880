/*
 * Builds the per-user graph by putting the network, user and push modules on top of the core,
 * metrics and app components. It also exposes builders for the DevComponent, UserPresentComponent
 * and RegistrationPresentComponent levels.
 */
package ru.obretec.mobile.ebs.di.component.user

import dagger.Component

import ru.obdafen.core.di.scope.user.UserScope
import ru.obretec.ebs.core.oldcore.api.di.component.CoreComponent
import ru.obretec.ebs.core_logging.di.component.MetricsApiComponent
import ru.obretec.mobile.ebs.di.component.app.AppComponent
import ru.obretec.mobile.ebs.di.component.dev.DevComponent
import ru.obretec.mobile.ebs.di.module.user.UserPushModule
import ru.obretec.mobile.ebs.di.module.user.UserNetworkModule
import ru.obretec.mobile.ebs.di.module.user.UserModule

@UserScope
@Component(
    dependencies = [CoreComponent::class,
        MetricsApiComponent::class,
        AppComponent::class
    ],
    modules = [UserNetworkModule::class,
        UserModule::class,
        UserPushModule::class
    ]
)
interface UserComponent {

    val devComponentBuilder: DevComponent.Builder

    /**
     * Each present-level subcomponent built from here sees every binding of this component and of
     * its three dependencies.
     */
    val userPresentComponentBuilder: UserPresentComponent.Builder

    val registrationPresentComponentBuilder: RegistrationPresentComponent.Builder

    /**
     * Builder.
     */
    @Component.Builder
    interface Builder {

        /**
         * All three setters must be called before build(), because Dagger's generated builder
         * fails at build time otherwise.
         */
        fun setCoreComponent(coreComponent: CoreComponent): Builder

        fun setMetricsApiComponent(metricsApiComponent: MetricsApiComponent): Builder

        fun setAppComponent(appComponent: AppComponent): Builder

        fun build(): UserComponent
    }
}
