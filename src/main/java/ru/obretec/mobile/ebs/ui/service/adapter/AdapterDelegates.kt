/*
 * Builds the RecyclerView adapter delegates for the rows of a service detail screen, each tying
 * one item class to one view binding layout. Each public factory inflates its layout without
 * attaching it, then runs an init block once per view holder that sets click listeners and
 * registers a bind block. The bind block copies the currently bound item into the views each time
 * the adapter binds it. The required-biometrics row and the single, double and triple infographic
 * rows all finish with bindBiometricsStatus, which shows or hides a shared status block. The list
 * element type is Any, so these delegates can be combined in one heterogeneous adapter.
 */
package ru.obretec.mobile.ebs.ui.service.adapter

import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.obretec.ebs.core.ui.ext.getTextOrEmpty
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.setVisible
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.ebs.core.ui.view.TextWithNumberView
import ru.obretec.mobile.ebs.common.system.HtmlUtils
import ru.obretec.mobile.ebs.databinding.ItemServiceInfoBinding
import ru.obretec.mobile.ebs.databinding.ItemServiceInfoMarkedBinding
import ru.obretec.mobile.ebs.databinding.ItemServiceInfographicsDoubleBinding
import ru.obretec.mobile.ebs.databinding.ItemServiceInfographicsSingleBinding
import ru.obretec.mobile.ebs.databinding.ItemServiceInfographicsTripleBinding
import ru.obretec.mobile.ebs.databinding.ItemServiceMainButtonBinding
import ru.obretec.mobile.ebs.databinding.ItemServiceMainInfoBinding
import ru.obretec.mobile.ebs.databinding.ItemServiceMapBinding
import ru.obretec.mobile.ebs.databinding.RequiredBiometricsServiceItemBinding
import ru.obretec.mobile.ebs.databinding.RequiredBiometricsServiceItemContentBinding
import ru.obretec.mobile.ebs.ext.loadImage
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.default_service.ButtonMarketServiceItem
import ru.obretec.mobile.ebs.model.entity.default_service.DoubleInfographicsMarketServiceItem
import ru.obretec.mobile.ebs.model.entity.default_service.InfoMarketServiceItem
import ru.obretec.mobile.ebs.model.entity.default_service.InfoMarketServiceMarkedItem
import ru.obretec.mobile.ebs.model.entity.default_service.MainButtonMarketServiceItem
import ru.obretec.mobile.ebs.model.entity.default_service.MainInfoMarketServiceItem
import ru.obretec.mobile.ebs.model.entity.default_service.RequiredBiometricsServiceItem
import ru.obretec.mobile.ebs.model.entity.default_service.RequiredBiometricsStatus
import ru.obretec.mobile.ebs.model.entity.default_service.RequiredBiometricsStatusMarketServiceItem
import ru.obretec.mobile.ebs.model.entity.default_service.SingleInfographicsMarketServiceItem
import ru.obretec.mobile.ebs.model.entity.default_service.TripleInfographicsMarketServiceItem
import ru.obretec.mobile.ebs.ui.widget.ImageTextImageView

/**
 * Factory for the required-biometrics row; textButtonAction receives the status of the item whose
 * text button was tapped. The item is handed to bindBiometricsStatus as a
 * RequiredBiometricsServiceItem, so RequiredBiometricsStatusMarketServiceItem must conform to that
 * type.
 */
fun serviceDetailRequiredBiometricsStatusAdapterDelegate(
    textButtonAction: (RequiredBiometricsStatus) -> Unit
) =
    adapterDelegateViewBinding<RequiredBiometricsStatusMarketServiceItem, Any, RequiredBiometricsServiceItemBinding>(
        viewBinding = { inflater, parent -> inflateRequiredBiometricsBinding(inflater, parent) },
        block = {
            initRequiredBiometricsHolder(textButtonAction)
        }
    )

/**
 * No listener is set here, unlike the map and main button rows, because bindBiometricsStatus sets
 * the text button listener again on every bind with the current status.
 */
private fun AdapterDelegateViewBindingViewHolder<RequiredBiometricsStatusMarketServiceItem, RequiredBiometricsServiceItemBinding>.initRequiredBiometricsHolder(
    textButtonAction: (RequiredBiometricsStatus) -> Unit
) {
    // The bind lambda runs on every bind, including after the holder is recycled for another item,
    // so all view state must be set here rather than in the init block.
    bind {
        bindRequiredBiometricsData(textButtonAction)
    }
}

/**
 * binding.content is the nested status layout that bindBiometricsStatus fills.
 */
