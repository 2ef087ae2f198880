/*
 * Names each server request whose outcome is recorded, as one singleton object per request, each
 * carrying the string the event is sent under. Because the class is sealed, the set is closed: a
 * when over it can be exhaustive, and a new request needs a new object here. Each string is its
 * object's name in lower snake case.
 */
package ru.obretec.ebs.core.logging.api.domain

/**
 * The server requests whose outcome is recorded; [event] is the name the event is sent under.
 */
sealed class RequestEvents(val event: String) {
    /**
     * Objects compare by identity, so a request can be matched with == or a when branch. The event
     * string is what leaves the app, so changing a string changes the sent name, while the object
     * name stays in code only.
     */
    object ActiveDevicesList : RequestEvents("active_devices_list")
    object AdditionalAgreementCheck : RequestEvents("additional_agreement_check")
    object AgreementCheck : RequestEvents("agreement_check")
    object AuthCode : RequestEvents("auth_code")
    object AuthRequest : RequestEvents("auth_request")
    object CaRequest : RequestEvents("ca_request")
    object CbsServiceList : RequestEvents("cbs_service_list")
    object CheckQualityPhoto : RequestEvents("check_quality_photo")
    object CheckQualityVoice : RequestEvents("check_quality_voice")
    object CreateSession : RequestEvents("create_session")
    object DeleteDevice : RequestEvents("delete_device")
    object IdpList : RequestEvents("idp_list")
    object OrgAgreementCheck : RequestEvents("org_agreement_check")
    object OrganizationAgreement : RequestEvents("organization_agreement")
    object PassportResult : RequestEvents("passport_result")
    object PersonAgreement : RequestEvents("person_agreement")
    object PersonMe : RequestEvents("person_me")
    object PublicAuthentication : RequestEvents("public_authentication")
    object PublicVerification : RequestEvents("public_verification")
    object RedirectCheck : RequestEvents("redirect_check")
    object RefusalCheck : RequestEvents("refusal_check")
    object RegistrationStatus : RequestEvents("registration_status")
    object RequestDelegate : RequestEvents("request_delegate")
    object RequestVerificationUpload : RequestEvents("request_verification_upload")
    object SelfRegBio : RequestEvents("self_reg_bio")
    object SelfRegStart : RequestEvents("self_reg_start")
    object SupportQuestion : RequestEvents("support_question")
    object UserNotRegistered : RequestEvents("user_not_registered")
    object VerificationNegotiate : RequestEvents("verification_negotiate")
    object VerificationPublicEnd : RequestEvents("verification_public_end")
    object VerificationPublicResult : RequestEvents("verification_public_result")
}
