package ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.factory

import android.os.Parcelable

/**
 * Builds what the biometry bottom sheet shows: from the registration status (DefaultBio...) or
 * fixed (SimpleBio...).
 */
sealed interface BioStatusBottomSheetContentFactory : Parcelable
