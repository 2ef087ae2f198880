package ru.obretec.mobile.ebs.presentation.error

import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * The error handler of the registration screens; handle leads on from a deleted certificate.
 */
interface IRegistrationErrorHandler : IErrorHandlerV2 {

    fun handle(view: BaseView, router: AppRouter, isPasswordCertificate: Boolean)
}
