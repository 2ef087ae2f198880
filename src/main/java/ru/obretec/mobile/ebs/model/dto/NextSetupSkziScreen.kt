/*
 * Every destination is a parcelize case: data objects for the four without arguments, and data
 * classes for the five carrying an agreement type, an auth request, an intent or self-reg
 * parameters; a when expression over it must cover all nine.
 */
package ru.obretec.mobile.ebs.model.dto

import android.content.Intent
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.oldcore.api.registration.model.AuthRequest
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegDto

/**
 * The screen the SKZI setup opens when it is done.
 */
sealed class NextSetupSkziScreen : Parcelable {

    /**
     * As a data object it gets a readable toString and an equals based on its type.
     */
    @Parcelize
    data object EsiaAuth : NextSetupSkziScreen()

    @Parcelize
    data object LoginOption : NextSetupSkziScreen()

    @Parcelize
    data class EsiaAgreement(val agreement: SelfRegType) : NextSetupSkziScreen()

    @Parcelize
    data class AuthWebView(val authRequest: AuthRequest) : NextSetupSkziScreen()

    /**
     * Intent is Parcelable, so parcelize writes it directly, and null is kept as null.
     */
    @Parcelize
    data class PersonalDataScreen(val intent: Intent?) : NextSetupSkziScreen()

    @Parcelize
    data class DeepLinkOrMainScreen(val intent: Intent?) : NextSetupSkziScreen()

    @Parcelize
    data class SelfRegPhotoScreen(val params: SelfRegDto) : NextSetupSkziScreen()

    @Parcelize
    data object SelfRegStartVoiceScreen : NextSetupSkziScreen()

    @Parcelize
    data object SelfRegContinueVoiceScreen : NextSetupSkziScreen()
}
