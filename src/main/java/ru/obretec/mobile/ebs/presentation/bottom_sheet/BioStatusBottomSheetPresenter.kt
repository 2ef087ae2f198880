/*
 * Drives the bio status bottom sheet. loadContent chooses content by factory kind. The default
 * factory rebuilds content from every present registration status, while the simple factory builds
 * it once. setContent stores the content and routes its messages to the view, and renderContent
 * pushes title, status, icon, button layout, texts, description and attributes. showButtonAction
 * and the click handlers read the stored content, so loadContent must have produced content first.
 * Clicks dismiss the sheet, run the button's onClick with the router, the stored idp type and the
 * fragment feature, and record two button kinds through the delegated screen recorder.
 */
package ru.obretec.mobile.ebs.presentation.bottom_sheet

import moxy.InjectViewState
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.ext.getSimplifiedIdpBottomSheetText
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.BioStatusBottomSheetButton
import ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.BioStatusBottomSheetContent
import ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.extensions.toServiceListDto
import ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.factory.BioStatusBottomSheetContentFactory
import ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.factory.DefaultBioStatusBottomSheetContentFactory
import ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.factory.SimpleBioStatusBottomSheetContentFactory
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

@InjectViewState
class BioStatusBottomSheetPresenter(
    private val router: AppRouter,
    private val registrationInteractor: IRegistrationInteractor,
    private val resourceManager: IResourceManager,
    private val appStateRepository: IAppStateRepository,
    private val screenRecorder: IScreenRecorder
) : BasePresenter<BioStatusBottomSheetView>(), IScreenRecorder by screenRecorder {
    /**
     * Stays null until setFragmentFeature is called, and a null is passed on to the button's
     * onClick as is.
     */
    private var fragmentFeature: FragmentFeature? = null
    /**
     * Written only by setContent. Reading it before any content arrives throws
     * UninitializedPropertyAccessException. With the default factory it is replaced on each
     * emitted status.
     */
    private lateinit var bioStatusBottomSheetContent: BioStatusBottomSheetContent

    /**
     * Complements renderContent. A Basic button gets its text. A LoginEsia button gets the ESIA
     * provider button, but only if such a provider is registered. Any other kind, or a null
     * mainButton, changes nothing.
     */
    fun showButtonAction() {
        when (val primaryButton = bioStatusBottomSheetContent.mainButton) {
            is BioStatusBottomSheetButton.Basic -> {
                viewState.setPrimaryButtonText(primaryButton.textRes)
            }
            is BioStatusBottomSheetButton.LoginEsia -> {
                registrationInteractor.getIdentityProviders()
                    .firstOrNull { it.type == IdpType.ESIA }
                    ?.let {
                        viewState.showIdpButton(it)
                    }
            }
            else -> {
                // do nothing
            }
        }
    }

    fun loadContent(
        bioStatusBottomSheetContentFactory: BioStatusBottomSheetContentFactory,
        idpType: IdpType?
    ) {
        // Only these two factory kinds are handled. Any other BioStatusBottomSheetContentFactory
        // leaves the content unset.
        when (bioStatusBottomSheetContentFactory) {
            is DefaultBioStatusBottomSheetContentFactory -> {
                // Empty statuses are dropped before the !!. The stored idp type is read for every
                // status, and an explicit idpType argument overrides it only as the second create
                // argument. Example: with argument null and stored X, create gets (status, X, X).
                // With argument Y, it gets (status, Y, X).
                registrationInteractor.observeRegistrationStatus()
                        .filter { it.isPresent() }
                        .map { it to  appStateRepository.getIdpType() }
                        .subscribe { (optionalStatus, bioIdpType) ->
                            setContent(bioStatusBottomSheetContentFactory.create(optionalStatus.get()!!, idpType ?: bioIdpType, bioIdpType))
                            renderContent()
                        }
                        .also { disposeOnDestroy(it) }
            }
            is SimpleBioStatusBottomSheetContentFactory -> {
                // Simple content is built once, without reading the registration status.
                setContent(bioStatusBottomSheetContentFactory.get())
                renderContent()
            }
        }
    }

    /**
     * The sheet is dismissed before the action runs. The idp type is read fresh and may be null
     * here.
     */
    fun onPrimaryButtonClick(buttonName: String) {
        viewState.dismiss()

        bioStatusBottomSheetContent.mainButton?.onClick(router, appStateRepository.getIdpType(), fragmentFeature)

        trackButtonClick(bioStatusBottomSheetContent.mainButton, buttonName)
    }

    fun onSecondaryButtonClick(buttonName: String) {
        // Throws IllegalArgumentException when no idp type is stored. This happens before the
        // sheet is dismissed or any action runs, and the primary button has no such check.
        requireNotNull(appStateRepository.getIdpType())
        viewState.dismiss()

        bioStatusBottomSheetContent.secondaryButton?.onClick(router, appStateRepository.getIdpType(), fragmentFeature)
        trackButtonClick(bioStatusBottomSheetContent.secondaryButton, buttonName)
    }

    private fun renderContent() = with(bioStatusBottomSheetContent) {
        viewState.setTitle(titleRes)
        viewState.setStatusText(getStatusText(resourceManager))
        viewState.setStatusIcon(statusIconRes)

        // A LoginEsia button uses the shared idp_button layout. A null or any other button kind
        // leaves the layout unchanged.
        when (val primaryButton = mainButton) {
            is BioStatusBottomSheetButton.Basic -> {
                viewState.setPrimaryButtonLayout((bioStatusBottomSheetContent.mainButton as BioStatusBottomSheetButton.Basic).layoutRes)
            }
            is BioStatusBottomSheetButton.LoginEsia -> {
                viewState.setPrimaryButtonLayout(R.layout.idp_button)
            }
            else -> {}
        }

        // With no secondary button, null is sent as its text.
        val secondaryButtonStringRes = bioStatusBottomSheetContent.secondaryButton?.textRes
        viewState.setSecondaryButtonText(secondaryButtonStringRes)

        // Clicking the description dismisses the sheet and makes this content's service list the
        // new root screen. The simplified idp text comes from the content's idpInfo.
        viewState.setDescription(
            createDescription {
                viewState.dismiss()

                val serviceDto = bioStatusBottomSheetContent.toServiceListDto()
                router.newRootScreen(Screens.ServiceListScreen(serviceDto))
            },
            bioStatusBottomSheetContent.idpInfo.getSimplifiedIdpBottomSheetText(resourceManager)
        )

        viewState.setAttributes(attributes)
    }

    /**
     * Only UpdateBiometry and RaiseBioLevel are recorded, labelled update and enhance, together
     * with the caller's button name. recordClick comes from the delegated screenRecorder.
     */
    private fun trackButtonClick(button: BioStatusBottomSheetButton?, buttonName: String) {
        when (button) {
            is BioStatusBottomSheetButton.Basic.UpdateBiometry -> {
                recordClick("update", buttonName)
            }
            is BioStatusBottomSheetButton.Basic.RaiseBioLevel -> {
                recordClick("enhance", buttonName)
            }
            else -> {}
        }
    }

    fun setFragmentFeature(featureProvider: FragmentFeature?) {
        fragmentFeature = featureProvider
    }

    private fun setContent(content: BioStatusBottomSheetContent) {
        // The listener is attached before the content is stored. Messages the content emits
        // therefore reach the view through showMessage.
        content.setOnMessageListener {
            viewState.showMessage(it)
        }
        bioStatusBottomSheetContent = content
    }
}
