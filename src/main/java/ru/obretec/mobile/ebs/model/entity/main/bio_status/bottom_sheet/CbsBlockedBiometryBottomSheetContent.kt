package ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet

import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.main.Description

/**
 * The sheet of a standard biometry the biometric system has blocked: the user is sent to a bank
 * office.
 */
data object CbsBlockedBiometryBottomSheetContent : BioStatusBottomSheetContent(
    R.string.bio_status_bottom_sheet_std_title,
    R.string.bio_status_widget_blocked,
    R.drawable.bio_status_warning_icon,
    BioStatusBottomSheetButton.Basic.FindDepartment,
    null,
    emptyList(),
    null,
) {

    override fun createDescription(onLinkClick: () -> Unit): Description =
        Description.Text(R.string.bio_status_bottom_sheet_info_blocked)
}
