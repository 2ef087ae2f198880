/*
 * Turns each connectivity broadcast into one of two callbacks on the listener given at
 * construction, depending on whether the Wi-Fi or the mobile network is connected or connecting.
 * The listener is called on every broadcast, even when the state has not changed since the last
 * one.
 */
package ru.rt.omni_ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChangeReceiver extends BroadcastReceiver {

    public interface OnNetworkChange {
        void onNetworkConnected();

        void onNetworkDisconnected();
    }

    private OnNetworkChange mListener;

    public NetworkChangeReceiver(OnNetworkChange listener) {
        this.mListener = listener;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNetworkInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // A null NetworkInfo counts as down, and "connecting" already counts as up, so the
        // disconnect callback fires only when neither network type reports either state.
        if ((wifiNetworkInfo != null && wifiNetworkInfo.isConnectedOrConnecting())
                || (mobileNetworkInfo != null && mobileNetworkInfo.isConnectedOrConnecting())) {
            mListener.onNetworkConnected();
        } else {
            mListener.onNetworkDisconnected();
        }
    }
}
