package ru.obretec.ebs.core.oldcore.api.registration.entity

/**
 * A change of the registration flow: its [status] ([NOT_STARTED], [STARTED] or [COMPLETED]) and
 * whether it is running now ([isActive]).
 */
class RegistrationEvent(private val status: Int, private val isActive: Boolean) {

    fun status(): Int = status

    fun isActive(): Boolean = isActive

    companion object {
        const val NOT_STARTED = 0
        const val STARTED = 1
        const val COMPLETED = 2
    }
}
