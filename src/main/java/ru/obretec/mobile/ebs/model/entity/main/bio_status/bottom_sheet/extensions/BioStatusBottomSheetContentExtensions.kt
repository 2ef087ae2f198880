/*
 * Maps a bottom sheet content to the service availability level it stands for and wraps that level
 * in a ServiceListDto.
 */
package ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.extensions

import ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.BioStatusBottomSheetContent
import ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.CbsBlockedBiometryBottomSheetContent
import ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.ConfirmedBottomSheetContent
import ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.SimplifiedBottomSheetContent
import ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.StandardBottomSheetContent
import ru.obretec.mobile.ebs.ui.service_list.ServiceListDto

/**
 * CbsBlockedBiometryBottomSheetContent is matched by equality, not by type, and gets the standard
 * level. The when has no else branch, so a new content subtype will not compile until it gets a
 * branch here.
 */
fun BioStatusBottomSheetContent.toServiceListDto(): ServiceListDto = when (this) {
    is StandardBottomSheetContent, CbsBlockedBiometryBottomSheetContent -> {
        ServiceListDto(ServiceListDto.LevelServiceAvailability.STANDARD)
    }
    is SimplifiedBottomSheetContent -> {
        ServiceListDto(ServiceListDto.LevelServiceAvailability.SIMPLIFIED)
    }
    is ConfirmedBottomSheetContent -> {
        ServiceListDto(ServiceListDto.LevelServiceAvailability.CONFIRMED)
    }
}
