/*
 * A parcelable screen argument that names the NextSetupSkziScreen to open after the RNG step.
 */
package ru.obretec.mobile.ebs.ui.registration

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.ui.presentation.base.BaseDto
import ru.obretec.mobile.ebs.model.dto.NextSetupSkziScreen

@Parcelize
data class StartRngBioDto(val nextAuthScreen: NextSetupSkziScreen) : BaseDto()
