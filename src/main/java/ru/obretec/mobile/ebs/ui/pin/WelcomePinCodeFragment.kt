/*
 * Shows the PIN-code welcome screen of the authorization flow. It greets the user by first name
 * and initials, or shows a generic greeting when the name is empty. In onCreate the fragment
 * injects itself, passes the screen arguments to the presenter, and only then runs the base
 * onCreate. Once the views are set up, it tells the presenter, and later draws whatever name the
 * presenter sends to showUserName. The presenter also serves as this screen's recorder for
 * logging.
 */
package ru.obretec.mobile.ebs.ui.pin

import android.os.Bundle
import android.view.View
import dev.androidbroadcast.vbpd.viewBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.oldcore.api.registration.entity.EsiaUserName
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.databinding.FragmentWelcomePinCodeBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.dto.WelcomePinCodeDto
import ru.obretec.mobile.ebs.presentation.pin.WelcomePinCodePresenter
import ru.obretec.mobile.ebs.presentation.pin.WelcomePinCodeView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

class WelcomePinCodeFragment : BaseFragment(), WelcomePinCodeView, ILoggedFragmentScreen {

    override val feature = FragmentFeature.AUTHORIZATION

    private val viewBinding by viewBinding(FragmentWelcomePinCodeBinding::bind)

    /**
     * The injected instance is what providePresenter hands to Moxy. The binder then assigns Moxy's
     * presenter back to this property.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: WelcomePinCodePresenter

    @ProvidePresenter
    fun providePresenter(): WelcomePinCodePresenter = presenter

    override val layoutId: Int = R.layout.fragment_welcome_pin_code

    /**
     * Injection runs before super.onCreate so that presenter is set when providePresenter is asked
     * for it. Reading the lateinit property earlier throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        getBaseApp()
            .appComponent
            .getRegistrationPresentComponent()
            .injectWelcomePinCodeFragment(this)

        // When the arguments hold no WelcomePinCodeDto, none of the three setters run and the
        // presenter keeps its own defaults.
        getScreenDataFromBundle<WelcomePinCodeDto>(arguments)?.let { dto ->
            presenter.setFlowType(dto.viewMode)
            presenter.setTargetScreen(dto.nextScreen)
            presenter.setExtraData(dto.isExitVisible)
        }

        super.onCreate(savedInstanceState)
    }

    /**
     * The base setup runs first so that the views exist before the presenter is told they are
     * ready.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        presenter.onViewInitialized()
    }

    override fun onScreenShown() {}

    /**
     * The time is saved with timeLogger before the UI is updated. when compares userName with
     * EsiaUserName.empty() by equality, not identity.
     */
    override fun showUserName(userName: EsiaUserName) {
        timeLogger.save(ITimeLogger.Type.PinScreen)
        when (userName) {
            EsiaUserName.empty() -> {
                // An empty name gets a title without a name and the default logo in place of the
                // initials badge.
                viewBinding.welcomeTitle.text = getString(R.string.pin_code_input_welcome_title_without_name_text)
                viewBinding.initialLogo.visibility = View.GONE
                viewBinding.initialLogoDefault.visibility = View.VISIBLE
            }
            else -> {
                // For example, a name whose firstName is "Anna" fills that value into the title
                // format string, and its initials go into the badge.
                val title = getString(
                    R.string.pin_code_input_welcome_title_text,
                    userName.firstName
                )

                viewBinding.welcomeTitle.text = title
                viewBinding.initialLogoDefault.visibility = View.GONE
                viewBinding.initialLogo.text = userName.initials
                viewBinding.initialLogo.visibility = View.VISIBLE
            }
        }
    }

    override fun getScreenRecorder(): IScreenRecorder {
        return presenter
    }
    lateinit var timeLogger: ITimeLogger

    /**
     * super<ILoggedFragmentScreen> selects the interface's default implementation among the
     * inherited ones.
     */
    override fun shouldLogScreen(): Boolean {
        return super<ILoggedFragmentScreen>.shouldLogScreen()
    }
}
