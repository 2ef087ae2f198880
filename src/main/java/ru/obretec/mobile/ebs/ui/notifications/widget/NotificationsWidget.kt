/*
 * Shows the user's notifications as a self-contained widget that hosts its own Moxy presenter,
 * switching between a shimmer placeholder, the notifications list, and an empty or error panel.
 * The host calls attachPresenterAndCallbacks once, which injects dependencies, creates a child
 * MvpDelegate under the host's delegate, adds the placeholder rows and connects the list. From
 * then on the presenter drives the view through the NotificationsWidgetView methods. The loading
 * and error callbacks let the host react to those states. Detaching from the window releases the
 * list and detaches the delegate.
 */
package ru.obretec.mobile.ebs.ui.notifications.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.Observable
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.setTextWithLinks
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.ebs.security.permission.IPermissionManager
import ru.obretec.ebs.security.permission.Permission
import ru.obretec.ebs.security.permission.hasMissing
import ru.obretec.ebs.security.permission.notificationPermissions
import ru.obretec.mobile.ebs.databinding.WidgetNotificationsBinding
import ru.obretec.mobile.ebs.di.component.user.UserPresentComponent
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.notification.widget.NotificationLoadingStatus
import ru.obretec.mobile.ebs.presentation.notification.widget.NotificationsWidgetPresenter
import ru.obretec.mobile.ebs.presentation.notification.widget.NotificationsWidgetView
import ru.obretec.mobile.ebs.ui.notifications.adapter.NotificationsListAdapter
import ru.obretec.mobile.ebs.ui.widget.SimpleListDivider

class NotificationsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), NotificationsWidgetView {

    /**
     * Filled by Dagger in attachMvp. Reading it, or anything that uses it, before
     * attachPresenterAndCallbacks throws UninitializedPropertyAccessException.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: NotificationsWidgetPresenter

    @Inject
    lateinit var permissionManager: IPermissionManager

    /**
     * Moxy uses the Dagger-injected instance returned here instead of building its own presenter.
     */
    @ProvidePresenter
    fun presenterForBinder() = presenter

    private val notificationsListAdapter by lazy { NotificationsListAdapter() }
    private val dividerItemDecoration by lazy {
        SimpleListDivider(
            context = context,
            drawLast = false,
            startInset = resources.getDimensionPixelOffset(R.dimen.space_12_kit)
        )
    }

    /**
     * Receives false when items are shown or a reload starts, and true when the empty or error
     * panel replaces the list.
     */
    private var loadingCallback: ((isLoaded: Boolean) -> Unit)? = null
    private var errorCallback: ((ErrorInfo, ExceptionLog?) -> Unit)? = null

    private var mvpDelegate: MvpDelegate<NotificationsWidget>? = null
    private var parentDelegate: MvpDelegate<*>? = null

    /**
     * Inflated during construction, before errorImage and the callbacks, so every view method can
     * use it.
     */
    private val binding: WidgetNotificationsBinding = inflateBinding(context)

    /**
     * Setting null hides the image; any drawable id sets it and shows the image.
     */
    var errorImage: Int? = null
        set(@DrawableRes imageRes) {
            field = imageRes
            imageRes?.let {
                binding.errorImage.setImageResource(it)
                binding.errorImage.show()
            } ?: binding.errorImage.hide()
        }

    fun attachPresenterAndCallbacks(
        presentComponent: UserPresentComponent,
        parentDelegate: MvpDelegate<*>,
        errorCallback: ((ErrorInfo, ExceptionLog?) -> Unit)? = null,
        loadingCallback: ((isLoading: Boolean) -> Unit)? = null
    ) {
        // attachMvp must come first: it injects the presenter and permissionManager that the later
        // steps and view callbacks need.
        attachMvp(presentComponent, parentDelegate)
        this.errorCallback = errorCallback
        this.loadingCallback = loadingCallback
        addShimmerItems()
        setupRecycler()
    }

    override fun onDetachedFromWindow() {
        // The adapter and decoration are released here and set again by setupRecycler on the next
        // attach. The delegate state is saved before onDetach so the presenter can restore it.
        releaseRecycler()
        super.onDetachedFromWindow()
        getMvpDelegate().onSaveInstanceState()
        getMvpDelegate().onDetach()
    }

    override fun showNotifications(items: List<*>) {
        loadingCallback?.invoke(false)
        notificationsListAdapter.updateItems(items)
        binding.errorLayout.hide()
        binding.recycler.show()
    }

    override fun hideError() {
        binding.errorLayout.hide()
    }

    override fun showEmpty() {
        loadingCallback?.invoke(true)
        binding.recycler.hide()
        binding.errorLayout.show()
        binding.errorTitle.setText(context.getString(R.string.notifications_placeholder_title))
        // needPermissions is queried on every call. If any notification permission is not granted,
        // a message with a link replaces the plain placeholder text.
        if (needPermissions.hasMissing()) {
            showPermissionMessage()
        } else {
            binding.errorDescription.setText(context.getString(R.string.notifications_placeholder_message))
        }
        // There is nothing to retry in the empty state, so no refresh button is offered.
        binding.errorRefreshButton.hide()
    }

