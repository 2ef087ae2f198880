package ru.obretec.mobile.ebs.presentation.error

import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BaseView

class RegistrationErrorHandler(
    initCategoryProvider: IInitializationCategoryProvider,
    savingMetricsInteractor: ISavingMetricsInteractor,
) : BaseErrorHandlerV2(initCategoryProvider, savingMetricsInteractor), IRegistrationErrorHandler
{
    // Always shows the same registration error, varying only by isDemo; no exception log is
    // attached to the dialog.
    override fun handle(view: BaseView, router: AppRouter, isDemo: Boolean) {
        view.showErrorInfo(
            errorInfo = ErrorInfo.createCommonError(),
            exceptionLog = null,
        )
    }
}