private fun AdapterDelegateViewBindingViewHolder<RequiredBiometricsStatusMarketServiceItem, RequiredBiometricsServiceItemBinding>.bindRequiredBiometricsData(
    textButtonAction: (RequiredBiometricsStatus) -> Unit
) {
    bindBiometricsStatus(
        content = binding.content,
        item = item,
        textButtonAction = textButtonAction
    )
}

/**
 * Passing false leaves attaching the view to RecyclerView; inflating with attachToParent set to
 * true would add the view to the parent at once, which RecyclerView does not allow.
 */
private fun inflateRequiredBiometricsBinding(layoutInflater: LayoutInflater, parent: ViewGroup) =
    RequiredBiometricsServiceItemBinding.inflate(layoutInflater, parent, false)

/**
 * Factory for the row built on the map layout; actionButton receives the whole bound item when the
 * text button is tapped and the item has a link.
 */
fun serviceDetailButtonAdapterDelegate(
    actionButton: (ButtonMarketServiceItem) -> Unit
) = adapterDelegateViewBinding<ButtonMarketServiceItem, Any, ItemServiceMapBinding>(
    viewBinding = { inflater, parent -> inflateMapBinding(inflater, parent) },
    block = {
        initMapHolder(actionButton)
    }
)

private fun AdapterDelegateViewBindingViewHolder<ButtonMarketServiceItem, ItemServiceMapBinding>.initMapHolder(
    actionButton: (ButtonMarketServiceItem) -> Unit
) {
    // The listener is set once per holder but reads item only when clicked, so it always acts on
    // the item most recently bound to this holder.
    binding.textButton.setOnClickListener {
        onMapClick(actionButton)
    }

    bind {
        bindMapData()
    }
}

private fun AdapterDelegateViewBindingViewHolder<ButtonMarketServiceItem, ItemServiceMapBinding>.onMapClick(
    actionButton: (ButtonMarketServiceItem) -> Unit
) {
    // A tap on an item with a null link does nothing, although the button still shows its text.
    if (item.link != null)
        actionButton(item)
}

/**
 * Only texts are set and no visibility is changed, so a null or empty value leaves an empty but
 * visible view.
 */
private fun AdapterDelegateViewBindingViewHolder<ButtonMarketServiceItem, ItemServiceMapBinding>.bindMapData() {
    with(binding) {
        title.text = item.title
        description.text = item.description
        textButton.text = item.buttonText
    }
}

private fun inflateMapBinding(layoutInflater: LayoutInflater, root: ViewGroup) =
    ItemServiceMapBinding.inflate(layoutInflater, root, false)

/**
 * Factory for the header row showing the service name, its contractor and a logo loaded from
 * logoUrl.
 */
fun serviceDetailMainInfoAdapterDelegate() = adapterDelegateViewBinding<MainInfoMarketServiceItem, Any, ItemServiceMainInfoBinding>(
    viewBinding = { inflater, parent -> inflateMainInfoBinding(inflater, parent) },
    block = {
        initMainInfoHolder()
    }
)

private fun AdapterDelegateViewBindingViewHolder<MainInfoMarketServiceItem, ItemServiceMainInfoBinding>.initMainInfoHolder() {
    bind {
        bindMainInfoData()
    }
}

private fun AdapterDelegateViewBindingViewHolder<MainInfoMarketServiceItem, ItemServiceMainInfoBinding>.bindMainInfoData() {
    with(binding) {
        name.text = item.name
        contractor.text = item.contractor
        logo.loadImage(item.logoUrl, R.drawable.v_3_ic_default_large_service)
    }
}

private fun inflateMainInfoBinding(layoutInflater: LayoutInflater, root: ViewGroup) =
    ItemServiceMainInfoBinding.inflate(layoutInflater, root, false)

/**
 * Factory for the main action row; mainButtonAction receives the chosen URL and the label the
 * button currently shows.
 */
fun serviceDetailMainButtonAdapterDelegate(
    mainButtonAction: (url: String, label: String) -> Unit
) =
    adapterDelegateViewBinding<MainButtonMarketServiceItem, Any, ItemServiceMainButtonBinding>(
        viewBinding = { inflater, parent -> inflateMainButtonBinding(inflater, parent) },
        block = {
            initMainButtonHolder(mainButtonAction)
        }
    )

