/*
 * Builds IUserApi as a Retrofit proxy of that interface, so its requests use the injected
 * Retrofit's base URL and converters.
 */
package ru.obretec.mobile.ebs.di.module.user

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

import ru.obretec.mobile.ebs.model.data.server.user.IUserApi

@Module
class UserNetworkModule {

    @Provides
    fun provideUserApi(retrofit: Retrofit): IUserApi = retrofit.create(IUserApi::class.java)
}
