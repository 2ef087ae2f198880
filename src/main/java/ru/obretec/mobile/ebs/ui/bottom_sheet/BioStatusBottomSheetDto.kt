/*
 * Holds what a biometric status sheet needs: a factory for its content, an optional
 * identity-provider type, an optional screen key and a fragment feature.
 */
package ru.obretec.mobile.ebs.ui.bottom_sheet

import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.ui.presentation.base.BaseDto
import ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.factory.BioStatusBottomSheetContentFactory
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

data class BioStatusBottomSheetDto(
    val factory: BioStatusBottomSheetContentFactory,
    val idp: IdpType?,
    val screenKey: String?,
    val feature: FragmentFeature,
) : BaseDto() {
    /**
     * The explicit override prints all four fields in declaration order and replaces any toString
     * inherited from BaseDto.
     */
    override fun toString(): String {
        return "BioStatusBottomSheetDto(factory=$factory, idp=$idp, screenKey=$screenKey, feature=$feature)"
    }
}