private fun AdapterDelegateViewBindingViewHolder<MainButtonMarketServiceItem, ItemServiceMainButtonBinding>.initMainButtonHolder(
    mainButtonAction: (url: String, label: String) -> Unit
) {
    // Set once per holder; the click reads item and the button text at click time, so both match
    // the last bind.
    binding.mainButton.setOnClickListener {
        onMainButtonClick(mainButtonAction)
    }

    bind {
        bindMainButtonData()
    }
}

/**
 * Worked cases: primary a and secondary b gives b; primary a and no secondary gives a; no primary
 * and secondary b gives b; both null gives an empty string, and the action is still called with
 * it. The label is read from the button, so it matches what bindMainButtonData last displayed.
 */
private fun AdapterDelegateViewBindingViewHolder<MainButtonMarketServiceItem, ItemServiceMainButtonBinding>.onMainButtonClick(
    mainButtonAction: (url: String, label: String) -> Unit
) {
    // When both URLs are present the secondary one wins
    mainButtonAction(
        (if (item.primaryUrl != null && item.secondaryUrl != null) item.secondaryUrl!!
        else item.primaryUrl ?: item.secondaryUrl).orEmpty(),
        binding.mainButton.getTextOrEmpty()
    )
}

private fun AdapterDelegateViewBindingViewHolder<MainButtonMarketServiceItem, ItemServiceMainButtonBinding>.bindMainButtonData() {
    with(binding) {
        // A literal label takes precedence over labelRes; when both are null the button text is
        // set to null and the button shows no text.
        mainButton.text = item.label ?: item.labelRes?.let { getString(it) }
        mainButtonInfo.text = item.infoRes?.let { getString(it) }
        // Text and visibility both follow infoRes, so a recycled holder hides the info line when
        // the new item has none.
        mainButtonInfo.isVisible = item.infoRes != null
    }
}

private fun inflateMainButtonBinding(layoutInflater: LayoutInflater, root: ViewGroup) =
    ItemServiceMainButtonBinding.inflate(layoutInflater, root, false)

/**
 * Factory for the three-column infographic row, which also carries a required-biometrics status
 * block; textButtonAction is forwarded to that block.
 */
fun serviceDetailInfographicsTripleAdapterDelegate(
    textButtonAction: (RequiredBiometricsStatus) -> Unit
) =
    adapterDelegateViewBinding<TripleInfographicsMarketServiceItem, Any, ItemServiceInfographicsTripleBinding>(
        viewBinding = { inflater, parent -> inflateInfographicsTripleBinding(inflater, parent) },
        block = {
            initInfographicsTripleHolder(textButtonAction)
        }
    )

private fun AdapterDelegateViewBindingViewHolder<TripleInfographicsMarketServiceItem, ItemServiceInfographicsTripleBinding>.initInfographicsTripleHolder(
    textButtonAction: (RequiredBiometricsStatus) -> Unit
) {
    bind {
        bindInfographicsTripleData(textButtonAction)
    }
}

private fun AdapterDelegateViewBindingViewHolder<TripleInfographicsMarketServiceItem, ItemServiceInfographicsTripleBinding>.bindInfographicsTripleData(
    textButtonAction: (RequiredBiometricsStatus) -> Unit
) {
    with(binding) {

        // Each infographic element resolves its own title and description from the holder's
        // context.
        firstTitle.text = item.firstInfographicElement.title(context)
        secondTitle.text = item.secondInfographicElement.title(context)
        thirdTitle.text = item.thirdInfographicElement.title(context)

        firstDescription.text = item.firstInfographicElement.description(context)
        secondDescription.text = item.secondInfographicElement.description(context)
        thirdDescription.text = item.thirdInfographicElement.description(context)

        // requiredBiometrics is the included status layout; the item is passed as a
        // RequiredBiometricsServiceItem, so the triple item class must conform to it.
        bindBiometricsStatus(
            content = requiredBiometrics,
            item = item,
            textButtonAction = textButtonAction
        )
    }
}

private fun inflateInfographicsTripleBinding(layoutInflater: LayoutInflater, root: ViewGroup) =
    ItemServiceInfographicsTripleBinding.inflate(layoutInflater, root, false)

/**
 * Factory for the two-column infographic row; apart from having two elements it binds exactly like
 * the triple row.
 */
fun serviceDetailInfographicsDoubleAdapterDelegate(
    textButtonAction: (RequiredBiometricsStatus) -> Unit
) =
    adapterDelegateViewBinding<DoubleInfographicsMarketServiceItem, Any, ItemServiceInfographicsDoubleBinding>(
        viewBinding = { inflater, parent -> inflateInfographicsDoubleBinding(inflater, parent) },
        block = {
            initInfographicsDoubleHolder(textButtonAction)
        }
    )

