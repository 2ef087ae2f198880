package ru.obretec.mobile.ebs.presentation.error

import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BaseView

class RegistrationErrorHandler(
    initCategoryProvider: IInitializationCategoryProvider,
    savingMetricsInteractor: ISavingMetricsInteractor,
) : BaseErrorHandlerV2(initCategoryProvider, savingMetricsInteractor), IRegistrationErrorHandler
{
    // What follows a deleted certificate: its screen is left for a new list of the certificates,
    // which no longer holds it (a list loads once per screen).
    override fun handle(view: BaseView, router: AppRouter, isDemo: Boolean) {
        router.exit()
        router.replaceScreen(Screens.Certificates)
    }
}
