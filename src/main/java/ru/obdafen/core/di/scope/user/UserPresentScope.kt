package ru.obdafen.core.di.scope.user

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UserPresentScope
