/*
 * Reports whether Google Play services are usable: true only when GoogleApiAvailability returns
 * ConnectionResult.SUCCESS, and false for any other status.
 */
package app.play

import android.content.Context
import app.intents.GmsCheckManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class GooglePlayServicesChecker(private val context: Context) : GmsCheckManager {

    override val isAvailable: Boolean
        get() = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
