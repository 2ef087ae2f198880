/*
 * Dagger component that wires the metrics and database modules on top of `CoreComponent`. Because
 * its builder inherits every method from `MetricsApiComponent.Builder`, the generated builder
 * exposes the same `coreComponent` and `build` calls.
 */
package ru.obretec.ebs.core_logging.di.component

import dagger.Component
import ru.obretec.ebs.core.oldcore.api.di.component.CoreComponent
import ru.obretec.ebs.core_logging.di.MetricsScope
import ru.obretec.ebs.core_logging.di.module.DatabaseModule
import ru.obretec.ebs.core_logging.di.module.MetricsModule

@MetricsScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [MetricsModule::class, DatabaseModule::class]
)
internal interface MetricsComponent : MetricsApiComponent {
    @Component.Builder
    interface Builder : MetricsApiComponent.Builder
}