    override fun showEmptyIfNeeded() {
        // The early return keeps a non-empty list visible. A null or empty item list falls through
        // to showEmpty.
        if (notificationsListAdapter.currentItems().isNullOrEmpty().not()) return
        showEmpty()
    }

    override fun showConnectionError() {
        loadingCallback?.invoke(true)
        binding.recycler.hide()
        binding.errorLayout.show()
        binding.errorTitle.setText(context.getString(R.string.notifications_connection_error_title))
        binding.errorDescription.setText(context.getString(R.string.notifications_connection_error_description))
        binding.errorRefreshButton.show()
        // setOnClickListener replaces the earlier listener, so repeated errors do not stack
        // handlers. A retry forces loading.
        binding.errorRefreshButton.setOnClickListener { reload(true) }
    }

    override fun showCommonError() {
        loadingCallback?.invoke(true)
        binding.recycler.hide()
        binding.errorLayout.show()
        binding.errorTitle.setText(context.getString(R.string.notifications_common_error_title))
        binding.errorDescription.setText(context.getString(R.string.notifications_common_error_description))
        binding.errorRefreshButton.show()
        binding.errorRefreshButton.setOnClickListener { reload(true) }
    }

    override fun showLoading() {
        binding.recycler.hide()
        showShimmer()
    }

    override fun hideLoading() {
        binding.recycler.show()
        hideShimmer()
    }

    // The host handles errors itself when it supplied a callback
    override fun showError(errorInfo: ErrorInfo, log: ExceptionLog?) {
        // invoke returns Unit, which is never null, so the fallback runs only when no callback was
        // supplied.
        errorCallback?.invoke(errorInfo, log) ?: showConnectionError()
    }

    private fun hideShimmer() {
        with(binding.shimmerViewContainer) {
            hide()
            showShimmer(false)
            stopShimmer()
        }
    }

    private fun showShimmer() {
        with(binding.shimmerViewContainer) {
            show()
            showShimmer(true)
            startShimmer()
        }
    }

    private fun showPermissionMessage() {
        val text = context.getString(R.string.notifications_placeholder_message_permission)
        val btnAction = context.getString(R.string.notifications_placeholder_message_permission_link)
        val linkColor = context.getColor(R.color.color_blue_blue_kit)
        // The presenter builds the linked text from the message, the link label and the colour.
        // setTextWithLinks renders it into the description.
        binding.errorDescription.setTextWithLinks(presenter.buildPermissionMessage(text, btnAction, linkColor))
    }

    private fun addShimmerItems() {
        // Adds ten placeholder rows. They are inflated without attaching and then added
        // explicitly. Each call adds another ten.
        repeat(10) {
            val view = LayoutInflater.from(context).inflate(
                R.layout.item_shimmer_notifications,
                binding.shimmerNotifications,
                false
            )
            binding.shimmerNotifications.addView(view)
        }
        showShimmer()
    }

    private fun setupRecycler() {
        with(binding.recycler) {
            adapter = notificationsListAdapter
            // Both lazy properties return the same instances every time, so releaseRecycler
            // removes exactly the decoration added here.
            addItemDecoration(dividerItemDecoration)
        }
    }

    private fun releaseRecycler() {
        with(binding.recycler) {
            adapter = null
            removeItemDecoration(dividerItemDecoration)
        }
    }

    private fun inflateBinding(context: Context): WidgetNotificationsBinding {
        val inflater = LayoutInflater.from(context)
        // Passing this as the parent places the inflated layout inside this ConstraintLayout.
        return WidgetNotificationsBinding.inflate(inflater, this)
    }

    private fun attachMvp(presentComponent: UserPresentComponent, parentDelegate: MvpDelegate<*>) {
        presentComponent.injectNotificationsWidget(this)
        // Stored before getMvpDelegate runs, because the delegate reads it when it is first
        // created.
        this.parentDelegate = parentDelegate
        getMvpDelegate().onCreate()
        getMvpDelegate().onAttach()
    }

    private fun getMvpDelegate(): MvpDelegate<NotificationsWidget> {
        // Creates the delegate once and caches it. The view id keys its state under the parent
        // delegate, so widgets under one parent need distinct ids.
        return mvpDelegate ?: MvpDelegate<NotificationsWidget>(this).apply {
            mvpDelegate = this
            setParentDelegate(parentDelegate, id.toString())
        }
    }

    fun reload(forceLoading: Boolean = false) {
        // Reports false to the host before asking the presenter to load. When forceLoading is
        // false, the presenter decides whether a load is needed.
        loadingCallback?.invoke(false)
        presenter.loadNotifications(forceLoading)
    }

    val notificationStatusObservable: Observable<NotificationLoadingStatus>
        get() = presenter.getNotificationStatusObservable()

    /**
     * Returns the notification permissions that permissionManager reports as not granted. An empty
     * list means none are missing.
     */
    private val needPermissions: List<Permission> get() = permissionManager.getNotGranted(notificationPermissions())

    companion object
}