private fun AdapterDelegateViewBindingViewHolder<DoubleInfographicsMarketServiceItem, ItemServiceInfographicsDoubleBinding>.initInfographicsDoubleHolder(
    textButtonAction: (RequiredBiometricsStatus) -> Unit
) {
    bind {
        bindInfographicsDoubleData(textButtonAction)
    }
}

private fun AdapterDelegateViewBindingViewHolder<DoubleInfographicsMarketServiceItem, ItemServiceInfographicsDoubleBinding>.bindInfographicsDoubleData(
    textButtonAction: (RequiredBiometricsStatus) -> Unit
) {
    with(binding) {
        firstTitle.text = item.firstInfographicElement.title(context)
        secondTitle.text = item.secondInfographicElement.title(context)

        firstDescription.text = item.firstInfographicElement.description(context)
        secondDescription.text = item.secondInfographicElement.description(context)

        // Same shared status block as the triple and single rows, with the double item passed as a
        // RequiredBiometricsServiceItem.
        bindBiometricsStatus(
            content = requiredBiometrics,
            item = item,
            textButtonAction = textButtonAction
        )
    }
}

private fun inflateInfographicsDoubleBinding(layoutInflater: LayoutInflater, root: ViewGroup) =
    ItemServiceInfographicsDoubleBinding.inflate(layoutInflater, root, false)

/**
 * Factory for the single infographic row; it binds one element's title and description, then the
 * shared status block.
 */
fun serviceDetailInfographicsSingleAdapterDelegate(
    textButtonAction: (RequiredBiometricsStatus) -> Unit
) =
    adapterDelegateViewBinding<SingleInfographicsMarketServiceItem, Any, ItemServiceInfographicsSingleBinding>(
        viewBinding = { inflater, parent -> inflateInfographicsSingleBinding(inflater, parent) },
        block = {
            initInfographicsSingleHolder(textButtonAction)
        }
    )

private fun AdapterDelegateViewBindingViewHolder<SingleInfographicsMarketServiceItem, ItemServiceInfographicsSingleBinding>.initInfographicsSingleHolder(
    textButtonAction: (RequiredBiometricsStatus) -> Unit
) {
    bind {
        bindInfographicsSingleData(textButtonAction)
    }
}

private fun AdapterDelegateViewBindingViewHolder<SingleInfographicsMarketServiceItem, ItemServiceInfographicsSingleBinding>.bindInfographicsSingleData(
    textButtonAction: (RequiredBiometricsStatus) -> Unit
) {
    with(binding) {
        title.text = item.infographicElement.title(context)
        description.text = item.infographicElement.description(context)

        // Same shared status block as the triple and double rows.
        bindBiometricsStatus(
            content = requiredBiometrics,
            item = item,
            textButtonAction = textButtonAction
        )
    }
}

private fun inflateInfographicsSingleBinding(layoutInflater: LayoutInflater, root: ViewGroup) =
    ItemServiceInfographicsSingleBinding.inflate(layoutInflater, root, false)

/**
 * Factory for a text row with an optional title and an HTML body.
 */
fun serviceDetailInfoAdapterDelegate() = adapterDelegateViewBinding<InfoMarketServiceItem, Any, ItemServiceInfoBinding>(
    viewBinding = { inflater, parent -> inflateInfoBinding(inflater, parent) },
    block = {
        initInfoHolder()
    }
)

private fun AdapterDelegateViewBindingViewHolder<InfoMarketServiceItem, ItemServiceInfoBinding>.initInfoHolder() {
    bind {
        bindInfoData()
    }
}

private fun AdapterDelegateViewBindingViewHolder<InfoMarketServiceItem, ItemServiceInfoBinding>.bindInfoData() {
    // takeIf turns an empty title into null, which falls through to the hide branch; a non-empty
    // title is set and the view shown, undoing a hide left from a previous item.
    item.title.takeIf { it.isNotEmpty() }?.let {
        binding.title.text = it
        binding.title.show()
    } ?: binding.title.hide()
    // item.text passes through unescapeHtml before fromHtml, so the parser receives the unescaped
    // output rather than the raw string.
    binding.description.text = HtmlUtils.fromHtml(HtmlUtils.unescapeHtml(item.text))
    // LinkMovementMethod makes link spans in the parsed text respond to taps; without it links
    // render but cannot be clicked.
    binding.description.movementMethod = LinkMovementMethod.getInstance()
}

private fun inflateInfoBinding(layoutInflater: LayoutInflater, root: ViewGroup) =
    ItemServiceInfoBinding.inflate(layoutInflater, root, false)

