/*
 * Shows a biometric status in a bottom sheet: a title, an optional icon and status text, a
 * description, a row of attribute widgets, a primary button inflated from a stub and an optional
 * secondary button. Dagger injects the presenter in onCreate, and Moxy receives that same instance
 * through providePresenter. The screen data in the arguments gives the feature, the screen key,
 * the factory and the idp. onViewCreated passes the factory and the idp to the presenter's
 * loadContent. The presenter drives the sheet through the BioStatusBottomSheetView overrides
 * below. The primary button is cached in inflatedView when the stub inflates, and it is released
 * in onDestroy.
 */
package ru.obretec.mobile.ebs.ui.bottom_sheet

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.google.android.material.button.MaterialButton
import dev.androidbroadcast.vbpd.viewBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedBottomSheetScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.oldcore.api.registration.model.AuthIdentityProviderModel
import ru.obretec.ebs.core.ui.databinding.FragmentBaseBottomSheetBinding
import ru.obretec.ebs.core.ui.ext.getTextOrEmpty
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.ebs.core.ui.view.BioStatusAttributeWidget
import ru.obretec.mobile.ebs.ext.applyIdentityProvider
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.setDescriptionText
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.main.Description
import ru.obretec.mobile.ebs.model.entity.main.bio_status.BioStatusAttribute
import ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.extensions.clearResultListener
import ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.extensions.setResult
import ru.obretec.mobile.ebs.presentation.bottom_sheet.BioStatusBottomSheetPresenter
import ru.obretec.mobile.ebs.presentation.bottom_sheet.BioStatusBottomSheetView
import ru.obretec.mobile.ebs.ui.base.BaseBottomSheetFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

class BioStatusBottomSheetFragment :
    BaseBottomSheetFragment(),
    BioStatusBottomSheetView,
    ILoggedBottomSheetScreen {

    companion object {
        /**
         * Puts only the feature identifier into the arguments, under the key FEATURE_KEY.
         */
        fun newInstance(feature: FragmentFeature) =
            BioStatusBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString("FEATURE_KEY", feature.identifier)
                }
            }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: BioStatusBottomSheetPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * Re-reads the arguments on every access and caches nothing, so it yields null when the bundle
     * has no screen data.
     */
    private val dto: BioStatusBottomSheetDto?
        get() = getScreenDataFromBundle<BioStatusBottomSheetDto?>(arguments)

    /** Обычно представления на вью справедливо хранить через viewBinding/Holder. */
    private val viewBinding by viewBinding(FragmentBaseBottomSheetBinding::bind)

    /** Кэшированный View поля, загруженного из стаба. */
    private var inflatedView: View? = null

    //region Composition

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit presenter is already set if the
        // base class's onCreate asks for it through providePresenter.
        getBaseApp().appComponent.getUserPresentComponent().injectBioStatusBottomSheetFragment(this)

        super.onCreate(savedInstanceState)
    }

    //endregion

    //region Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_base_bottom_sheet, container, false)

    /**
     * The sheet is dismissed whenever it loses the foreground, for example on an app switch, so no
     * open state survives a pause.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    //endregion

    override fun showIdpButton(params: AuthIdentityProviderModel) {
        (inflatedView as? MaterialButton)?.applyIdentityProvider(params)
    }

    /**
     * The feature may be null when there is no dto, and the screen is recorded only when a dto is
     * present.
     */
    override fun initPresenter() {
        presenter.setFragmentFeature(dto?.feature)
        dto?.let { presenter.recordScreen(it.screenKey) }
    }

    //region Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This listener is the only place inflatedView is set, so it must be registered before
        // setPrimaryButtonLayout inflates the stub. The click reads the button's text at click
        // time, so the presenter gets the latest text, or an empty one when the view is not a
        // Button.
        viewBinding.stub.setOnInflateListener { _, inflatedObject ->
            inflatedObject.setOnClickListener { presenter.onPrimaryButtonClick((inflatedView as? Button).getTextOrEmpty()) }
            inflatedView = inflatedObject
            // Runs after the view is cached, so setters that act on inflatedView, such as
            // setPrimaryButtonText and showIdpButton, can find it.
            presenter.showButtonAction()
        }

        (getScreenDataFromBundle(requireArguments()) as BioStatusBottomSheetDto?)?.let { dto ->
            presenter.loadContent(dto.factory, dto.idp)
        }
    }

    /**
     * Drops the result listener and the cached button, so neither outlives the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.clearResultListener()
        inflatedView = null
    }

    //endregion

    //region BioStatusBottomSheetView

    override fun setTitle(@StringRes textRes: Int) =
        viewBinding.title.setText(textRes)

    /**
     * A null resource hides the icon instead of showing a stale or empty image.
     */
    override fun setStatusIcon(@DrawableRes iconRes: Int?) {
        viewBinding.statusIcon.run {
            if (iconRes != null) {
                setImageResource(iconRes)
                show()
            } else {
                hide()
            }
        }
    }

    /**
     * A null text hides the view, and any other text, including an empty one, is shown.
     */
    override fun setStatusText(text: String?) {
        viewBinding.statusText.run {
            if (text != null) {
                setText(text)
                show()
            } else {
                hide()
            }
        }
    }

    override fun setDescription(description: Description?, vararg args: String) {
        viewBinding.description.setDescriptionText(description, *args)
    }

    /**
     * Rebuilds the row from scratch on each call. For example, two attributes give two widgets,
     * each with a space_4_kit end margin, and an empty list leaves the container GONE.
     */
    override fun setAttributes(attributes: List<BioStatusAttribute>) {
        viewBinding.attributes.run {
            removeAllViewsInLayout()

            for (attribute in attributes) {
                addView(
                    BioStatusAttributeWidget(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            marginEnd = resources.getDimensionPixelOffset(R.dimen.space_4_kit)
                        }
                        setText(text = context.getText(attribute.textRes))
                        setSucceeded(attribute.succeeded)
                    }
                )
            }

            visibility = if (attributes.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * A stub can inflate only once, so the guard ignores every later call, even one with a
     * different layoutRes.
     */
    override fun setPrimaryButtonLayout(@LayoutRes layoutRes: Int) {
        viewBinding.stub.run {
            if (inflatedView != null) return
            setLayoutResource(layoutRes)
            inflate()
        }
    }

    /**
     * Does nothing before the stub has inflated, or when the inflated view is not a Button.
     */
    override fun setPrimaryButtonText(@StringRes textRes: Int) {
        (inflatedView as? Button)?.setText(textRes)
    }

    /**
     * The click resolves the string again and passes the text to the presenter. A null resource
     * hides the button but keeps the listener that was set earlier.
     */
    override fun setSecondaryButtonText(@StringRes textRes: Int?) {
        viewBinding.secondaryButton.run {
            if (textRes != null) {
                setText(textRes)

                setOnClickListener {
                    val buttonText = requireContext().getString(textRes)
                    presenter.onSecondaryButtonClick(buttonText)
                }

                show()
            } else {
                hide()
            }
        }
    }

    /**
     * Forwards to the setResult extension, whose listener onDestroy clears.
     */
    fun sendResult(resultCode: Int, result: Parcelable?) {
        setResult(resultCode, result)
    }

    /**
     * Skips the toast when the fragment has no context.
     */
    override fun showMessage(message: String) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    override fun close() = dismiss()

    //endregion

    override fun getScreenRecorder(): IScreenRecorder = presenter
}
