/*
 * Builds the self-registration dependency graph: it takes bindings from three components that are
 * already built, adds those from SelfRegModule, injects the activity, and hands out the builder
 * for the presenter-level subcomponent. Dagger's generated builder needs all three dependencies
 * before build() succeeds.
 */
package ru.obretec.mobile.ebs.di.component.self_reg

import dagger.Component

import ru.obdafen.core.di.scope.self_reg.SelfRegScope
import ru.obretec.ebs.core.oldcore.api.di.component.CoreComponent
import ru.obretec.ebs.core_logging.di.component.MetricsApiComponent
import ru.obretec.mobile.ebs.di.component.app.AppComponent
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegModule
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegActivity

@SelfRegScope
@Component(
    dependencies = [CoreComponent::class,
        MetricsApiComponent::class,
        AppComponent::class,
    ],
    modules = [SelfRegModule::class]
)
interface SelfRegComponent {

    val presentBuilder: SelfRegPresentComponent.Builder

    fun injectActivity(activity: SelfRegActivity)

    /**
     * Builder.
     */
    @Component.Builder
    interface Builder {

        fun setCoreComponent(coreComponent: CoreComponent): Builder

        fun setMetricsApiComponent(metricsApiComponent: MetricsApiComponent): Builder

        fun setAppComponent(appComponent: AppComponent): Builder

        fun build(): SelfRegComponent
    }
}
