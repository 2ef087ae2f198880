package ru.obretec.ebs.core.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import moxy.MvpAppCompatActivity
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.security.permission.IPermissionManager
import javax.inject.Inject

/**
 * Base of the activities: shows [layoutResId], applies the router's commands with [navigator]
 * while resumed, hands the window insets to [applyWindowInsets], keeps the one dialog shown over
 * it and tells [volumeDownPressedListener] of the volume down key.
 */
abstract class BaseActivity : MvpAppCompatActivity() {

    @Inject
    lateinit var appInteractor: IAppInteractor

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var permissionManager: IPermissionManager

    @Inject
    lateinit var volumeDownPressedListener: IVolumeDownPressedListener

    @get:LayoutRes
    protected abstract val layoutResId: Int

    protected abstract val navigator: Navigator

    private var currentDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { view, insets ->
            applyWindowInsets(view, insets)
            insets
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = handleBackPressed()
        })
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onDestroy() {
        dismissCurrentDialog()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            volumeDownPressedListener.onVolumeDownPressed()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Takes the window insets of the content [view], for example as padding.
     */
    open fun applyWindowInsets(view: View, insets: WindowInsetsCompat) {}

    /**
     * The back press that no screen took: the current screen is closed.
     */
    open fun handleBackPressed() = finishScreen()

    /**
     * Closes the current screen; on the last one the activity is finished.
     */
    fun finishScreen() = navigator.applyCommands(arrayOf(Back()))

    fun getCurrentDialog(): Dialog? = currentDialog

    /**
     * Keeps [dialog] as the one shown over the activity; it is dismissed with the activity.
     */
    fun setCurrentDialog(dialog: Dialog?) {
        currentDialog = dialog
    }

    fun dismissCurrentDialog() {
        currentDialog?.dismiss()
        currentDialog = null
    }
}
