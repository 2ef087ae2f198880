package ru.obretec.mobile.ebs.ui.service.adapter.profile_settings

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import ru.obretec.mobile.ebs.model.entity.default_service.profile_settings.AccountItem
import ru.obretec.mobile.ebs.model.entity.default_service.profile_settings.SectionTitle

/**
 * An account is the same row while it keeps its provider and its kind (current, linked, unlinked);
 * a section title is the same row while it keeps its text; the profile and each contact occur
 * once. All rows are data classes, so their contents compare with equals.
 */
class ProfileSettingsDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        oldItem::class != newItem::class -> false
        oldItem is AccountItem && newItem is AccountItem -> oldItem.idpType == newItem.idpType
        oldItem is SectionTitle && newItem is SectionTitle -> oldItem.titleRes == newItem.titleRes
        else -> true
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
