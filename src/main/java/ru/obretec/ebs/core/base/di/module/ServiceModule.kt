/*
 * Dagger module that supplies the Rx schedulers provider as a new SchedulersProvider.
 */
package ru.obretec.ebs.core.base.di.module

import dagger.Module

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.SchedulersProvider

@Module
class ServiceModule {

    fun provideSchedulersProvider(): ISchedulersProvider = SchedulersProvider()
}
