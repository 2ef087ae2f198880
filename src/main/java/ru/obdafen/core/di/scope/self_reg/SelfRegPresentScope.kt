package ru.obdafen.core.di.scope.self_reg

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SelfRegPresentScope
