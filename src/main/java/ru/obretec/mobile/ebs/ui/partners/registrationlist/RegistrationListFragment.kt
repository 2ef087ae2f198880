/*
 * Shows a searchable list of partner places and reports the place the user picks back to the
 * caller as a fragment result. initViews picks service or default loading from the arguments,
 * wires the adapter's clicks to the presenter, and sets up search. The presenter then answers
 * through showPartners, showEmptyState and the progress methods. The search state in pendingQuery,
 * searchActive and searchCanceled is set by the search action and the cancel button.
 * onSaveInstanceState saves that state, restoreState reads it back, and restoreSearch replays it
 * on every onStart.
 */
package ru.obretec.mobile.ebs.ui.partners.registrationlist

import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.EditorInfo

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager

import dev.androidbroadcast.vbpd.viewBindingFragment

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.mobile.ebs.common.system.KeyboardUtils
import ru.obretec.mobile.ebs.databinding.FragmentPartnersListBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlace
import ru.obretec.mobile.ebs.model.entity.partners.TypePartners
import ru.obretec.mobile.ebs.presentation.partners.RegistrationListPresenter
import ru.obretec.mobile.ebs.presentation.partners.RegistrationListView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.partners.registrationlist.holders.PartnerListViewItem
import ru.obretec.mobile.ebs.utils.RxEditTextHelper

class RegistrationListFragment : BaseFragment(), RegistrationListView {

    @InjectPresenter
    lateinit var presenter: RegistrationListPresenter
    /**
     * Moxy calls this to get the presenter from the app's user presenter component instead of
     * constructing one itself.
     */
    @ProvidePresenter
    fun providePresenter(): RegistrationListPresenter {
        return getBaseApp().appComponent.getUserPresentComponent().getRegistrationListPresenter()
    }

    override val layoutId: Int
        get() = R.layout.fragment_partners_list

    /**
     * Both stay null until initViews, so presenter callbacks that arrive earlier do nothing
     * through the safe calls.
     */
    private var adapter: PartnersListAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    private val textHelper = RxEditTextHelper()

    private val viewBinding by viewBindingFragment(FragmentPartnersListBinding::bind)

    companion object {
        // serviceId is stored only when non-null, so getServiceId can tell when it is absent. A
        // null or blank title falls back to the default toolbar text.
        fun newInstance(hasBottomMenu: Boolean, serviceId: Int?, title: String?): RegistrationListFragment {
            val fragment = RegistrationListFragment()
            fragment.arguments = Bundle().apply {
                putBoolean("HAS_BOTTOM_MENU_KEY", hasBottomMenu)
                serviceId?.let { putInt("SERVICE_ID_KEY", it) }
                putString("TITLE_KEY", title)
            }
            return fragment
        }
    }

    private fun getServiceId(): Int? {
        // A missing key gives null through the safe cast. For example, newInstance(true, null,
        // "X") leads to null here and then to DEFAULT loading.
        return arguments?.get("SERVICE_ID_KEY") as? Int
    }

    private fun getToolbarTitle(): String {
        return arguments?.let {
            val title = it.getString("TITLE_KEY")
            // A blank title such as "  " is treated like a missing one and replaced by the string
            // resource.
            if (title.isNullOrBlank()) getString(R.string.partners_list_toolbar_title_text) else title
        } ?: getString(R.string.partners_list_toolbar_title_text)
    }


    /**
     * Holds the last submitted or restored query, which restoreSearch re-runs while searchActive
     * is true.
     */
    private var pendingQuery = ""
    /**
     * Set to true by a non-empty search submit or a restored query, and cleared only by the cancel
     * button.
     */
    private var searchActive = false
    /**
     * Set to true by cancel and saved with the state, so restoreState then skips any saved query.
     */
    private var searchCanceled = false

    override fun onPartnerPlaceSelected(partnerPlace: PartnerPlace) {
        // The place is handed back through the Fragment Result API to whatever listener registered
        // this request key.
        setFragmentResult(
            requestKey = "registration_map_result_key",
            result = bundleOf("registration_map_result_partner_place_key" to partnerPlace)
        )
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Search fields are restored first so that restoreSearch in onStart sees the saved query
        // and flags.
        savedInstanceState?.let(::restoreState)
        // Загружаем список партнёров
        when (getServiceId() != null) {
            true -> presenter.loadPartners(getServiceId(), TypePartners.SERVICE)
            else -> presenter.loadPartners(typePartners = TypePartners.DEFAULT)
        }

        // The adapter starts empty and forwards clicks to the presenter rather than publishing the
        // result directly.
        adapter = PartnersListAdapter(items = ArrayList(), onItemClick = {
            presenter.onPartnerClick(it)
        })
        viewBinding.recycler.adapter = adapter
        layoutManager = LinearLayoutManager(context)
        viewBinding.recycler.layoutManager = layoutManager

        // Requests the full list right away, and onStart then asks again through restoreSearch.
        presenter.showAllPartners()

        setupToolbar(BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(
            viewBinding.appbar.widgetAppbarV2,
            getToolbarTitle()
        ))

        setupListeners()

        arguments?.let {
            // getBoolean gives false when the key is missing, which hides the menu.
            if (it.getBoolean("HAS_BOTTOM_MENU_KEY")) {
                showBottomMenu()
            } else {
                hideBottomMenu()
            }
        }
    }