/**
 * Factory for a titled list row whose bullets are drawn as dotted or numbered child views.
 */
fun serviceDetailInfoMarkedDelegate() = adapterDelegateViewBinding<InfoMarketServiceMarkedItem, Any, ItemServiceInfoMarkedBinding>(
    viewBinding = { inflater, parent -> inflateInfoMarkedBinding(inflater, parent) },
    block = {
        initInfoMarkedHolder()
    }
)

private fun AdapterDelegateViewBindingViewHolder<InfoMarketServiceMarkedItem, ItemServiceInfoMarkedBinding>.initInfoMarkedHolder() {
    bind {
        bindInfoMarkedData()
    }
}

private fun AdapterDelegateViewBindingViewHolder<InfoMarketServiceMarkedItem, ItemServiceInfoMarkedBinding>.bindInfoMarkedData() {
    item.title.takeIf { it.isNotEmpty() }?.let {
        binding.title.text = it
        binding.title.show()
    } ?: binding.title.hide()

    // Bind runs again on recycled holders, so earlier bullet views are cleared first; without this
    // the bullets of every bound item would pile up.
    binding.listContainer.removeAllViews()
    // number is one-based: three bullets get 1, 2 and 3, and it also marks the last bullet below.
    item.bullets.forEachIndexed { index, bullet ->
        val number = index + 1

        // The when covers both types, so it yields a view for every bullet; only the NUMERIC view
        // is given the number.
        val view = when (item.type) {
            InfoMarketServiceMarkedItem.Type.DOTTED ->
                ImageTextImageView(
                    binding.listContainer.context,
                    null,
                    R.style.TextWithIcon_Bullet
                ).apply {
                    text = bullet
                }

            InfoMarketServiceMarkedItem.Type.NUMERIC ->
                TextWithNumberView(binding.listContainer.context).apply {
                    text = bullet
                    this.number = number
                }
        }

        // The view is added before its layoutParams are read, because the container supplies
        // default params on addView; the cast needs those params to support margins.
        binding.listContainer.addView(view)

        with(view.layoutParams as ViewGroup.MarginLayoutParams) {
            // Only the last bullet gets no bottom margin; with three bullets the first two are
            // followed by the space_8_kit gap and the third by 0.
            bottomMargin = if (number == item.bullets.size) 0
            else binding.listContainer.resources.getDimensionPixelSize(R.dimen.space_8_kit)
            // Reassigning layoutParams requests a new layout so the changed margin takes effect.
            view.layoutParams = this
        }
    }
}

private fun inflateInfoMarkedBinding(layoutInflater: LayoutInflater, parent: ViewGroup) =
    ItemServiceInfoMarkedBinding.inflate(layoutInflater, parent, false)


/**
 * Shared by the biometrics, single, double and triple infographic rows, so any change here affects
 * all four. A null status hides the whole content block, and a non-null status shows it again.
 */
private fun bindBiometricsStatus(
    content: RequiredBiometricsServiceItemContentBinding,
    item: RequiredBiometricsServiceItem,
    textButtonAction: (RequiredBiometricsStatus) -> Unit
) {
    // Each branch sets every view it touches, so a recycled holder never keeps the indicator,
    // button or subdescription of the previous item.
    item.status?.let { status ->
        content.root.show()

        content.indicatorGroup.setVisible(status.indicatorVisible)
        // indicatorColor is resolved as a color resource with the content's context and applied as
        // a single-color tint.
        content.indicator.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(content.root.context, status.indicatorColor))

        // The button appears only when buttonTextRes is non-null; its listener is replaced on each
        // bind and captures this status, so a tap reports the status of the current item.
        status.buttonTextRes?.let {
            content.textButton.show()
            content.textButton.setText(it)
            content.textButton.setOnClickListener { view ->
                invokeStatusClick(textButtonAction, status, view)
            }
        } ?: content.textButton.hide()

        content.description.setText(status.description)
        // Subdescription text and visibility both follow subdescriptionRes, as the info line of
        // the main button row does.
        content.subdescription.text = status.subdescriptionRes?.let { content.root.resources.getString(it) }
        content.subdescription.isVisible = status.subdescriptionRes != null
    } ?: content.root.hide()
}

/**
 * Passes the status captured at bind time to textButtonAction.
 */
private fun invokeStatusClick(
    textButtonAction: (RequiredBiometricsStatus) -> Unit,
    status: RequiredBiometricsStatus,
    view: View
) = textButtonAction.invoke(status)
