package ru.obretec.ebs.common.network

import io.reactivex.Observable

interface INetworkManager {
    /**
     * Возвращает Observable, в поток которого пушатся значения true/false, в зависимости от:
     *  - смены состояния интернет соединения
     *  - присутствие VPN
     */
    fun getConnectionSubject(): Observable<Boolean>
    /**
     * True only when the network is usable right now.
     */
    fun isNetworkUsable(): Boolean
    fun getNetworkType(): String
    /**
     * Reports the flag last given to setMetered; it is not read from the system.
     */
    fun isMetered(): Boolean
    fun setMetered(metered: Boolean)
}
