/*
 * Tracks connectivity: a default-network callback registered at construction pushes a Boolean into
 * a BehaviorSubject, while the other methods query ConnectivityManager and TelephonyManager on
 * demand. A pushed true requires the changed network to be the active one and a VPN to be seen, as
 * a VPN transport or a tunnel-named interface. Missing system services leave results false or
 * UNKNOWN.
 */
package ru.obretec.ebs.common.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_GSM
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_NR
import android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS
import io.reactivex.subjects.BehaviorSubject
import java.net.NetworkInterface
import java.util.Collections
import timber.log.Timber

internal class NetworkManager(context: Context) : INetworkManager {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    private val telephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager?
    private val connectionSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * Not derived from network capabilities; it stays false until setMetered is called.
     */
    private var metered: Boolean = false

    override fun isMetered(): Boolean = metered

    override fun setMetered(metered: Boolean) {
        this.metered = metered
    }

    init {
        connectivityManager?.registerDefaultNetworkCallback(object :
            ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                // For example, the active Wi-Fi network with no VPN emits false, and the same
                // network carrying a VPN transport emits true.
                connectionSubject.onNext(
                    network.isActiveNetwork() &&
                            (networkCapabilities.checkVpnTransport() || isVpnActive())
                )
                super.onCapabilitiesChanged(network, networkCapabilities)
            }
        })
    }

    override fun getConnectionSubject(): BehaviorSubject<Boolean> = connectionSubject

    override fun isNetworkUsable(): Boolean {
        // Usable means the active network has internet, has been validated and is not suspended; a
        // missing network or capabilities gives false.
        val activeNetwork = connectivityManager?.activeNetwork ?: return false
        val nc = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
    }

    override fun getNetworkType(): String {
        try {
            connectivityManager?.apply {
                val activeNetwork = activeNetwork
                val networkCapabilities = getNetworkCapabilities(activeNetwork)
                // Wi-Fi is checked first, so a network reporting both Wi-Fi and cellular
                // transports counts as Wi-Fi.
                return when {
                    networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ->
                        "Wi-Fi"
                    networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ->
                        getNetworkGeneration() ?: "UNKNOWN"
                    // other network types...
                    else -> "UNKNOWN"
                }
            }
        } catch (t: Throwable) {
            // ignored
        }
        // Any caught failure ends here as UNKNOWN, as does a missing ConnectivityManager.
        return "UNKNOWN"
    }

    private fun getNetworkGeneration(): String? {
        // Reading dataNetworkType can throw a SecurityException without phone-state permission,
        // which getNetworkType catches; a missing TelephonyManager or unlisted type yields null,
        // shown as UNKNOWN.
        return when (telephonyManager?.dataNetworkType) {
            NETWORK_TYPE_GPRS, NETWORK_TYPE_EDGE, NETWORK_TYPE_CDMA, NETWORK_TYPE_1xRTT, NETWORK_TYPE_GSM ->
                "2G"
            NETWORK_TYPE_UMTS, NETWORK_TYPE_EVDO_0, NETWORK_TYPE_EVDO_A, NETWORK_TYPE_HSDPA,
            NETWORK_TYPE_HSUPA, NETWORK_TYPE_HSPA, NETWORK_TYPE_EVDO_B, NETWORK_TYPE_EHRPD,
            NETWORK_TYPE_TD_SCDMA ->
                "3G"
            NETWORK_TYPE_HSPAP ->
                "3.5G"
            NETWORK_TYPE_LTE, NETWORK_TYPE_IWLAN ->
                "4G"
            NETWORK_TYPE_NR ->
                "5G"
            else ->
                null
        }
    }

    private fun Network.isActiveNetwork(): Boolean {
        val activeNetwork = connectivityManager?.activeNetwork
        // Networks are compared by handle, so a callback for a network other than the current
        // default reports false.
        return activeNetwork != null &&
                networkHandle == activeNetwork.networkHandle
    }

    private fun NetworkCapabilities.checkVpnTransport(): Boolean {
        return hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    /**
     * Проверяет наличие VPN по туннельным сетевым интерфейсам (tun, pptp, ppp).
     */
    private fun isVpnActive(): Boolean {
        return hasVpnInterface()
    }


    private fun hasVpnInterface(): Boolean {
        return try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            val interfacesList = Collections.list(interfaces)
            // Every interface on the device is scanned; a failure while listing them is logged and
            // reported as no VPN.
            interfacesList.any { it.isTunnelInterface() }
        } catch (t: Throwable) {
            Timber.e(t)
            return false
        }
    }

    /**
     * The name must start with tun, pptp or ppp and end in a digit: tun0 and ppp1 match, tun and
     * wlan0 do not.
     */
    private fun NetworkInterface.isTunnelInterface(): Boolean = name.matches("""^(tun|pptp|ppp).*\d+$""".toRegex())
}
