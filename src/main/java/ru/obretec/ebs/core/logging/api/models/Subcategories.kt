/*
 * Lists the subcategories an event category can carry, as sealed families of singleton objects
 * whose value is the name sent with the event. Families ending in 2 hold second-level
 * subcategories. Equality comes from EventSubcategory, by class and value. Nothing here ties a
 * family to a category kind, since EventCategory accepts any subcategory.
 */
package ru.obretec.ebs.core.logging.api.models

sealed class HelpEventSubcategory(value: String) : EventSubcategory(value) {
    object SupportForm : HelpEventSubcategory("support_form")
}

sealed class InitializationEventSubcategory(value: String) : EventSubcategory(value) {
    object Primary : InitializationEventSubcategory("primary")
    object WaitingProcessInfo : InitializationEventSubcategory("waiting_process_info")
}

sealed class InitializationEventSubcategory2(value: String) : EventSubcategory(value) {
    object Authorization : InitializationEventSubcategory2("authorization")
    object Infotecs : InitializationEventSubcategory2("infotecs")
}

sealed class ProfileEventSubcategory(value: String) : EventSubcategory(value) {
    object Certificates : ProfileEventSubcategory("certificates")
    object SecuritySettings : ProfileEventSubcategory("security_settings")
}

sealed class ProfileEventSubcategory2(value: String) : EventSubcategory(value) {
    object Devices : ProfileEventSubcategory2("devices")
    /**
     * Sends the same value as InitializationEventSubcategory2.Infotecs, but because it is a
     * different class the two are not equal.
     */
    object Infotesc : ProfileEventSubcategory2("infotecs")
}

/**
 * The companion stays empty: the mapping from the app's self-registration type lives in the app
 * (SelfRegTypeExtensions).
 */
sealed class SelfRegEventSubcategory(value: String) : EventSubcategory(value) {
    object Simplified : SelfRegEventSubcategory("simplified")
    object Standard : SelfRegEventSubcategory("standard") {
        /**
         * It is nested in Standard only for naming; it extends SelfRegEventSubcategory, not
         * Standard, so it is not a Standard and compares unequal to it.
         */
        object EditPassportData : SelfRegEventSubcategory("standard_edit_passport_data")
    }

    /**
     * An empty companion, so extension functions can be declared on it.
     */
    companion object
}

sealed class ServiceEventSubcategory(value: String) : EventSubcategory(value) {
    object CanReturn : ServiceEventSubcategory("can_return")
    object Cbs : ServiceEventSubcategory("cbs")
    object Deeplink : ServiceEventSubcategory("deeplink")
    object Service : ServiceEventSubcategory("service")
}

sealed class VerificationEventSubcategory(value: String) : EventSubcategory(value) {
    object PrimaryAuth : VerificationEventSubcategory("primary_auth")
    object SecondaryAuth : VerificationEventSubcategory("secondary_auth")
    object PublicVerification : VerificationEventSubcategory("public_verification")
    object PublicResult : VerificationEventSubcategory("public_result")
    object PublicEnd : VerificationEventSubcategory("public_end")
}

sealed class VerificationEventSubcategory2(value: String) : EventSubcategory(value) {
    object Authorization : VerificationEventSubcategory2("authorization")
}
