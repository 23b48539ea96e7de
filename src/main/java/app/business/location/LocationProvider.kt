/*
 * Publishes the device's location as LiveData. When an observer becomes active it posts the newest
 * last-known fix at once, then asks one provider for a single fresh fix, and stops listening once
 * it is inactive. Without fine or coarse location permission it posts nothing.
 */
package app.business.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData

/**
 * The device's location for the agents' map and list: the last known fix at once, then one fresh
 * fix from the best enabled provider. Without a location permission nothing is asked for.
 */
class LocationProvider(private val context: Context) : LiveData<Location>() {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private val listener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            // Removing itself first makes each request one-shot, so the first fix ends the
            // updates.
            locationManager.removeUpdates(this)
            postValue(location)
        }
    }

    private fun permitted() = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    @SuppressLint("MissingPermission")
    fun requestLocation() {
        if (!permitted()) return
        val providers = locationManager.getProviders(true)
        providers.mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
            ?.let { postValue(it) }
        // GPS wins when both are enabled. If neither is, only the last-known fix is posted.
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { it in providers } ?: return
        locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
    }

    override fun onActive() {
        requestLocation()
    }

    override fun onInactive() {
        locationManager.removeUpdates(listener)
    }
}
