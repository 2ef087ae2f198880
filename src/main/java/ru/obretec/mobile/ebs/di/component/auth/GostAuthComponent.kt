package ru.obretec.mobile.ebs.di.component.auth

import dagger.Component

import ru.obretec.ebs.core.oldcore.api.di.component.CoreComponent
import ru.obretec.ebs.core_logging.di.component.MetricsApiComponent
import ru.obretec.mobile.ebs.di.component.app.AppComponent
import ru.obretec.mobile.ebs.di.module.auth.GostAuthModule

/**
 * The GOST login graph. It is unscoped, so the auth interactor and repository are built anew for
 * each presenter. Only its present subcomponent is kept by the injector.
 */
@Component(
    dependencies = [AppComponent::class,
        CoreComponent::class,
        MetricsApiComponent::class
    ],
    modules = [GostAuthModule::class]
)
interface GostAuthComponent {

    fun authPresentComponentBuilder(): AuthPresentComponent.Builder

    /**
     * build() throws IllegalStateException unless all three parent components were set.
     */
    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun coreComponent(coreComponent: CoreComponent): Builder

        fun metricsApiComponent(metricsApiComponent: MetricsApiComponent): Builder

        fun build(): GostAuthComponent
    }
}
