/*
 * Drives the developer settings screen by passing user input to the injected presenter and
 * applying the state that the presenter sends back. The presenter supplies the flavor names
 * through showFlavors and the selected index through selectFlavor. The spinner reports each picked
 * item to the presenter by its text. The cache buttons and the root checkbox forward their events
 * to the presenter, and showMpState writes the checkbox back. The suppressListener flag keeps that
 * write-back from returning to the presenter as if the user had changed it.
 */
package ru.obretec.mobile.ebs.ui.dev

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import dev.androidbroadcast.vbpd.viewBindingFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.mobile.ebs.databinding.FragmentDevMpSettingsBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.dev.MpState
import ru.obretec.mobile.ebs.presentation.dev.DevMpSettingsPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevMpSettingsView
import ru.obretec.mobile.ebs.ui.base.BaseFragment

class DevMpSettingsFragment : BaseFragment(), DevMpSettingsView, AdapterView.OnItemSelectedListener {
	override val layoutId: Int = R.layout.fragment_dev_mp_settings

	private val viewBinding by viewBindingFragment(FragmentDevMpSettingsBinding::bind)

	@InjectPresenter
	lateinit var presenter: DevMpSettingsPresenter

	// Set while the toggle is updated from the presenter, so the change is not reported back
	private var suppressListener = false

    /**
     * Runs block only while suppressListener is false, so the checkbox listener stays silent
     * during a programmatic update from showMpState.
     */
    private fun runIfNotSuppressed(block: () -> Unit) {
        if (!suppressListener) {
            block()
        }
    }

	@ProvidePresenter
	fun createPresenter(): DevMpSettingsPresenter = getBaseApp().appComponent.getDevComponent().mpSettingsPresenter()

	/**
	 * Selecting a position different from the current one calls onItemSelected, which reports that
	 * flavor back through presenter.onFlavorSelected; no suppression flag applies here.
	 */
	override fun selectFlavor(position: Int) {
		viewBinding.environmentSpinner.setSelection(position)
	}

	/**
	 * Each call installs a new adapter built from the given list, then registers this fragment as
	 * the selection listener.
	 */
	override fun showFlavors(flavors: List<String>) {
		viewBinding.environmentSpinner.apply {
			adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, flavors).apply {
				setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
			}
			onItemSelectedListener = this@DevMpSettingsFragment
		}
	}

	override fun onResetClick() {
		presenter.onResetClick()
	}

	override fun showMessage(message: String) {
		context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
	}

	override fun initViews(savedInstanceState: Bundle?) {
		setupToolbar(
			BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(
				toolbar = viewBinding.appbar.widgetAppbarV2,
				title = getString(R.string.dev_mp_settings)
			)
		)

		viewBinding.clearWebviewCache.setOnClickListener {
			showMessage(getString(R.string.dev_mp_message_webview_cache_cleared))
		}

		viewBinding.clearStoriesCache.setOnClickListener { presenter.clearStoriesCache() }
		viewBinding.clearMapCache.setOnClickListener { presenter.clearMapCache() }
		viewBinding.clearUserCache.setOnClickListener { presenter.clearUserCache() }
        viewBinding.checkRootIsEnabled.setOnCheckedChangeListener { _, isChecked ->
            runIfNotSuppressed {presenter.onRootCheckChanged(isChecked)}
        }
	}

	/**
	 * The presenter receives the item's text rather than the position. A null adapter view or item
	 * means no call is made.
	 */
	override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
		adapterView?.getItemAtPosition(position)?.toString()?.let { presenter.onFlavorSelected(it) }
	}

	override fun onNothingSelected(adapterView: AdapterView<*>?) = Unit

    /**
     * The flag is raised before isChecked is set because the change listener runs inside that
     * assignment. For example, if isEnabled is true while the box is unchecked, the listener fires
     * with true, but runIfNotSuppressed drops it. The flag is then lowered so later user taps
     * reach the presenter.
     */
    override fun showMpState(code: MpState) {
        suppressListener = true
        viewBinding.checkRootIsEnabled.isChecked = code.isEnabled
        suppressListener = false
    }

    companion object {
        fun newInstance(): DevMpSettingsFragment = DevMpSettingsFragment()
    }
}
