package ru.obretec.ebs.core.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import moxy.MvpAppCompatFragment
import ru.obretec.ebs.core.ui.R
import ru.obretec.ebs.security.permission.IPermissionManager
import javax.inject.Inject

/**
 * Base of the screens: inflates [layoutId], hands the window insets to [applyWindowInsets], calls
 * [initViews] once the view exists, sets up the screen's toolbar and routes the back press to
 * [onBackPressed].
 */
abstract class BaseCoreFragment : MvpAppCompatFragment() {

    @Inject
    lateinit var permissionManager: IPermissionManager

    @get:LayoutRes
    abstract val layoutId: Int

    private var toolbarType: ToolbarType? = null

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            applyWindowInsets(v, insets)
            insets
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        initViews(savedInstanceState)
    }

    /**
     * Sets up the views; runs every time the view is created.
     */
    open fun initViews(savedInstanceState: Bundle?) {}

    /**
     * Takes the window insets of the screen's root [view], for example as padding.
     */
    open fun applyWindowInsets(view: View, insets: WindowInsetsCompat) {}

    /**
     * Asks for the window insets again, so [applyWindowInsets] runs with the current bars.
     */
    fun requestInsets() {
        view?.let(ViewCompat::requestApplyInsets)
    }

    fun setStatusBarColor(@ColorInt color: Int) {
        activity?.window?.statusBarColor = color
    }

    /**
     * The window settings of a screen with input: the content shrinks above the keyboard, which
     * stays closed on entry. The mode is the window's, so a screen applies it again when it starts.
     */
    fun applyScreenSettings() {
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
    }

    fun isViewAlive(): Boolean = view != null

    /**
     * The back press while the screen is shown; by default the host handles it ([backAction]).
     */
    open fun onBackPressed() = backAction()

    /**
     * The toolbar's navigation icon without a listener of its own was tapped: back by default.
     */
    open fun onNavigationIconClick() = onBackPressed()

    /**
     * Hands the back press on to the host activity, past this screen.
     */
    fun backAction() {
        backPressedCallback.isEnabled = false
        activity?.onBackPressedDispatcher?.onBackPressed()
        backPressedCallback.isEnabled = true
    }

    /**
     * Shows [toolbarType] in its toolbar views; without an argument the last one set is applied
     * again.
     */
    fun setupToolbar(toolbarType: ToolbarType? = this.toolbarType) {
        this.toolbarType = toolbarType ?: return
        val toolbar = toolbarType.toolbar
        when (toolbarType) {
            is ToolbarType.ToolbarOnlyText -> {
                toolbar.findViewById<TextView>(R.id.title)?.text = toolbarType.title
                toolbar.findViewById<View>(R.id.image)?.isVisible = false
            }
            is ToolbarType.ToolbarWithNavigationIconAndTitle -> {
                toolbarType.title?.let { toolbar.findViewById<TextView>(R.id.title)?.text = it }
                toolbar.findViewById<View>(R.id.image)?.apply {
                    isVisible = true
                    setOnClickListener { toolbarType.navigationClickListener?.invoke() ?: onNavigationIconClick() }
                }
            }
            is ToolbarType.ToolbarWithTextNavigationBack -> toolbar.findViewById<TextView>(R.id.skip_button)?.apply {
                text = toolbarType.title
                isVisible = true
                setOnClickListener { toolbarType.clickListener() }
            }
        }
    }

    fun showBottomMenu() {
        (activity as? IBottomNavigationActivity)?.showBottomMenu()
    }

    fun hideBottomMenu() {
        (activity as? IBottomNavigationActivity)?.hideBottomMenu()
    }

    fun setCheckedMenuItem(index: Int) {
        (activity as? IBottomNavigationActivity)?.setCheckedMenuItem(index)
    }

    /**
     * Readies the screen when it starts: a screen that calls it stands on its own, without the
     * bottom menu.
     */
    fun prepareScreen() = hideBottomMenu()

    /**
     * The toolbar of a screen: the [toolbar] view holds the title, the navigation icon and the
     * text button of the toolbar layouts.
     */
    sealed class ToolbarType(val toolbar: View) {

        /** Only the title, without navigation. */
        class ToolbarOnlyText(toolbar: View, val title: String) : ToolbarType(toolbar)

        /** The title (kept when null) and the navigation icon, which goes back unless a listener is given. */
        class ToolbarWithNavigationIconAndTitle(
            toolbar: View,
            val title: String? = null,
            val navigationClickListener: (() -> Unit)? = null,
        ) : ToolbarType(toolbar)

        /** A text button titled [title] that runs [clickListener]. */
        class ToolbarWithTextNavigationBack(toolbar: View, val title: String, val clickListener: () -> Unit) :
            ToolbarType(toolbar)
    }
}
