package ru.obretec.mobile.ebs.model.entity.main.bio_status

import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import ru.obretec.ebs.common.ext.base.formatDotDate
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.ebs.core.oldcore.api.registration.entity.Biometry

/**
 * A biometry counts as expiring soon this many days before its expiry date.
 */
internal const val EXPIRE_SOON_DAYS = 30L

/**
 * Whole days left until the biometry expires (0 on its last day), or null when it has no expiry
 * date.
 */
internal fun Biometry.daysToExpiry(now: OffsetDateTime = OffsetDateTime.now()): Long? =
    expiredAt?.let { ChronoUnit.DAYS.between(now, it).coerceAtLeast(0) }

internal fun Biometry.isExpiringSoon(): Boolean = daysToExpiry()?.let { it <= EXPIRE_SOON_DAYS } ?: false

/**
 * The expiry date as the screens show it, "31.12.2025"; empty without a date.
 */
internal fun Biometry.formatExpiredAt(): String = expiredAt.formatDotDate()

/**
 * The parts of a standard biometry: photo and voice for the full types, photo alone for the
 * photo-only ones, none for any other type.
 */
internal fun BioType?.standardAttributes(): List<BioStatusAttribute> = when (this) {
    BioType.STANDARD, BioType.STANDARD_WITHOUT_PASSPORT_WITH_IMPORT -> BioStatusAttribute.standardAttributes()
    BioType.STANDARD_PHOTO_AND_PASS, BioType.STANDARD_ONLY_PHOTO_WITH_IMPORT -> BioStatusAttribute.onlyPhotoAttributes()
    else -> emptyList()
}
