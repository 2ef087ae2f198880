/*
 * Drives the screen shown while biometric data is sent, switching two animation views, a title, an
 * info line and one action button between states that the presenter picks through BioSendEbsView
 * calls. The presenter is injected in onCreate, handed back by providePresenter with the
 * activity's verification input, and asked to load the registration status on each onStart.
 * Animation callbacks feed back into the presenter: each loop of the sending animation calls
 * restoreViewState, and the end of the success animation calls loadVerificationOutput. Every
 * method that changes views does nothing once the view is no longer alive.
 */
package ru.obretec.mobile.ebs.ui.ebs

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import dev.androidbroadcast.vbpd.viewBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.ext.getVerificationInput
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.makeInvisible
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.mobile.ebs.databinding.FragmentBioSendEbsBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.ebs.BioSendEbsPresenter
import ru.obretec.mobile.ebs.presentation.ebs.BioSendEbsView
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.verification.VerificationFragment

class BioSendEbsFragment : VerificationFragment(), BioSendEbsView, ILoggedFragmentScreen {

    @ProvidePresenter
    fun providePresenter(): BioSendEbsPresenter {
        return presenter.apply {
            setScreenArgs(requireActivity().getVerificationInput())
            setScreenRecordingEnabled(this@BioSendEbsFragment.isScreenRecordingEnabled())
        }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: BioSendEbsPresenter

    /**
     * The presenter itself serves as the screen recorder for logging.
     */
    override fun getScreenRecorder(): IScreenRecorder = presenter

    /**
     * Delegates explicitly to the ILoggedFragmentScreen default implementation.
     */
    override fun shouldLogScreen(): Boolean = super<ILoggedFragmentScreen>.shouldLogScreen()

    override val feature get() = FragmentFeature.VERIFICATION

    override val layoutId = R.layout.fragment_bio_send_ebs

    private val viewBinding by viewBinding(FragmentBioSendEbsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that presenter is already set if the base
        // lifecycle calls providePresenter.
        getBaseApp().appComponent.getVerificationPresentComponent(requireActivity().getVerificationInput()).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        presenter.loadRegistrationStatus()
    }

    override fun onStop() {
        // Both animations are cancelled so they stop running while the screen is not visible.
        viewBinding.successAnimation.cancelAnimation()
        viewBinding.sendAnimation.cancelAnimation()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            // Only onAnimationRepeat acts here. With repeatCount INFINITE from showSending, each
            // loop calls restoreViewState, so the presenter gets one call per cycle for as long as
            // sending is shown.
            sendAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {
                    presenter.restoreViewState()
                }
            })
            // Reaching the end of the success animation triggers loadVerificationOutput.
            // showSuccess, showFailure and playSuccessAnimation start that animation;
            // showDemoResult pauses it instead.
            successAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    presenter.loadVerificationOutput()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    override fun showDemoResult(isFound: Boolean) {
        // Skips all work once the view is gone, since the binding belongs to the view.
        if (isViewAlive()) {
            with(viewBinding) {
                successAnimation.show()
                // Setting repeatCount to 0 and progress to 0 stops the sending loop and resets it
                // to its first frame before it is hidden.
                sendAnimation.repeatCount = 0
                sendAnimation.progress = 0f
                successAnimation.pauseAnimation()
                sendAnimation.makeInvisible()
                sendAnimation.pauseAnimation()

                title.show()
                title.text = getString(R.string.frag_ebs_handle_bi__title_demo)
                info.makeInvisible()

                // Example: isFound true shows the frag_ebs_handle_bi__action_with_ebs text, and
                // false shows frag_ebs_handle_bi__action. showSuccess uses the same rule.
                action.text = if (isFound) {
                    getString(R.string.frag_ebs_handle_bi__action_with_ebs)
                } else {
                    getString(R.string.frag_ebs_handle_bi__action)
                }
                action.show()
                // Unlike showSuccess, the button is wired to onSecondaryClick, but both handlers
                // call navigateToHelpOrMap.
                action.setOnClickListener(::onSecondaryClick)

            }
        }
    }

    override fun showSending() {
        if (isViewAlive()) {
            with(viewBinding) {
                successAnimation.makeInvisible()
                successAnimation.pauseAnimation()

                sendAnimation.show()
                // Infinite looping is what makes onAnimationRepeat, and so restoreViewState, fire
                // again and again while sending is shown.
                sendAnimation.repeatCount = ValueAnimator.INFINITE
                sendAnimation.progress = 0f
                sendAnimation.playAnimation()

                title.show()
                title.text = getString(R.string.frag_ebs_handle_bi__title_app)
                info.show()
                info.text = getString(R.string.frag_ebs_handle_bi__info)
                // The text and the listener are cleared as well as the button being hidden, so an
                // earlier result action cannot fire during sending.
                action.text = null
                action.hide()
                action.setOnClickListener(null)
            }
        }
    }

    override fun showFailure() {
        if (isViewAlive()) {
            with(viewBinding) {
                // Failure plays the same success animation with all text and the button hidden, so
                // its end still calls loadVerificationOutput.
                successAnimation.show()
                sendAnimation.repeatCount = 0
                sendAnimation.progress = 0f
                successAnimation.playAnimation()
                sendAnimation.makeInvisible()
                sendAnimation.pauseAnimation()
                title.makeInvisible()
                info.makeInvisible()
                action.hide()
            }
        }
    }

    override fun showSuccess(isFound: Boolean) {
        if (isViewAlive()) {
            with(viewBinding) {
                successAnimation.show()
                sendAnimation.repeatCount = 0
                sendAnimation.progress = 0f
                successAnimation.playAnimation()
                sendAnimation.makeInvisible()
                sendAnimation.pauseAnimation()
                title.show()
                title.text = getString(R.string.frag_ebs_handle_bi__title_demo)
                info.makeInvisible()
                action.text = if (isFound) {
                    getString(R.string.frag_ebs_handle_bi__action_with_ebs)
                } else {
                    getString(R.string.frag_ebs_handle_bi__action)
                }
                action.show()
                action.setOnClickListener(::onPrimaryClick)
            }
        }
    }

    override fun hideSending() {
        if (isViewAlive()) {
            with(viewBinding) {
                // Hides both animations and all text. hideActions, by contrast, leaves the
                // animations in whatever state they are in.
                successAnimation.makeInvisible()
                successAnimation.pauseAnimation()
                sendAnimation.makeInvisible()
                sendAnimation.pauseAnimation()
                title.makeInvisible()
                info.makeInvisible()
                action.hide()
            }
        }
    }

    override fun hideActions() {
        if (isViewAlive()) {
            with(viewBinding) {
                title.makeInvisible()
                info.makeInvisible()
                action.hide()
            }
        }
    }

    /**
     * Records nothing for this screen.
     */
    override fun onScreenShown() {
    }

    /**
     * Plays the success animation whatever the argument, so its end listener then calls
     * loadVerificationOutput.
     */
    override fun playSuccessAnimation(isSuccess: Boolean) {
        if (isViewAlive()) {
            viewBinding.successAnimation.playAnimation()
        }
    }

    private fun onPrimaryClick(view: View) {
        presenter.navigateToHelpOrMap()
    }

    private fun onSecondaryClick(view: View) {
        presenter.navigateToHelpOrMap()
    }

    companion object {
        /**
         * Takes no arguments, because the screen's input comes from the host activity through
         * getVerificationInput.
         */
        fun newInstance(): BioSendEbsFragment {
            return BioSendEbsFragment()
        }
    }
}
