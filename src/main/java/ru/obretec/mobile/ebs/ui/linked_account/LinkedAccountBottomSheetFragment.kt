/*
 * Shows one identity-provider account linked to the user and, if that provider is not the current
 * one, a button to sign in with it. Dagger injects the presenter in onCreate, and Moxy then takes
 * that same instance through providePresenter. onViewCreated reads the DTO from the arguments,
 * fills the fields and icon, and may inflate the button from a stub. Clicks on the button go to
 * the presenter, and close dismisses the sheet.
 */
package ru.obretec.mobile.ebs.ui.linked_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import dev.androidbroadcast.vbpd.viewBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.model.AuthIdentityProviderModel
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.databinding.FragmentLinkedAccountBinding
import ru.obretec.mobile.ebs.ext.applyIdentityProvider
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.getIdpWidgetTextRes
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.base.BaseView
import ru.obretec.mobile.ebs.presentation.linked_account.LinkedAccountBottomSheetPresenter
import ru.obretec.mobile.ebs.presentation.linked_account.LinkedAccountBottomSheetView
import ru.obretec.mobile.ebs.ui.base.BaseBottomSheetFragment

class LinkedAccountBottomSheetFragment : BaseBottomSheetFragment(), LinkedAccountBottomSheetView {

    @Inject
    @InjectPresenter
    lateinit var presenter: LinkedAccountBottomSheetPresenter

    private val viewBinding by viewBinding(FragmentLinkedAccountBinding::bind)

    companion object

    @ProvidePresenter
    fun providePresenter(): LinkedAccountBottomSheetPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that presenter is already set when base-class
        // code asks providePresenter for it, because reading the lateinit earlier throws
        // UninitializedPropertyAccessException.
        getBaseApp().appComponent.getUserPresentComponent().injectLinkedAccountBottomSheetFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_linked_account,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The nullable cast lets missing data through, which leaves the layout unfilled, but a DTO
        // of any other type throws.
        val screenData = getScreenDataFromBundle(arguments) as LinkedAccountBottomSheetDto?
        if (screenData != null) {
            with(viewBinding) {
                fieldFio.setText(screenData.fullName)
                fieldEmail.setText(screenData.email)
                fieldPhone.setText(screenData.phone)
                // A name carried in the DTO wins, and only a null idpName falls back to the text
                // resource tied to the IdpType.
                titleIdp.setText(screenData.idpName ?: getString(screenData.idp.getIdpWidgetTextRes()))
                imageIdp.setImageResource(screenData.imageRes)
                if (!screenData.isCurrentIdp) {
                    addIdpButton(screenData.idp, screenData.params)
                }
            }
        }
    }

    /**
     * Sets the stub's layout to layoutRes, inflates it, styles the result from the provider model
     * and attaches onClick. The inflated root must be a MaterialButton or the cast throws, and
     * since a ViewStub inflates once, this is called at most once per view.
     */
    private fun inflateButton(
        model: AuthIdentityProviderModel,
        layoutRes: Int,
        onClick: () -> Unit
    ) {
        viewBinding.authButton.setLayoutResource(layoutRes)
        viewBinding.authButton.inflate().apply {
            (this as MaterialButton).applyIdentityProvider(model)
            setOnClickListener { onClick() }
        }
    }

    private fun addIdpButton(type: IdpType, model: AuthIdentityProviderModel) {
        inflateButton(model, R.layout.idp_button) {
            // The type is captured when the button is created, so each click calls the ESIA or
            // Yandex handler on the presenter.
            when (type) {
                IdpType.ESIA -> {
                    presenter.onEsiaButtonClick()
                }
                IdpType.YANDEX -> {
                    presenter.onYandexButtonClick()
                }
            }
        }
    }

    override fun close() {
        dismiss()
    }
}
