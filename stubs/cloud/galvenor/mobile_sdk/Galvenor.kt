// Stand-in for the Galvenor customer-data SDK (vendor SDK, not served): the calls the app makes at
// start, on pushes and from analytics. It keeps the device uuid, the push token and the
// operations in memory and sends nothing over the network.
package cloud.galvenor.mobile_sdk

import android.content.Context
import android.util.Log
import java.util.UUID

object Galvenor {

    private const val TAG = "Galvenor"

    var configuration: GalvenorConfiguration? = null
        private set
    var deviceUuid: String? = null
        private set
    var pushToken: String? = null
        private set
    val operations = mutableListOf<Pair<String, String>>()
    private val deviceUuidSubscribers = mutableListOf<(String) -> Unit>()

    /**
     * Takes the previous device uuid when the configuration gives one, a new one otherwise, and
     * hands it to the subscribers.
     */
    fun init(context: Context, configuration: GalvenorConfiguration, pushServices: List<Any>) {
        this.configuration = configuration
        val uuid = configuration.previousDeviceUuid ?: UUID.randomUUID().toString()
        deviceUuid = uuid
        deviceUuidSubscribers.forEach { it(uuid) }
    }

    fun subscribeDeviceUuid(subscription: (String) -> Unit) {
        deviceUuidSubscribers += subscription
        deviceUuid?.let(subscription)
    }

    fun updatePushToken(context: Context, token: String) {
        pushToken = token
    }

    fun onPushReceived(context: Context, uniqueKey: String?) {
        Log.d(TAG, "push received: $uniqueKey")
    }

    fun onPushClicked(context: Context, uniqueKey: String, buttonUniqueKey: String?) {
        Log.d(TAG, "push clicked: $uniqueKey $buttonUniqueKey")
    }

    fun executeAsyncOperation(context: Context, operationSystemName: String, operationBodyJson: String) {
        operations += operationSystemName to operationBodyJson
    }
}
