/*
 * Shows a personal-data agreement as HTML in a WebView under a title. The agreement type travels
 * as a string argument and is turned back into an AgreementType in providePresenter, which passes
 * it to the presenter. The presenter field is filled by Dagger in onCreate, before super.onCreate,
 * so it is already set when providePresenter reads it. The presenter then calls showProgress,
 * showAgreement and showContent.
 */
package ru.obretec.mobile.ebs.ui.person

import android.os.Bundle
import androidx.annotation.LayoutRes
import dev.androidbroadcast.vbpd.viewBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.oldcore.api.person.entity.AgreementType
import ru.obretec.ebs.core.oldcore.api.person.entity.toAgreementType
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.mobile.ebs.databinding.FragmentPersonalDataAgreementBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.person.PersonalDataAgreementPresenter
import ru.obretec.mobile.ebs.presentation.person.PersonalDataAgreementView
import ru.obretec.mobile.ebs.ui.verification.VerificationFragment

/**
 * Argument key for the agreement type string.
 */
private const val PD_TYPE_KEY = "type"

class PersonalDataAgreementFragment : VerificationFragment(), PersonalDataAgreementView {

    companion object {
        fun newInstance(agreement: AgreementType) = PersonalDataAgreementFragment().apply {
            // Stores only the type string, which providePresenter converts back.
            arguments = Bundle().apply { putString(PD_TYPE_KEY, agreement.type) }
        }
    }

    @LayoutRes
    override val layoutId = R.layout.fragment_personal_data_agreement

    private val viewBinding: FragmentPersonalDataAgreementBinding by viewBinding(FragmentPersonalDataAgreementBinding::bind)

    /**
     * Injected by Dagger first; Moxy then assigns whatever providePresenter returns.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PersonalDataAgreementPresenter

    override fun showAgreement(title: String, agreement: String) {
        viewBinding.appbar.toolbar.title.text = title
        // The android_res base URL lets relative references in the HTML resolve to app resources.
        viewBinding.webview.loadDataWithBaseURL("file:///android_res/", agreement, "text/html", "charset=utf-8", null)
    }

    override fun showContent() {
        viewBinding.appbar.toolbar.toolbar.show()
        viewBinding.webview.show()
        viewBinding.progressBar.hide()
    }

    override fun showProgress() {
        // The toolbar is hidden along with the WebView while progress shows, and comes back with
        // the content.
        viewBinding.appbar.toolbar.toolbar.hide()
        viewBinding.webview.hide()
        viewBinding.progressBar.show()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setupToolbar(BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(viewBinding.appbar.widgetAppbarV2))
    }

    @ProvidePresenter
    fun providePresenter(): PersonalDataAgreementPresenter {
        val pd = presenter
        // Relies on the injection in onCreate having already set the presenter field.
        val type = arguments?.getString(PD_TYPE_KEY).toAgreementType()
        return pd.withAgreementType(type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must stay before super.onCreate, because providePresenter reads the injected field.
        getBaseApp().appComponent.getRegistrationPresentComponent().injectPersonalDataAgreementFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Screen settings are applied again on every start.
        applyScreenSettings()
    }

}
