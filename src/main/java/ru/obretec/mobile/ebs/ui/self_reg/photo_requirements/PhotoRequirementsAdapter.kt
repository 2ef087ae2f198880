package ru.obretec.mobile.ebs.ui.self_reg.photo_requirements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.obretec.mobile.ebs.databinding.ItemPhotoRequirementBinding

/**
 * The fixed list of the photo requirements, one card each.
 */
class PhotoRequirementsAdapter(
    private val items: List<PhotoRequirement>
) : RecyclerView.Adapter<PhotoRequirementsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemPhotoRequirementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    class ViewHolder(private val binding: ItemPhotoRequirementBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A requirement has only its title: the description and the right and wrong examples stay
         * hidden.
         */
        fun bind(item: PhotoRequirement) = with(binding) {
            title.setText(item.titleRes)
            listOf(description, rightIcon, rightImage, rightTitle, wrongIcon, wrongImage, wrongTitle)
                .forEach { it.isVisible = false }
        }
    }
}
