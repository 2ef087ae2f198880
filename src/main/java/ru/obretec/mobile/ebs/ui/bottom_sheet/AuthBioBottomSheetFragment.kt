/*
 * Shows a bottom sheet with a title, a description and one identity-provider button. Its content
 * comes from an AuthBioBottomSheetDto in the arguments, which is passed to the presenter once the
 * view exists. The view methods below fill the sheet. The button is inflated from a stub and kept
 * in authButton, so showIdpButton has to run before setOnButtonClickListener. The sheet closes
 * itself when paused and after a button click.
 */
package ru.obretec.mobile.ebs.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.button.MaterialButton

import dev.androidbroadcast.vbpd.viewBinding

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.obretec.ebs.core.oldcore.api.registration.model.AuthIdentityProviderModel
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.databinding.AuthBioBottomSheetBinding
import ru.obretec.mobile.ebs.ext.applyIdentityProvider
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.setDescriptionText
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.main.Description
import ru.obretec.mobile.ebs.presentation.bottom_sheet.AuthBioBottomSheetPresenter
import ru.obretec.mobile.ebs.presentation.bottom_sheet.AuthBioBottomSheetView
import ru.obretec.mobile.ebs.ui.base.BaseBottomSheetFragment

class AuthBioBottomSheetFragment : BaseBottomSheetFragment(), AuthBioBottomSheetView {

    companion object {
        fun newInstance() = AuthBioBottomSheetFragment()
    }

    /**
     * Moxy manages this field, while Dagger sets it in onCreate. providePresenter hands Moxy that
     * same injected instance, so only one presenter object is used.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: AuthBioBottomSheetPresenter

    private lateinit var authButton: MaterialButton

    /**
     * The binding is taken from the view returned by onCreateView, so it is valid only from
     * onViewCreated until the view is destroyed.
     */
    private val viewBinding by viewBinding(AuthBioBottomSheetBinding::bind)

    @ProvidePresenter
    fun providePresenter(): AuthBioBottomSheetPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before the base onCreate so that the presenter field is already set when
        // providePresenter can first be asked for it. Reading a lateinit field earlier would
        // throw.
        getBaseApp().appComponent.getUserPresentComponent().injectAuthBioBottomSheetFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.auth_bio_bottom_sheet, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Because the sheet dismisses on every pause, it does not stay open after the app goes to
        // the background. It has to be shown again.
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing screen data gives null and leaves the sheet empty. Screen data of another type
        // fails the cast with ClassCastException.
        val dto = (requireArguments().getScreenDataFromBundle() as AuthBioBottomSheetDto?)
        dto?.let { presenter.showContent(it.content) }

    }

    override fun setTitle(res: Int) {
        viewBinding.title.setText(res)
    }

    override fun setDescription(description: Description) {
        viewBinding.description.setDescriptionText(description)
    }

    override fun showIdpButton(params: AuthIdentityProviderModel) {
        with(viewBinding.authButton) {
            // authButton is a ViewStub, which can inflate only once. A second call to
            // showIdpButton would throw, because the stub is already gone from its parent.
            setLayoutResource(R.layout.idp_button)
            val button = inflate() as MaterialButton
            button.applyIdentityProvider(params)
            // The cast assumes the stub's parent gives margin layout params. The button gets
            // space_8_kit on both sides, space_32_kit above and no bottom margin.
            val layoutParams = button.layoutParams as ViewGroup.MarginLayoutParams
            val horizontalSpacing = button.resources.getDimensionPixelOffset(R.dimen.space_8_kit)
            val topSpacing = button.resources.getDimensionPixelOffset(R.dimen.space_32_kit)
            layoutParams.setMargins(horizontalSpacing, topSpacing, horizontalSpacing, 0)
            button.layoutParams = layoutParams
            authButton = button
        }
    }

    override fun setOnButtonClickListener(listener: () -> Unit) {
        // authButton is set only by showIdpButton, which must run first. The listener runs before
        // the sheet is dismissed: the dismissal ends the presenter and the requests it started.
        authButton.setOnClickListener {
            listener()
            dismiss()
        }
    }

}
