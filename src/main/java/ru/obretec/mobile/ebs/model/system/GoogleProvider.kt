/*
 * Asks GoogleApiAvailability about Play services on this device; any status other than SUCCESS,
 * including one asking for an update, counts as unavailable.
 */
package ru.obretec.mobile.ebs.model.system

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class GoogleProvider(private val context: Context) : IGoogleProvider {

    override fun isServicesAvailable(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
