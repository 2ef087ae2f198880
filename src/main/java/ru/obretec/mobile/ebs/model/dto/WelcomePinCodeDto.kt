package ru.obretec.mobile.ebs.model.dto

import android.os.Parcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import ru.obretec.ebs.core.oldcore.api.registration.entity.EsiaUserName
import ru.obretec.ebs.core.ui.presentation.base.BaseDto
import ru.obretec.mobile.ebs.presentation.pin.PinCodeInputViewMode

/**
 * Data of the PIN code screens: the screen to open once the code is set or checked, how the code
 * input starts, the user greeted and whether the input offers an exit.
 */
@Parcelize
@TypeParceler<EsiaUserName, EsiaUserNameParceler>()
data class WelcomePinCodeDto(
    val nextScreen: NextSetupSkziScreen = NextSetupSkziScreen.EsiaAuth,
    val viewMode: PinCodeInputViewMode = PinCodeInputViewMode.CHECK_PIN,
    val userName: EsiaUserName = EsiaUserName.empty(),
    val isExitVisible: Boolean = false
) : BaseDto()

/**
 * Writes a user name as its three parts.
 */
object EsiaUserNameParceler : Parceler<EsiaUserName> {

    override fun create(parcel: Parcel) =
        EsiaUserName(parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readString().orEmpty())

    override fun EsiaUserName.write(parcel: Parcel, flags: Int) {
        parcel.writeString(lastName)
        parcel.writeString(firstName)
        parcel.writeString(middleName)
    }
}
