package ru.obretec.mobile.ebs.ui.partners.registrationlist.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.obretec.mobile.ebs.databinding.ItemPartnerPartnersListBinding
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlace
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlaceIndex

/**
 * Holder партнёрки в списке регистраций
 */
class PartnerListPartnerViewHolder(private val binding: ItemPartnerPartnersListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Нотификация слушателя о нажатии на точку
     */
    private fun notifyItemClick(
        function: (PartnerPlace) -> Unit,
        index: PartnerPlaceIndex,
        view: View
    ) {
        function(index.partnerPlace)
    }

    /**
     * Отображение элемента партнёрки в списке регистраций
     *
     * @param partnerPlaceViewItem шаблон представления элемета
     * @param onItemClick слушатель нажатий на элемент
     */
    fun bind(
        partnerPlaceViewItem: PartnerListPartnerViewItem,
        onItemClick: (partnerPlace: PartnerPlace) -> Unit
    ) {
        val index = partnerPlaceViewItem.partnerPlaceIndex

        binding.also { binding ->
            binding.name.text = index.partnerPlace.name
            binding.address.text = index.partnerPlace.address
            // The listener is replaced on every bind, so a recycled holder reports the place of
            // the item it now shows. The callback receives only the index's PartnerPlace, never
            // the view item itself.
            itemView.setOnClickListener { view -> notifyItemClick(onItemClick, index, view) }
        }
    }
}
