package ru.obretec.mobile.ebs.model.entity.error

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import ru.obretec.ebs.core.logging.api.models.EventCategory
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * The analytics of an error screen: [eventId] is the screen's number, [category] and
 * [fragmentTag] say where it was shown (null: where the screen is shown). Each click slot holds
 * the event of one control: [actionClick] the primary button, [actionClick2] the secondary
 * button, [actionClick3] the link in the description, [actionClick4] the text (refresh) button,
 * [actionClick5] the abort button. [errorText] is sent as the error's text, [isError] is false
 * when the screen reports a success, and [needSendAnalytics] false keeps the screen event from
 * being sent.
 */
@Parcelize
data class ErrorScreenEventInfo(
    val eventId: String = "",
    val category: @RawValue EventCategory? = null,
    val fragmentTag: FragmentFeature? = null,
    val actionClick: EventActionClick? = null,
    val actionClick2: EventActionClick? = null,
    val actionClick3: EventActionClick? = null,
    val actionClick4: EventActionClick? = null,
    val actionClick5: EventActionClick? = null,
    val errorText: String? = null,
    val needSendAnalytics: Boolean = true,
    val isError: Boolean = true,
) : Parcelable
