/*
 * Shows app update options as a Moxy view hosted inside a layout: the presenter decides between
 * store buttons and a single return button, and the widget passes clicks back to it. The delegate
 * is created lazily under a parent delegate, so attachPresentComponent must run before the
 * presenter is used. That call supplies the component that providePresenter reads, then creates
 * and attaches the delegate. Detaching from the window saves state and detaches the delegate, and
 * a screen view is recorded each time the widget itself becomes visible.
 */
package ru.obretec.mobile.ebs.ui.widget.update_app

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.params.api.entity.AppMarketType
import ru.obretec.ebs.core.params.api.entity.AppStoreLink
import ru.obretec.ebs.core.ui.ext.getVerificationInput
import ru.obretec.mobile.ebs.databinding.ViewAppUpdateBinding
import ru.obretec.mobile.ebs.databinding.ViewAppUpdateBtnBinding
import ru.obretec.mobile.ebs.di.component.user.UserPresentComponent
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.update_app.UpdateAppPresenter
import ru.obretec.mobile.ebs.presentation.update_app.UpdateAppView

class UpdateAppWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), UpdateAppView {

    private lateinit var presentComponent: UserPresentComponent

    @InjectPresenter
    lateinit var presenter: UpdateAppPresenter

    @ProvidePresenter
    fun providePresenter(): UpdateAppPresenter = presentComponent.getUpdateAppPresenter()

    private var ownMvpDelegate: MvpDelegate<UpdateAppWidget>? = null
    private var parentMvpDelegate: MvpDelegate<*>? = null

    private val mvpDelegate: MvpDelegate<UpdateAppWidget>
        get() =
            ownMvpDelegate ?: MvpDelegate(this).also {
                ownMvpDelegate = it
                it.setParentDelegate(parentMvpDelegate, id.toString())
            }

    fun attachPresentComponent(
        presentComponent: UserPresentComponent,
        parentDelegate: MvpDelegate<*>
    ) {
        // The component is assigned before onCreate because creating the presenter reads it
        // through providePresenter.
        this.presentComponent = presentComponent
        parentMvpDelegate = parentDelegate
        mvpDelegate.onCreate()
        mvpDelegate.onAttach()
    }

    private val binding = ViewAppUpdateBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mvpDelegate.onSaveInstanceState()
        mvpDelegate.onDetach()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only visibility changes of this view itself count, not those of an ancestor.
        if (changedView == this && visibility == View.VISIBLE) {
            presenter.setScreenName("Authorization_screen_error-3.42")
            presenter.recordScreen()
        }
    }

    fun showUpdateButtons(returnOnly: Boolean, buttons: List<AppStoreLink>) {
        // Old buttons are removed first, so repeated calls replace the buttons instead of adding
        // more; an empty list with returnOnly false leaves no buttons.
        binding.buttonContainer.removeAllViews()
        if (returnOnly) {
            addReturnButton()
        } else {
            setUpdateButtons(buttons)
        }
    }

    private fun setUpdateButtons(links: List<AppStoreLink>) {
        binding.buttonContainer.run {
            for (link in links) {

                // One button is added per link, in list order, and the when covers all three
                // market types.
                val buttonBinding =
                    ViewAppUpdateBtnBinding.inflate(LayoutInflater.from(context), this, true)
                val titleRes =
                    when (link.type) {
                        AppMarketType.PLAY_MARKET -> R.string.splash_screen__play_market_btn
                        AppMarketType.RU_STORE -> R.string.splash_screen__ru_store_btn
                        AppMarketType.APP_GALLERY -> R.string.splash_screen__app_galery_btn
                    }
                val button = buttonBinding.button
                button.setText(titleRes)
                button.setOnClickListener {
                    // The resolved title string is passed along with the link.
                    presenter.onUpdateButtonClick(link, context.getString(titleRes))
                }
            }
        }
    }

    private fun addReturnButton() {
        val container = binding.buttonContainer
        val returnBinding =
            ViewAppUpdateBtnBinding.inflate(LayoutInflater.from(container.context), container, true)
        val button = returnBinding.button
        val title = button.context.getString(R.string.error_view_button_return_to_bank)
        button.text = title
        button.setOnClickListener {
            // A click does nothing when the button's context is not an Activity.
            val activity = button.context as? Activity
            if (activity != null) {
                presenter.onReturnToBankClick(activity.getVerificationInput(), title)
            }
        }
    }

}
