/*
 * Builds the list row for one checked file. The first line holds the name and checksum, and the
 * second is a status line whose verdict part is colored green on success or red on failure.
 */
package ru.obretec.mobile.ebs.ui.integrity_check.files

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.obretec.mobile.ebs.databinding.ItemIntegrityFileBinding
import ru.obretec.mobile.ebs.gosuslugi.intgost.R

/**
 * Because this is a getter, each read creates a new delegate; it matches every
 * IntegrityFileListItem and inflates ItemIntegrityFileBinding without attaching it to the parent.
 */
val fileItemDelegate: AdapterDelegate<List<IntegrityFileListItem>>
    get() = adapterDelegateViewBinding<IntegrityFileListItem, IntegrityFileListItem, ItemIntegrityFileBinding>(
        { layoutInflater, root -> ItemIntegrityFileBinding.inflate(layoutInflater, root, false) },
        { item, _, _ -> item is IntegrityFileListItem }
    ) {
        bind {
            with(binding) {
                file.text = SpannableStringBuilder().apply {
                    append(getString(R.string.integrity_file, item.fileName, item.sum))
                    append("\n")
                    append(buildStatusText())
                }
            }
        }
    }

/**
 * Wraps the localized success or failure word in the status string, then colors it from the first
 * space to the end of the text.
 */
private fun AdapterDelegateViewBindingViewHolder<IntegrityFileListItem, ItemIntegrityFileBinding>.buildStatusText(): SpannableStringBuilder {
    val text = getString(
        R.string.integrity_file_status,
        getString(if (item.status.isSuccess) {
            R.string.integrity_files_success_checked
        } else {
            R.string.integrity_files_failed_checked
        })
    )
    val builder = SpannableStringBuilder(text)
    val indexOfSpace = builder.indexOf(' ')
    if (item.status.isSuccess) {
        // For example, if the text is 20 characters with its first space at index 7, green covers
        // 7 to 20, while the failure branch colors 5 to 20 red. SPAN_EXCLUSIVE_INCLUSIVE lets text
        // inserted at the end inherit the color.
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_green_success_kit)),
            indexOfSpace,
            text.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return builder
    }
    // Для неуспешной проверки выделение начинается на два символа раньше пробела
    builder.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_red_destructive_kit)),
        indexOfSpace - 2,
        text.length,
        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
    )
    return builder
}
