package ru.obretec.mobile.ebs.model.entity.main.bio_status

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioRegStatus
import ru.obretec.ebs.core.oldcore.api.registration.entity.Biometry
import ru.obretec.mobile.ebs.gosuslugi.intgost.R

/**
 * What a biometry status widget shows: the title, the status line with its icon, the registered
 * parts, and the action text that replaces the arrow (null: the arrow shows). [widgetAction] is
 * what a tap on the widget opens.
 */
class BioStatusWidgetContent(
    @StringRes val titleTextRes: Int?,
    @DrawableRes val statusIconRes: Int?,
    @StringRes val actionTextRes: Int?,
    val attributes: List<BioStatusAttribute>,
    @ColorRes val containerBackground: Int,
    val widgetAction: Any?,
    private val statusText: (IResourceManager) -> String?,
) {

    fun getStatusText(resourceManager: IResourceManager): String? = statusText(resourceManager)

    companion object {

        /**
         * The widget of one biometry by its state: none yet offers registration; a checked one
         * says until when it is valid, or in how many days it expires when that is soon.
         */
        fun fromBiometry(
            biometry: Biometry?,
            @StringRes titleTextRes: Int,
            attributes: List<BioStatusAttribute>,
            widgetAction: Any?,
        ): BioStatusWidgetContent = when (biometry?.bioRegStatus) {
            BioRegStatus.PROCESSING -> BioStatusWidgetContent(
                titleTextRes, R.drawable.bio_status_wait_icon, null, emptyList(), R.color.color_white_card_kit, widgetAction,
            ) { it.getString(R.string.bio_status_widget_in_progress) }
            BioRegStatus.BLOCKED -> BioStatusWidgetContent(
                titleTextRes, R.drawable.bio_status_warning_icon, null, emptyList(), R.color.color_white_card_kit, widgetAction,
            ) { it.getString(R.string.bio_status_widget_blocked) }
            BioRegStatus.SUCCESS -> {
                val expiredAt = biometry.formatExpiredAt()
                val days = biometry.daysToExpiry()
                if (biometry.isExpiringSoon() && days != null) {
                    BioStatusWidgetContent(
                        titleTextRes, R.drawable.ic_bio_status_expired_soon_warning, null, attributes, R.color.color_white_card_kit, widgetAction,
                    ) { it.getQuantityString(R.plurals.bio_status_widget_valid_for, days.toInt(), expiredAt, days.toInt()) }
                } else {
                    BioStatusWidgetContent(
                        titleTextRes, R.drawable.ic_bio_status_complete, null, attributes, R.color.color_white_card_kit, widgetAction,
                    ) { it.getString(R.string.bio_status_widget_valid_until, expiredAt) }
                }
            }
            BioRegStatus.NONE, null -> BioStatusWidgetContent(
                titleTextRes, null, R.string.bio_status_button_register, emptyList(), R.color.color_white_card_kit, widgetAction,
            ) { null }
        }
    }
}
