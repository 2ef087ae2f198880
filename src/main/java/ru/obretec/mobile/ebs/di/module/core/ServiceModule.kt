/*
 * Binds three service interfaces for Dagger, each built from the one injected Context, so
 * consumers see only the interfaces.
 */
package ru.obretec.mobile.ebs.di.module.core

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.obretec.ebs.common.network.INetworkManager
import ru.obretec.ebs.common.network.NetworkManager
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.common.storage.base.ResourceManager
import ru.obretec.ebs.security.permission.IPermissionManager
import ru.obretec.ebs.security.permission.PermissionManager

/**
 * Providers are unscoped, so Dagger builds a fresh manager for every injection point.
 */
@Module
class ServiceModule {

    @Provides
    fun createNetworkManager(context: Context): INetworkManager =
        NetworkManager(context)

    @Provides
    fun createPermissionManager(context: Context): IPermissionManager =
        PermissionManager(context)

    @Provides
    fun createResourceManager(context: Context): IResourceManager =
        ResourceManager(context)
}
