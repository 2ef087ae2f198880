/*
 * Reports first-session status, streams session-expiry events and clears the session.
 */
package ru.obretec.mobile.ebs.domain.session

import io.reactivex.Observable

interface ISessionRepository {
    fun isFirstSession(): Boolean
    fun observeSessionExpired(): Observable<Unit>
    fun clearSession() : Boolean
}
