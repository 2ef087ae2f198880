/*
 * Drives a phone-permission warning screen. Continue asks the view to request the phone
 * permissions that are still denied, or goes straight to the IdpListLoader screen when none are.
 * Deny either shows a permission error and sets denyRequested, or moves on when nothing is denied.
 * While that flag is set, onPermissionsUpdated moves on once all are granted, and the first back
 * press only clears the flag and hides the error. Every path forward ends in navigateToIdpList,
 * which hands the screen replacement to router.deferOrRun.
 */
package ru.obretec.mobile.ebs.presentation.registration

import moxy.InjectViewState
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.InitializationEventSubcategory2
import ru.obretec.ebs.security.permission.IPermissionManager
import ru.obretec.ebs.security.permission.allGranted
import ru.obretec.ebs.security.permission.hasDenied
import ru.obretec.ebs.security.permission.phonePermissions
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.verification.VerificationPresenter

@InjectViewState
class PhonePermissionWarningPresenter(
    private val router: AppRouter,
    private val permissionManager: IPermissionManager,
    screenRecorder: IScreenRecorder,
    initCategoryProvider: IInitializationCategoryProvider,
) : VerificationPresenter<PhonePermissionWarningView>(), IScreenRecorder by screenRecorder {

    /**
     * Set only when Deny is pressed while permissions are still denied, and cleared by the first
     * back press. It gates both onPermissionsUpdated and onBackPressed.
     */
    private var denyRequested: Boolean = false
    /**
     * This is a getter, so the permission manager is queried on every read. The list therefore
     * reflects the current grant state rather than a cached one.
     */
    private val requiredPermissions: List<String>
        get() = permissionManager.checkPermissions(phonePermissions())

    init {
        eventCategory = initCategoryProvider.createCategory(subcategory = InitializationEventSubcategory2.Authorization)
    }

    fun onContinueClicked() {
        // tryRequestPermissions returns true when it has handed a request to the view. Navigation
        // happens only when nothing was left to request.
        if (!tryRequestPermissions()) navigateToIdpList()
    }

    fun onDenyClicked() {
        if (requiredPermissions.hasDenied()) {
            recordClick(
                "close",
                "Запретить",
            )
            denyRequested = true
            viewState.showErrorInfo(ErrorInfo.createPhoneStatePermissionError(false), null)
        } else {
            recordClick(
                "allow",
                "Разрешить",
            )
            navigateToIdpList()
        }
        // Screen step 3.60 is recorded after either branch.
        trackAuthStep360()
    }

    fun onPermissionsUpdated() {
        if (canProceedAfterDeny()) navigateToIdpList()
    }

    fun onBackPressed() {
        if (denyRequested) {
            denyRequested = false
            viewState.hideErrorInfo()
        } else {
            viewState.proceedOnBackPressedHandling()
        }
    }

    private fun canProceedAfterDeny(): Boolean {
        return denyRequested && requiredPermissions.allGranted()
    }

    private fun tryRequestPermissions(): Boolean {
        val permissions = requiredPermissions
        return if (permissions.hasDenied()) {
            trackAuthStep361()
            viewState.requestPermissions(permissions)
            true
        } else {
            false
        }
    }

    private fun trackAuthStep361() {
        recordScreen("Authorization_screen_auth_3.61")
        recordScreen()
    }

    fun trackAuthStep360() {
        recordScreen("Authorization_screen_auth_3.60")
    }

    private fun navigateToIdpList() {
        router.deferOrRun { openIdpListLoader() }
    }

    private fun openIdpListLoader() {
        router.replaceScreen(
            Screens.IdpListLoader(
                R.string.processing_message_prepare_app,
            ),
        )
    }
}
