package ru.obretec.mobile.ebs.model.entity.dev

/**
 * The dev auth settings: whether sign-in goes through the auth delegate.
 */
data class AuthState(private val authDelegateEnabled: Boolean) {

    fun isEnabled(): Boolean = authDelegateEnabled
}
