/*
 * Debug screen that shows the SKZI settings state pushed by the presenter and forwards every
 * button tap and switch change back to it. Moxy injects the presenter, which is built from the
 * app's dev component, and the presenter answers through showState and showMessage. A shared
 * suppressListeners flag stops the switches from sending programmatic updates made in showState
 * back to the presenter as if the user had changed them.
 */
package ru.obretec.mobile.ebs.ui.dev

import android.os.Bundle
import android.widget.Toast
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.mobile.ebs.databinding.FragmentDevSkziSettingsBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.dev.SkziState
import ru.obretec.mobile.ebs.presentation.dev.DevSkziSettingsPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevSkziSettingsView
import ru.obretec.mobile.ebs.ui.base.BaseFragment

/**
 * Настройки СКЗИ используямые для отладки
 */
class DevSkziSettingsFragment : BaseFragment(), DevSkziSettingsView {
    private val viewBinding: FragmentDevSkziSettingsBinding by viewBinding(FragmentDevSkziSettingsBinding::bind)
    override val layoutId = R.layout.fragment_dev_skzi_settings

    @InjectPresenter
    lateinit var presenter: DevSkziSettingsPresenter

    /**
     * True only while showState writes switch values; the checked-change listeners ignore events
     * during that window.
     */
    private var suppressListeners: Boolean = false

    @ProvidePresenter
    fun createPresenter(): DevSkziSettingsPresenter {
        // Moxy calls this instead of constructing the presenter itself, so the instance comes from
        // the dev component of the app graph.
        return getBaseApp().appComponent.getDevComponent().skziSettingsPresenter()
    }

    override fun initViews(savedInstanceState: Bundle?) {

        setupToolbar(
            BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(
                viewBinding.appbar.widgetAppbarV2,
                getString(R.string.dev_skzi_settings)
            )
        )
        viewBinding.deleteUserId.setOnClickListener { presenter.deleteUserId() }
        viewBinding.clearAllSystemCache.setOnClickListener { presenter.clearAllSystemCache() }
        viewBinding.logout.setOnClickListener { presenter.logout() }
        // Each switch listener checks suppressListeners, so a value set by showState is not sent
        // back to the presenter as a user change.
        viewBinding.rngbioIsEnabled.setOnCheckedChangeListener { _, isEnabled ->
            if (!suppressListeners) presenter.setRngbioEnabled(isEnabled)
        }
        viewBinding.errorCrlLoadIsEnabled.setOnCheckedChangeListener { _, isEnabled ->
            if (!suppressListeners) presenter.setErrorCrlLoadEnabled(isEnabled)
        }
        viewBinding.errorCrlCheckIsExpired.setOnCheckedChangeListener { _, isEnabled ->
            if (!suppressListeners) presenter.setErrorCrlCheckExpired(isEnabled)
        }
        viewBinding.causeSkziIntegrityError.setOnClickListener { presenter.causeSkziIntegrityError() }
        viewBinding.causeSkziIntegrityErrorOnInit.setOnClickListener { presenter.causeSkziIntegrityErrorOnInit() }
        viewBinding.changeEnvChecksum.setOnClickListener { presenter.changeEnvChecksum() }
        viewBinding.clearIntegrityError.setOnClickListener { presenter.clearIntegrityError() }

    }

    override fun showState(state: SkziState) {
        suppressListeners = true
        // Слушатели не передают изменения в презентер, пока заполняются данные
        viewBinding.rngbioIsEnabled.isChecked = state.isRngbioEnabled
        viewBinding.errorCrlLoadIsEnabled.isChecked = state.isErrorCrlLoadEnabled
        viewBinding.errorCrlCheckIsExpired.isChecked = state.isErrorCrlCheckExpired
        viewBinding.instanceId.text = state.instanceId
        // This view has only a click listener, so setting its checked state here does not call the
        // presenter.
        viewBinding.causeSkziIntegrityErrorOnInit.isChecked = state.isCauseSkziIntegrityErrorOnInit
        suppressListeners = false
    }

    override fun showMessage(message: String) {
        // context is null once the fragment is detached, and the message is then dropped.
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    companion object {
        /**
         * Создание экземпляра [DevSkziSettingsFragment]
         */
        fun createInstance() = DevSkziSettingsFragment()
    }
}
