/*
 * Converts between location types, measures distances, and builds a view intent for a coordinate.
 * It picks a navigation URI when the maps package is installed and a geo query URI otherwise. The
 * intent is returned to the caller, not started.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import kotlin.math.abs

fun LatLng.distanceTo(geoPoint: LatLng): Float {
    val results: FloatArray = FloatArray(1)
    Location.distanceBetween(this.latitude, this.longitude, geoPoint.latitude, geoPoint.longitude, results)
    // distanceBetween writes the distance in meters into results[0], and abs keeps the returned
    // value non-negative.
    return abs(results[0])
}

fun Location.toLatLng(): LatLng =
    LatLng(this.latitude, this.longitude)

private fun isGoogleMapsInstalled(context: Context): Boolean {
    return try {
        context.packageManager.getApplicationInfo("com.google.android.apps.maps", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

private fun newIntentMaps(latitude: Double, longitude: Double): Intent {
    // For 1.5, 2.25 this gives geo:1.500000,2.250000?q=1.500000,2.250000 in a locale that uses a
    // dot as the decimal mark.
    val uri = String.format(Locale.getDefault(), "geo:%f,%f?q=%f,%f", latitude, longitude, latitude, longitude)
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    return intent
}

private fun newIntentNavigator(latitude: Double, longitude: Double): Intent {
    // For 1.5, 2.25 this gives google.navigation:q=1.5,2.25, using Kotlin's locale-independent
    // number formatting.
    val uri = "google.navigation:q=${latitude},${longitude}"
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    return intent
}

fun Context.openNavigatorOrGoogleMaps(latitude: Double, longitude: Double): Intent? {
    return try {
        if (isGoogleMapsInstalled(this)) newIntentNavigator(latitude, longitude) else newIntentMaps(latitude, longitude)
    } catch (error: ActivityNotFoundException) {
        null
    }
}
