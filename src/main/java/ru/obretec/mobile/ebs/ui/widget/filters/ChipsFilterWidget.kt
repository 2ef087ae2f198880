package ru.obretec.mobile.ebs.ui.widget.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.mobile.ebs.databinding.ItemChipBinding
import ru.obretec.mobile.ebs.databinding.WidgetFilterChipsBinding
import ru.obretec.mobile.ebs.di.component.user.UserPresentComponent
import ru.obretec.mobile.ebs.presentation.filters.ChipsFilterPresenter
import ru.obretec.mobile.ebs.presentation.filters.ChipsFilterView
import ru.obretec.mobile.ebs.presentation.filters.Filter
import ru.obretec.mobile.ebs.ui.service_list.model.ServiceListItem

/**
 * A row of chips over a list: one chip per filter, one chosen at a time. The part of the list the
 * chosen filter keeps goes to the listener together with the filter.
 */
class ChipsFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), ChipsFilterView {

    @Inject
    @InjectPresenter
    lateinit var presenter: ChipsFilterPresenter

    @ProvidePresenter
    fun presenterForBinder() = presenter

    private val binding = WidgetFilterChipsBinding.inflate(LayoutInflater.from(context), this)

    private var filters: List<Filter<ServiceListItem>> = emptyList()
    private var selectedIndex = 0
    private var onFiltered: ((List<ServiceListItem>, Filter<ServiceListItem>) -> Unit)? = null

    private var mvpDelegate: MvpDelegate<ChipsFilterWidget>? = null
    private var parentDelegate: MvpDelegate<*>? = null

    /**
     * Injection comes before onCreate, which reads the presenter through presenterForBinder.
     */
    fun init(presentComponent: UserPresentComponent, parentDelegate: MvpDelegate<*>) {
        presentComponent.injectChipsFilterWidget(this)
        this.parentDelegate = parentDelegate
        getMvpDelegate().onCreate()
        getMvpDelegate().onAttach()
    }

    /** Chips with these titles stand in until the filters arrive; they filter nothing. */
    fun setFilterTitles(@StringRes vararg titles: Int) {
        if (filters.isEmpty()) showChips(titles.toList(), 0)
    }

    fun setFilters(vararg filters: Filter<ServiceListItem>) {
        this.filters = filters.toList()
        presenter.setFilters(this.filters)
    }

    fun setItems(items: List<ServiceListItem>) = presenter.setItems(items)

    fun clearItems() = presenter.clearItems()

    /** A new listener replaces the previous one. */
    fun setOnFilteredListener(listener: (List<ServiceListItem>, Filter<ServiceListItem>) -> Unit) {
        onFiltered = listener
    }

    override fun showChips(titles: List<Int>, selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        with(binding.chipsContainer) {
            removeAllViews()
            isSingleSelection = true
            isSelectionRequired = true
            titles.forEachIndexed { index, titleRes ->
                val chip = ItemChipBinding.inflate(LayoutInflater.from(context), this, true).root
                chip.setText(titleRes)
                chip.isCheckable = true
                chip.isChecked = index == selectedIndex
                chip.setOnClickListener { onChipClick(index) }
            }
        }
    }

    /** Before the filters are set, the list counts as filtered by "all services". */
    override fun showFilteredItems(items: List<ServiceListItem>) {
        onFiltered?.invoke(items, filters.getOrNull(selectedIndex) ?: Filter.AllServices)
    }

    private fun onChipClick(index: Int) {
        if (filters.isEmpty() || index == selectedIndex) return
        selectedIndex = index
        presenter.onChipSelected(index)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mvpDelegate?.onSaveInstanceState()
        mvpDelegate?.onDetach()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mvpDelegate?.onAttach()
    }

    /** Kept under the parent delegate with this view's id as the key. */
    private fun getMvpDelegate(): MvpDelegate<ChipsFilterWidget> =
        mvpDelegate ?: MvpDelegate(this).apply {
            mvpDelegate = this
            setParentDelegate(parentDelegate, id.toString())
        }
}
