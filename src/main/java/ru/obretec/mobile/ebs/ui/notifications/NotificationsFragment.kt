/*
 * Shows the notifications screen: a toolbar and a swipe-to-refresh layout wrapping a notifications
 * widget that does the loading itself. In initViews the widget is given the user-present component
 * and this fragment's mvpDelegate, is asked to load at once, and is asked to load again on each
 * swipe. The widget's status stream then drives the screen: it sets whether swiping is allowed,
 * hides the spinner and picks the error image. That subscription is cleared when the view is
 * destroyed and disposed with the fragment, so no callback reaches a binding that is gone.
 */
package ru.obretec.mobile.ebs.ui.notifications

import android.os.Bundle
import dev.androidbroadcast.vbpd.viewBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.mobile.ebs.databinding.FragmentNotificationsBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.setBrandColorScheme
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.notification.NotificationsPresenter
import ru.obretec.mobile.ebs.presentation.notification.NotificationsView
import ru.obretec.mobile.ebs.presentation.notification.widget.NotificationLoadingStatus
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

class NotificationsFragment : BaseFragment(), NotificationsView {

    /**
     * Moxy fills this field with the instance returned by createPresenter.
     */
    @InjectPresenter
    lateinit var presenter: NotificationsPresenter

    private val layoutResId = R.layout.fragment_notifications

    /**
     * Holds the status subscription made in initView. It is cleared when the view is destroyed
     * and disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Bound to the fragment's view, so it is only usable between view creation and onDestroyView;
     * this is why the status subscription is cleared there.
     */
    val viewBinding: FragmentNotificationsBinding by viewBinding(FragmentNotificationsBinding::bind)

    private fun disableRefresh() {
        viewBinding.swipeRefreshLayout.isEnabled = false
    }

    private fun enableRefresh() {
        viewBinding.swipeRefreshLayout.isEnabled = true
    }

    private fun stopRefresh() {
        viewBinding.swipeRefreshLayout.isRefreshing = false
    }

    @ProvidePresenter
    fun createPresenter(): NotificationsPresenter {
        return getBaseApp().appComponent.getUserPresentComponent().getNotificationsPresenter()
    }

    override val layoutId: Int = layoutResId

    override fun initViews(savedInstanceState: Bundle?) {

        setupToolbar(
            BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(
                viewBinding.appbar.widgetAppbarV2,
                getString(R.string.notifications_main_title)
            )
        )

        val swipeRefreshLayout = viewBinding.swipeRefreshLayout

        swipeRefreshLayout.setBrandColorScheme(context)

        val widget = viewBinding.notificationsWidget
        // Hands the widget the same component and this fragment's mvpDelegate, so the widget's own
        // presenter follows this fragment's lifecycle; it is done before the first reload below.
        widget.attachPresenterAndCallbacks(
            getBaseApp().appComponent.getUserPresentComponent(),
            mvpDelegate
        )

        widget.reload(true)

        swipeRefreshLayout.setOnRefreshListener {
            viewBinding.notificationsWidget.reload(true)
        }

        // SUCCESS and EMPTY turn swiping on, ERROR turns it off, and LOADING only hides the
        // spinner. For example, after an ERROR, swiping stays off until a later SUCCESS or EMPTY
        // arrives.
        widget.notificationStatusObservable
            .subscribe { status ->
                when (status) {
                    NotificationLoadingStatus.SUCCESS -> {
                        enableRefresh()
                    }

                    NotificationLoadingStatus.EMPTY -> {
                        enableRefresh()
                        viewBinding.notificationsWidget
                            .errorImage = R.drawable.empty_notifications_error_image
                    }

                    NotificationLoadingStatus.LOADING -> {
                        stopRefresh()
                    }

                    NotificationLoadingStatus.ERROR -> {
                        disableRefresh()
                        viewBinding.notificationsWidget
                            .errorImage = R.drawable.self_reg_interrupt_error_image
                    }
                }
            }
            .addTo(disposables)
    }

    override fun onDestroyView() {
        // clear() disposes the subscription but keeps the container open, so a recreated view's
        // initViews can add a new one.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // dispose() closes the container for good, once the fragment itself is finished.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        onScreenStarted()
    }

    override val feature get() = FragmentFeature.PROFILE_NOTIFICATIONS

    companion object {
        fun newInstance() = NotificationsFragment()
    }
}
