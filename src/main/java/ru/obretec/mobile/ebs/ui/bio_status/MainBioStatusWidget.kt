package ru.obretec.mobile.ebs.ui.bio_status

import android.content.Context
import android.util.AttributeSet
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioRegStatus
import ru.obretec.mobile.ebs.di.component.user.UserPresentComponent
import ru.obretec.mobile.ebs.presentation.bio_status.MainBioStatusPresenter
import ru.obretec.mobile.ebs.presentation.bio_status.MainBioStatusView

/**
 * The card of the user's highest biometry on the main screen. The main screen hears the status of
 * that biometry (null: none), to show or hide the card.
 */
class MainBioStatusWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseBioStatusWidget(context, attrs, defStyleAttr), MainBioStatusView {

    @Inject
    @InjectPresenter
    lateinit var presenter: MainBioStatusPresenter<MainBioStatusView>

    @ProvidePresenter
    fun presenterForBinder() = presenter

    /**
     * Injection comes before the presenter is created, which reads it through presenterForBinder.
     */
    fun setup(
        presentComponent: UserPresentComponent,
        parentDelegate: MvpDelegate<*>,
        onHighestStatusChanged: (BioRegStatus?) -> Unit,
    ) {
        presentComponent.injectMainBioStatusWidget(this)
        attachMvp(parentDelegate, id.toString())
        presenter.loadBioStatus(onHighestStatusChanged)
        setOnClickListener { presenter.onWidgetClick() }
    }

    /** A changed title fades in when [animate] is set. */
    override fun setTitleTextRes(titleTextRes: Int?, animate: Boolean) {
        if (titleTextRes == null) return
        titleView.setText(titleTextRes)
        if (animate) {
            titleView.alpha = 0f
            titleView.animate().alpha(1f).setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
        }
    }
}
