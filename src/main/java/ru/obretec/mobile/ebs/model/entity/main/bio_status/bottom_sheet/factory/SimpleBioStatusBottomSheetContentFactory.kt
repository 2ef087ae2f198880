package ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.factory

import ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.BioStatusBottomSheetContent

/**
 * Gives a sheet whose content does not depend on the registration status.
 */
abstract class SimpleBioStatusBottomSheetContentFactory : BioStatusBottomSheetContentFactory {

    abstract fun get(): BioStatusBottomSheetContent
}
