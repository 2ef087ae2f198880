/*
 * Screen argument, parcelized by @Parcelize, holding the widget content factory that the biometry
 * fragment passes to its presenter.
 */
package ru.obretec.mobile.ebs.ui.profile.biometry

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.ui.presentation.base.BaseDto
import ru.obretec.mobile.ebs.model.entity.main.bio_status.factory.BioStatusWidgetContentFactory

@Parcelize
data class BiometryDto(
    val factory: BioStatusWidgetContentFactory,
) : BaseDto()