    override fun showPartners(viewItems: List<PartnerListViewItem>) {
        viewBinding.run {
            emptySearchMessage.hide()
            recycler.show()
        }
        adapter?.updateItems(viewItems)
        // Jumps back to the first row so new results are not shown from the old scroll position.
        layoutManager?.scrollToPositionWithOffset(0, 0)
    }


    override fun showEmptyState() {
        viewBinding.run {
            emptySearchMessage.show()
            recycler.hide()
        }
        layoutManager?.scrollToPositionWithOffset(0, 0)
    }

    override fun showProgress() {
        // Presenter callbacks can arrive when the view is gone, so the progress bar is touched
        // only while isViewAlive reports true.
        if (isViewAlive()) {
            viewBinding.progressBar.show()
        }
    }

    override fun hideProgress() {
        if (isViewAlive()) {
            viewBinding.progressBar.hide()
        }
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    private fun setupListeners() {
        viewBinding.run {
            // Only the IME search action is handled and consumed by returning true. Any other
            // action returns false and keeps its default handling.
            searchView.setOnEditorActionListener { view, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    view.text.toString().let {
                        // Submitting empty text shows all partners but leaves the search flags and
                        // pendingQuery as they were.
                        if (it.isEmpty()) {
                            presenter.showAllPartners()
                        } else {
                            presenter.searchPartners(it)
                            pendingQuery = it
                            searchActive = true
                            searchCanceled = false
                        }
                    }
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }

            // The cancel button is shown only while the field has text.
            textHelper.onTextChanged(searchView) {
                when (it.isEmpty()) {
                    true -> cancel.hide()
                    false -> cancel.show()
                }
            }

            // Cancel resets the list and clears the text. It marks the search canceled so a later
            // save does not bring the query back.
            cancel.setOnClickListener {
                presenter.showAllPartners()
                viewBinding.searchView.setText("")
                viewBinding.searchView.clearFocus()
                searchActive = false
                searchCanceled = true
                hideKeyboard()
            }
        }
    }

    override fun showSearchView() {
        viewBinding.searchView.isVisible = true
    }

    override fun hideSearchView() {
        viewBinding.searchView.isVisible = false
        // Clearing focus and hiding the keyboard keeps input from staying on the hidden field.
        viewBinding.searchView.clearFocus()
        KeyboardUtils.hideKeyboard(requireActivity())
    }


    private fun hideKeyboard() {
        activity?.let {
            KeyboardUtils.hideKeyboard(it)
        }
    }

    override fun onDestroyView() {
        // Releases the text-change subscription before the view, and the field it watches, are
        // destroyed.
        textHelper.dispose()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view can be gone when state is saved, and then nothing is stored.
        view?.let {
            val text: String = viewBinding.searchView.text.toString()
            // Only a submitted search is saved. For example, "abc" typed without pressing search
            // leaves searchActive false, so it is not stored.
            if (text.isNotEmpty() && searchActive) {
                outState.putString("QUERY_TEXT_STATE_KEY", text)
            }
            outState.putBoolean("QUERY_CANCELED_STATE_KEY", searchCanceled)
        }
    }

    override fun onStart() {
        super.onStart()
        // While started, the window pans for the keyboard instead of resizing, and onStop switches
        // this back to ADJUST_RESIZE.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        restoreSearch()
    }

    /**
     * Runs on every onStart. pendingQuery holds the last submitted or restored query, so it is
     * re-run while the search is active.
     */
    private fun restoreSearch() {
        if (searchActive) {
            presenter.searchPartners(pendingQuery)
        } else {
            presenter.showAllPartners()
        }
    }

    /**
     * Hides the keyboard and restores resize mode when the screen leaves view, undoing onStart.
     */
    override fun onStop() {
        super.onStop()
        activity?.let {
            KeyboardUtils.hideKeyboard(it)
        }
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    /**
     * If the search was canceled, any saved query is ignored. Otherwise the saved query becomes
     * pendingQuery and marks the search active, so onStart re-runs it.
     */
    private fun restoreState(state: Bundle) {
        searchCanceled = state.getBoolean("QUERY_CANCELED_STATE_KEY")
        if (!searchCanceled) {
            state.getString("QUERY_TEXT_STATE_KEY")?.let {
                pendingQuery = it
                searchActive = true
            }
        }
    }
}
