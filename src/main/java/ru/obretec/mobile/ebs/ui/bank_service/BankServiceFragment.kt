/*
 * Shows the bank services of one category from the BankServiceDto passed as screen data. Its
 * category name titles the toolbar, and its category and service ids go to loadIfNeeded. The
 * presenter answers through BankServiceView: startLoad and stopLoad toggle the progress bar,
 * showLoading hides the list, and updateItems replaces the rows and scrolls to selectedIndex. Each
 * row binds up to three conditions and sends button taps to onServiceClick with the screen's
 * feature.
 */
package ru.obretec.mobile.ebs.ui.bank_service

import android.os.Bundle
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.databinding.FragmentBankServicesBinding
import ru.obretec.mobile.ebs.databinding.ItemBankServiceBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.dto.BankServiceDto
import ru.obretec.mobile.ebs.model.entity.bank_service.BankServiceFullInfo
import ru.obretec.mobile.ebs.presentation.bank_service.BankServicePresenter
import ru.obretec.mobile.ebs.presentation.bank_service.BankServiceView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * The bank services of one category, titled with the category's name; the list is scrolled to
 * the service the screen was opened for. A service opens the bank's app or site.
 */
class BankServiceFragment : BaseFragment(), BankServiceView {

    @InjectPresenter
    lateinit var presenter: BankServicePresenter

    private val viewBinding by viewBinding(FragmentBankServicesBinding::bind)

    /**
     * The screen must be opened with a BankServiceDto as its screen data; anything else fails this
     * cast on first read.
     */
    private val dto by lazy { arguments.getScreenDataFromBundle() as BankServiceDto }

    /**
     * The adapter is held by the fragment and attached again to each new RecyclerView.
     */
    private val adapter by lazy { createAdapter() }

    override val layoutId: Int
        get() = R.layout.fragment_bank_services

    override val feature: FragmentFeature
        get() = FragmentFeature.SERVICES

    @ProvidePresenter
    fun createPresenter(): BankServicePresenter =
        getBaseApp().appComponent.getUserPresentComponent().getBankServicePresenter()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        with(viewBinding) {
            setupToolbar(
                BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(appbar.widgetAppbarV2, dto.categoryName)
            )
            recycler.adapter = adapter
        }
        presenter.loadIfNeeded(dto.categoryId, dto.serviceId)
    }

    override fun startLoad() {
        viewBinding.progressBar.isVisible = true
    }

    override fun stopLoad() {
        viewBinding.progressBar.isVisible = false
    }

    /**
     * This is separate from the progress bar: the list is hidden or shown regardless of what
     * startLoad and stopLoad did.
     */
    override fun showLoading(isLoading: Boolean) {
        viewBinding.recycler.isVisible = !isLoading
    }

    override fun updateItems(status: RegistrationStatus, items: List<BankServiceFullInfo>, selectedIndex: Int) {
        adapter.items = items
        adapter.notifyDataSetChanged()
        // A negative index leaves the scroll position alone. For example, 2 brings the third row
        // into view, while -1 does nothing.
        if (selectedIndex >= 0) viewBinding.recycler.scrollToPosition(selectedIndex)
    }

    private fun createAdapter() = ListDelegationAdapter<List<BankServiceFullInfo>>(
        adapterDelegateViewBinding<BankServiceFullInfo, BankServiceFullInfo, ItemBankServiceBinding>(
            { inflater, parent -> ItemBankServiceBinding.inflate(inflater, parent, false) }
        ) {
            // item is read at tap time, so a recycled row reports the service it currently shows.
            binding.button.setOnClickListener { presenter.onServiceClick(item, feature) }
            bind {
                with(binding) {
                    bank.text = item.bankName
                    title.text = item.title
                    buttonHint.text = item.buttonHint
                    buttonHint.isVisible = !item.buttonHint.isNullOrEmpty()
                    // Glide ties the load to the view, and a new load into the same ImageView
                    // cancels the earlier one, so a recycled row does not end up with a previous
                    // logo.
                    Glide.with(image).load(item.logoUrl).into(image)
                    val conditions = item.conditions.orEmpty()
                    // The three fixed slots are paired with conditions by index. With two
                    // conditions the third slot is cleared and hidden, with none all three are,
                    // and a fourth or later condition is not shown.
                    listOf(
                        firstConditionTitle to firstConditionMessage,
                        secondConditionTitle to secondConditionMessage,
                        thirdConditionTitle to thirdConditionMessage
                    ).forEachIndexed { index, (conditionTitle, conditionMessage) ->
                        val condition = conditions.getOrNull(index)
                        conditionTitle.text = condition?.title
                        conditionMessage.text = condition?.message
                        // Text and visibility are both reset on each bind because rows are
                        // recycled.
                        conditionTitle.isVisible = condition != null
                        conditionMessage.isVisible = condition != null
                    }
                }
            }
        }
    )
}
