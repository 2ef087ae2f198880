/*
 * Carries the details for a support message: log file path, recipient, subject, user name, user
 * e-mail and body, each defaulting to an empty string. Only the user name and e-mail can be read
 * from outside. The other four are private and appear only in toString. Equality and hashing cover
 * all six values, so two descriptions differ if any one string differs.
 */
package ru.obretec.mobile.ebs.model.entity.support

/** Мета-данные сообщения */
class SupportDescription(
    private val logFilepath: String = "",
    private val mailTo: String = "",
    private val mailSubject: String = "",
    val userName: String = "",
    val userEmail: String = "",
    private val body: String = ""
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SupportDescription) {
            return false
        }
        if (logFilepath != other.logFilepath) {
            return false
        }
        if (mailTo != other.mailTo) {
            return false
        }
        if (mailSubject != other.mailSubject) {
            return false
        }
        if (userName != other.userName) {
            return false
        }
        if (userEmail != other.userEmail) {
            return false
        }
        return body == other.body
    }

    override fun hashCode(): Int {
        var res = logFilepath.hashCode()
        res = 31 * res + mailTo.hashCode()
        res = 31 * res + mailSubject.hashCode()
        res = 31 * res + userName.hashCode()
        res = 31 * res + userEmail.hashCode()
        res = 31 * res + body.hashCode()
        return res
    }

    override fun toString(): String {
        return "SupportDescription(logFilepath=$logFilepath, mailTo=$mailTo, mailSubject=$mailSubject, userName=$userName, userEmail=$userEmail, body=$body)"
    }
}
