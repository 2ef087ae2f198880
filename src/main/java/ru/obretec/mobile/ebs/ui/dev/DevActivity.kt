/*
 * Hosts the developer screens in one container. onCreate injects from the dev component before the
 * base class's onCreate runs, and Moxy obtains the presenter through createPresenter.
 * clearDevComponent is called only when the activity is really finishing. Errors reported to the
 * activity are passed on to the fragment currently in the container.
 */
package ru.obretec.mobile.ebs.ui.dev

import android.os.Bundle
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.ui.base.BaseActivity
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.system.navigation.AppNavigator
import ru.obretec.mobile.ebs.model.system.navigation.LinksManager
import ru.obretec.mobile.ebs.presentation.base.BaseView
import ru.obretec.mobile.ebs.presentation.dev.DevPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevView

/**
 * The developer menu's activity: its screens are shown in the container. Outside the developer
 * mode the presenter closes it at once.
 */
class DevActivity : BaseActivity(), DevView {

    @InjectPresenter
    lateinit var presenter: DevPresenter

    @ProvidePresenter
    fun createPresenter(): DevPresenter = getBaseApp().appComponent.getDevComponent().devPresenter()

    override val layoutResId: Int = R.layout.activity_dev

    /**
     * Screens are placed in container_layout, the same id that currentScreen reads back, so both
     * must name the same container.
     */
    override val navigator = object : AppNavigator(this@DevActivity, LinksManager(this@DevActivity), R.id.container_layout) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        getBaseApp().appComponent.getDevComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // isFinishing is false when the activity is only recreated, for example on rotation, so
        // the dev component stays for the new instance.
        if (isFinishing) getBaseApp().appComponent.clearDevComponent()
        super.onDestroy()
    }

    /**
     * The activity has no error view of its own: errors are shown by the screen in the container.
     */
    override fun showErrorInfo(
        errorInfo: ErrorInfo,
        exceptionLog: ExceptionLog?,
        action: (() -> Unit)?,
        secondaryButtonAction: (() -> Unit)?,
        thirdAction: (() -> Unit)?,
        textButtonAction: (() -> Unit)?,
        forceShowTextButton: Boolean,
        textButtonTextRes: Int,
        retryAction: (() -> Unit)?
    ) {
        currentScreen()?.showErrorInfo(
            errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction,
            forceShowTextButton, textButtonTextRes, retryAction
        )
    }

    override fun hideErrorInfo() {
        currentScreen()?.hideErrorInfo()
    }

    /**
     * Null when the container is empty or holds a fragment that is not a BaseView; in that case
     * showErrorInfo and hideErrorInfo do nothing.
     */
    private fun currentScreen(): BaseView? = supportFragmentManager.findFragmentById(R.id.container_layout) as? BaseView
}
