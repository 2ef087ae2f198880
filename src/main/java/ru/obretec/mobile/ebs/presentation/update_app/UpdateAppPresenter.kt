/*
 * Handles the two buttons of the update prompt. Each click is recorded through the delegated
 * screen recorder, and then the store link is opened or the verification flow ends with a cancel
 * output built from its input.
 */
package ru.obretec.mobile.ebs.presentation.update_app

import moxy.InjectViewState
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.InitializationEventSubcategory2
import ru.obretec.ebs.core.params.api.entity.AppStoreLink
import ru.obretec.ebs.verification.api.entity.VerificationInput
import ru.obretec.ebs.verification.api.ext.createCancelOutput
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

/**
 * Opens the store chosen for the update, or gives the bank's verification request back
 * unfinished.
 */
@InjectViewState
class UpdateAppPresenter(
    private val router: AppRouter,
    private val screenRecorder: IScreenRecorder,
    initializationCategoryProvider: IInitializationCategoryProvider
) : BasePresenter<UpdateAppView>(), IScreenRecorder by screenRecorder {

    /**
     * eventCategory belongs to the delegated recorder; it is set here so it is in place before
     * either click is recorded.
     */
    init {
        eventCategory = initializationCategoryProvider.createCategory(
            subcategory2 = InitializationEventSubcategory2.Authorization
        )
    }

    fun onUpdateButtonClick(link: AppStoreLink, buttonTitle: String) {
        recordClick("update", buttonTitle)
        router.openLink(link.link)
    }

    fun onReturnToBankClick(verificationInput: VerificationInput, buttonTitle: String) {
        // The click is recorded first; then the input becomes a cancel output that the router
        // hands back to stop the flow.
        recordClick("return-to-bank", buttonTitle)
        router.stopVerificationFlow(verificationInput.createCancelOutput())
    }
}
