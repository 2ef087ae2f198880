/*
 * Holds the result of one verification run: the mode and sub-mode it ran in, a path, four private
 * response strings, the result-secret URI and its extracted secret, a final state and an error
 * string. The ext builders fill it through the constructor and leave unset fields at their
 * defaults: empty strings, NONE modes and the CANCEL state. appendErrors later changes
 * responseErrors in place. Equality, hashing and the string form are written out by hand over all
 * eleven constructor values.
 */
package ru.obretec.ebs.verification.api.entity

class VerificationOutput(
    val verificationMode: VerificationMode = VerificationMode.NONE,
    val subVerificationMode: SubVerificationMode = SubVerificationMode.SUB_VER_NONE,
    var path: String = "",
    private val responseEsiaCode: String = "",
    private val responseEsiaState: String = "",
    private val responseEbsToken: String = "",
    private val responseEbsTokenExpired: String = "",
    val responseResSecretUri: String = "",
    val responseResSecret: String = "",
    var responseState: VerificationState = VerificationState.CANCEL,
    var responseErrors: String = ""
    ) {

    /**
     * Two outputs are equal only when they are exactly this class and all eleven fields match,
     * including the private response strings that have no public getter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VerificationOutput

        if (verificationMode != other.verificationMode) return false
        if (subVerificationMode != other.subVerificationMode) return false
        if (path != other.path) return false
        if (responseEsiaCode != other.responseEsiaCode) return false
        if (responseEsiaState != other.responseEsiaState) return false
        if (responseEbsToken != other.responseEbsToken) return false
        if (responseEbsTokenExpired != other.responseEbsTokenExpired) return false
        if (responseResSecretUri != other.responseResSecretUri) return false
        if (responseResSecret != other.responseResSecret) return false
        if (responseState != other.responseState) return false
        if (responseErrors != other.responseErrors) return false

        return true
    }

    /**
     * Combines the same eleven fields as equals, in declaration order, with the multiply-by-31
     * step, so equal outputs hash alike. Since path, responseState and responseErrors are var and
     * included here, changing them after an instance is stored in a hash set or used as a map key
     * changes its hash.
     */
    override fun hashCode(): Int {
        var result = verificationMode.hashCode()
        result = 31 * result + subVerificationMode.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + responseEsiaCode.hashCode()
        result = 31 * result + responseEsiaState.hashCode()
        result = 31 * result + responseEbsToken.hashCode()
        result = 31 * result + responseEbsTokenExpired.hashCode()
        result = 31 * result + responseResSecretUri.hashCode()
        result = 31 * result + responseResSecret.hashCode()
        result = 31 * result + responseState.hashCode()
        result = 31 * result + responseErrors.hashCode()
        return result
    }

    /**
     * Prints every field by name in constructor order, the private response strings included.
     */
    override fun toString(): String {
    return "VerificationOutput(" +
            "verificationMode=$verificationMode" +
            ", subVerificationMode=$subVerificationMode" +
            ", path=$path" +
            ", responseEsiaCode=$responseEsiaCode" +
            ", responseEsiaState=$responseEsiaState" +
            ", responseEbsToken=$responseEbsToken" +
            ", responseEbsTokenExpired=$responseEbsTokenExpired" +
            ", responseResSecretUri=$responseResSecretUri" +
            ", responseResSecret=$responseResSecret" +
            ", responseState=$responseState" +
            ", responseErrors=$responseErrors" +
            ")"
        }

    /**
     * Has no members of its own, but it lets extensions be declared on
     * VerificationOutput.Companion.
     */
    companion object
}
