/*
 * Singleton-scoped Dagger component implementing the core component API, built through a builder
 * that inherits that API's builder contract.
 */
package ru.obretec.ebs.core.base.di.component

import dagger.Component

import javax.inject.Singleton

import ru.obretec.ebs.core.oldcore.api.di.component.CoreComponent

@Component
@Singleton
internal interface CoreComponentImpl : CoreComponent {

    @Component.Builder
    interface Builder : CoreComponent.Builder
}
