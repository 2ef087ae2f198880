package ru.obretec.mobile.ebs.di.component.verification

import dagger.Component

import javax.inject.Singleton

import ru.obretec.ebs.core.oldcore.api.di.component.CoreComponent
import ru.obretec.ebs.core_logging.di.component.MetricsApiComponent
import ru.obretec.mobile.ebs.di.component.app.AppComponent
import ru.obretec.mobile.ebs.di.module.verification.AdapterVerificationModule
import ru.obretec.mobile.ebs.di.module.verification.CoreVerificationModule

/**
 * The verification graph over the adapter. Its Singleton bindings, the flow interactor, the routers
 * and the repositories, live as long as one instance, so the injector's cached component shares
 * them between screens and createVerificationPresentComponent gets fresh ones.
 */
@Singleton
@Component(
    dependencies = [AppComponent::class,
        CoreComponent::class,
        MetricsApiComponent::class
    ],
    modules = [AdapterVerificationModule::class,
        CoreVerificationModule::class
    ]
)
interface AdapterVerificationComponent : IVerificationComponent {

    /**
     * build() throws IllegalStateException unless all three parent components were set.
     */
    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun coreComponent(coreComponent: CoreComponent): Builder

        fun metricsApiComponent(metricsApiComponent: MetricsApiComponent): Builder

        fun build(): AdapterVerificationComponent
    }
}
