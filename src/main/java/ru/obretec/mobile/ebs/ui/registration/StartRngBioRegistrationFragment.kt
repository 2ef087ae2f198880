/*
 * Runs the RNG entry screen. Each drag point on rngView goes to the presenter, which gathers the
 * points and returns a count that is shown in the progress title. The fragment asks for app state
 * in initViews, and the presenter calls back through the view interface to show progress, pause,
 * hide or set up the view. initRngView gives startRngInit the view's size and the next screen each
 * time the view's layout changes. The time logger measures how long the screen lives, from
 * onCreate to onDestroy.
 */
package ru.obretec.mobile.ebs.ui.registration

import android.os.Bundle
import android.view.MotionEvent
import dev.androidbroadcast.vbpd.viewBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.setVisible
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.databinding.FragmentRegistrationStartRngBioBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.parseIntOrDefault
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.dto.NextSetupSkziScreen
import ru.obretec.mobile.ebs.presentation.registration.StartRngBioRegistrationPresenter
import ru.obretec.mobile.ebs.presentation.registration.StartRngBioRegistrationView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

class StartRngBioRegistrationFragment : BaseFragment(), StartRngBioRegistrationView, ILoggedFragmentScreen {

    override val layoutId = R.layout.fragment_registration_start_rng_bio

    @Inject
    @InjectPresenter
    lateinit var presenter: StartRngBioRegistrationPresenter

    @ProvidePresenter
    fun createPresenter(): StartRngBioRegistrationPresenter {
        return presenter.also {
            it.setScreenName(tag)
        }
    }

    /**
     * The feature is passed to startRngInit and onStartSetup so the presenter knows which flow
     * this run belongs to.
     */
    override val feature = FragmentFeature.AUTHORIZATION

    @Inject
    lateinit var timeLogger: ITimeLogger

    private val viewBinding by viewBinding(FragmentRegistrationStartRngBioBinding::bind)

    /**
     * The flag keeps the extra layout request to one per fragment instance, even though
     * initRngView runs again after each completion.
     */
    private var rngSizeRequested = false

    override fun getScreenRecorder(): IScreenRecorder = presenter

    override fun shouldLogScreen(): Boolean {
        return super<ILoggedFragmentScreen>.shouldLogScreen()
    }

    override fun onBackPressed() {
        presenter.exitRegistration()
    }

    companion object {

        fun newInstance(): StartRngBioRegistrationFragment = StartRngBioRegistrationFragment()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        presenter.loadAppState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        getBaseApp().appComponent.getRegistrationPresentComponent().injectStartRngBioRegistrationFragment(this)
        super.onCreate(savedInstanceState)
        // The timer starts after injection, because timeLogger is lateinit until then.
        timeLogger.save(ITimeLogger.Type.RngScreen)
    }

    override fun onDestroy() {
        // The time is logged before super.onDestroy, so it covers the screen's whole life.
        timeLogger.log(ITimeLogger.Type.RngScreen)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        onScreenStarted()
    }

    override fun pauseRng() = viewBinding.rngView.disableTouch()

    override fun showProgress(show: Boolean) {
        viewBinding.progressBar.setVisible(show)
    }

    override fun showEnteredCount(count: Int) {
        // the shown count is only ever raised, never lowered
        if (viewBinding.progressTitle.text.filter { it.isDigit() }.parseIntOrDefault() <= count) {
            viewBinding.progressTitle.text = String.format(getString(R.string.rng_progress_text), count)
        }
    }

    override fun hideRngView() {
        viewBinding.rngView.hide()
    }

    override fun initRngView() {
        with(viewBinding.rngView) {
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                val dto = getScreenDataFromBundle<StartRngBioDto?>(arguments)
                val screen = dto?.nextAuthScreen ?: NextSetupSkziScreen.EsiaAuth
                // Each layout change restarts the setup with the view's current height and width.
                presenter.startRngInit(height, width, screen, feature)
            }
            // The app state can arrive after the first layout, which no other layout change follows: one more
            // layout pass hands the size to the listener.
            if (!rngSizeRequested) requestLayout().also { rngSizeRequested = true }
            this@StartRngBioRegistrationFragment.run {
                // Drag events on the view feed onPinViewDrag for as long as the fragment is alive.
                viewBinding.rngView.setDraggingEventListener {
                    onPinViewDrag(it)
                }
            }
        }
        // After setup, the presenter is asked to reload the saved result, and then touch is turned
        // back on.
        resetPinView()
        viewBinding.rngView.enableTouch()
    }

    override fun onRngCompleted() {
        // Completion can arrive after the view is destroyed, and touching the binding then would
        // fail, so that case is skipped.
        if (isViewAlive()) {
            showProgress(false)
            initRngView()
        }
    }

    private fun onPinViewDrag(motionEvent: MotionEvent) {
        // Once the presenter reports the RNG as ready, further drags add nothing.
        if (!presenter.isRngReady()) {
            val count = motionEvent.historySize
            // The batched historical points are fed first, oldest first, so no sample is lost. For
            // example, a history size of 3 gives four computeRngValue calls in total, counting the
            // current point.
            for (i in 0 until count) {
                val x = motionEvent.getHistoricalX(i).toInt()
                val y = motionEvent.getHistoricalY(i).toInt()
                presenter.computeRngValue(x, y)
            }
            // Only the result for the current point is shown, and a negative result means there is
            // no count to show.
            presenter.computeRngValue(motionEvent.x.toInt(), motionEvent.y.toInt()).takeIf { it >= 0 }?.let { showEnteredCount(it) }
            // Called on every drag event while the RNG is not yet ready.
            presenter.onStartSetup(feature)
        }
    }

    override fun onScreenResumed() {
        super.onScreenResumed()
        resetPinView()
    }

    override fun initScreenRecorder() {
        presenter.recordScreen("Authorization_screen_3.9")
    }

    private fun resetPinView() {
        presenter.loadRngSetupResult()
    }
}
