/*
 * Splash screen that asks the presenter to check the app version each time it starts. When the
 * presenter reports that an update is required, it shows an update view with store links.
 * Dependencies are injected in onCreate before super runs. timeLogger.save in initViews and
 * timeLogger.log in onDestroy bracket the splash time, and both rely on that injection. Leaving
 * the screen completes any action the presenter still has pending.
 */
package ru.obretec.mobile.ebs.ui.splash

import android.os.Bundle
import androidx.core.os.bundleOf
import dev.androidbroadcast.vbpd.viewBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.params.api.entity.AppStoreLink
import ru.obretec.ebs.core.ui.ext.isVerificationIntent
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.mobile.ebs.databinding.FragmentSplashScreenBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.splash.SplashScreenPresenter
import ru.obretec.mobile.ebs.presentation.splash.SplashScreenView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * Стартовый фрагмент-заставка.
 */
class SplashScreenFragment : BaseFragment(),
    SplashScreenView, ILoggedFragmentScreen {

    private val viewBinding: FragmentSplashScreenBinding by viewBinding(FragmentSplashScreenBinding::bind)

    override val layoutId: Int = R.layout.fragment_splash_screen

    /**
     * Замер времени работы сплэш-экрана.
     */
    @Inject
    lateinit var timeLogger: ITimeLogger

    /**
     * Инжектируем.
     */
    @InjectPresenter
    lateinit var presenter: SplashScreenPresenter

    /**
     * Создаем штатный основной [SplashScreenPresenter].
     */
    @ProvidePresenter
    fun createPresenter(): SplashScreenPresenter =
        getBaseApp().appComponent.getUserPresentComponent().getSplashScreenPresenter()

    override fun initScreenRecorder() {
        // Unlike the setup screens, this screen records itself under a fixed name when the
        // recorder is initialised.
        presenter.recordScreen("Authorization_screen_3.1")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so timeLogger is set before any later callback,
        // such as initViews or onDestroy, uses it.
        getBaseApp().appComponent.getUserPresentComponent().injectSplashScreenFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        timeLogger.log(ITimeLogger.Type.Splash)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        prepareScreen()
        // requireArguments throws if the fragment has no arguments at all; a bundle without the
        // key forces the check, since the default is true.
        presenter.checkAppVersion(requireArguments().getBoolean(FORCE_CHECK_APP_VERSION_ARG, true))
    }

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)
        with(viewBinding.updateAppError) {
            attachPresentComponent(getBaseApp().appComponent.getUserPresentComponent(), this@SplashScreenFragment.mvpDelegate)
        }
        timeLogger.save(ITimeLogger.Type.Splash)
    }

    override fun showUpdateAppError(requiredAppLinks: List<*>) {
        with(viewBinding.updateAppError) {
            // The list is untyped, so only AppStoreLink entries are kept and anything else is
            // dropped; an empty result still makes the view visible.
            showUpdateButtons(requireActivity().isVerificationIntent(), requiredAppLinks.filterIsInstance<AppStoreLink>())
            show()
        }
    }

    override fun onScreenLeave() {
        // Only a pending action is completed, with true, and this happens before the base leave
        // handling runs.
        if (presenter.hasPendingAction()) {
            presenter.completePendingAction(true)
        }
        super.onScreenLeave()
    }

    /**
     * Constant, unlike the setup screens, which read their feature from the arguments.
     */
    override val feature: FragmentFeature? get() = FragmentFeature.AUTHORIZATION

    override fun getScreenRecorder(): IScreenRecorder = presenter

    companion object {
        private const val FORCE_CHECK_APP_VERSION_ARG = "FORCE_CHECK_APP_VERSION"

        /**
         * Создаем фрагмент.
         */
        fun newInstance(forceCheckNewVersion: Boolean) = SplashScreenFragment().apply {
            // Stores the flag under the key that onStart reads and passes to checkAppVersion.
            arguments = bundleOf(FORCE_CHECK_APP_VERSION_ARG to forceCheckNewVersion)
        }
    }
}
