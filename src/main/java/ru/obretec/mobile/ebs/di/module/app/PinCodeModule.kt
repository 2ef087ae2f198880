/*
 * Binds IPinAuthInteractor to PinInteractor, which is built from the app state repository and the
 * crypt provider. Each injection gets a new instance.
 */
package ru.obretec.mobile.ebs.di.module.app

import dagger.Module
import dagger.Provides

import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.security.storage.ICryptProvider
import ru.obretec.mobile.ebs.model.interactor.pin.IPinAuthInteractor
import ru.obretec.mobile.ebs.model.interactor.pin.PinInteractor

@Module
class PinCodeModule {
    @Provides
    fun providePinAuthInteractor(
        appStateRepository: IAppStateRepository,
        cryptProvider: ICryptProvider
    ): IPinAuthInteractor = PinInteractor(
        appStateRepository = appStateRepository,
        cryptProvider = cryptProvider
    )
}
