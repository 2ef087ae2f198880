/*
 * Collects a question to support from three inputs and forwards every edit to the presenter, which
 * owns the values and their validation. Moxy obtains the presenter through createPresenter from
 * the user presentation component, and the screen logs through it. initViews wires the toolbar,
 * text watchers, focus listeners and send button before reading the screen data and passing it to
 * showSupportInfo. The presenter then drives the view through the loading, content, field, button
 * and error methods.
 */
package ru.obretec.mobile.ebs.ui.support

import android.os.Bundle
import androidx.core.view.isVisible
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.databinding.FragmentSupportContactBinding
import ru.obretec.mobile.ebs.ext.addTextWatcher
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.validation.about.IAskQuestionValuesHandler
import ru.obretec.mobile.ebs.presentation.support.ContactSupportPresenter
import ru.obretec.mobile.ebs.presentation.support.ContactSupportView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * The question to support: name, email and message, prefilled from the profile. The fields are
 * checked when the focus leaves them; the send button is enabled while the values are valid.
 */
class ContactSupportFragment : BaseFragment(), ContactSupportView, ILoggedFragmentScreen {

    companion object {
        fun newInstance() = ContactSupportFragment()
    }

    @InjectPresenter
    lateinit var presenter: ContactSupportPresenter

    private val viewBinding by viewBinding(FragmentSupportContactBinding::bind)

    override val layoutId: Int
        get() = R.layout.fragment_support_contact

    override val feature: FragmentFeature
        get() = FragmentFeature.HELP

    override fun getScreenRecorder(): IScreenRecorder = presenter

    @ProvidePresenter
    fun createPresenter(): ContactSupportPresenter =
        getBaseApp().appComponent.getUserPresentComponent().getContactSupportPresenter()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        with(viewBinding) {
            // Toolbar navigation goes to the same presenter handler as the system back in
            // onBackPressed.
            setupToolbar(
                BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(
                    appbar.widgetAppbarV2,
                    navigationClickListener = presenter::onBackPressed
                )
            )
            // Each edit is forwarded as a string; a null Editable becomes an empty string, so the
            // presenter never receives null.
            nameInput.addTextWatcher({ presenter.updateName(it?.toString().orEmpty()) })
            emailInput.addTextWatcher({ presenter.updateEmail(it?.toString().orEmpty()) })
            messageInput.addTextWatcher({ presenter.updateMessage(it?.toString().orEmpty()) })
            // Leaving any of the three fields asks the presenter for errors; when it answers
            // through showValidationError, the error texts of all three fields are set, not only
            // the one left.
            listOf(nameInput, emailInput, messageInput).forEach { input ->
                input.editText.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) presenter.showValidationErrors()
                }
            }
            send.setOnClickListener { presenter.send() }
        }
        // Screen data that is not a SupportDto gives null; showSupportInfo then receives a null
        // info, and contactOnly == true turns the missing value into false.
        val dto = arguments.getScreenDataFromBundle() as? SupportDto
        presenter.showSupportInfo(dto?.info, dto?.contactOnly == true)
    }

    override fun onBackPressed() = presenter.onBackPressed()

    override fun startLoad() {
        viewBinding.progressBar.isVisible = true
    }

    override fun stopLoad() {
        viewBinding.progressBar.isVisible = false
    }

    override fun showContent() {
        viewBinding.scrollContent.isVisible = true
    }

    override fun hideContent() {
        viewBinding.scrollContent.isVisible = false
    }

    override fun initFields(userName: String, userEmail: String) {
        viewBinding.nameInput.text = userName
        viewBinding.emailInput.text = userEmail
    }

    override fun setSendButtonState(enabled: Boolean) {
        viewBinding.send.isEnabled = enabled
    }

    /**
     * All three errors are replaced together on every call, so a field the user has not reached
     * yet can also show its error.
     */
    override fun showValidationError(validator: IAskQuestionValuesHandler) = with(viewBinding) {
        nameInput.errorText = validator.nameError()
        emailInput.errorText = validator.emailError()
        messageInput.errorText = validator.messageError()
    }
}
