package ru.obretec.mobile.ebs.model.entity.main.bio_status.factory

import android.os.Parcelable
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.mobile.ebs.model.entity.main.bio_status.BioStatusWidgetContent

/**
 * Builds what a biometry status widget shows from the user's registration status; [authType] is
 * the identity provider the user signed in with (null: unknown).
 */
sealed interface BioStatusWidgetContentFactory : Parcelable {

    fun create(status: RegistrationStatus, authType: IdpType?): BioStatusWidgetContent
}
