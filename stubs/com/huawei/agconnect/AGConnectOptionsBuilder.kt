// Stand-in for AppGallery Connect's options (com.huawei.agconnect:agconnect-core, not served here):
// reads a value by its slash path ("client/api_key") from the app's assets/agconnect-services.json,
// null when the app ships none or lacks the value.
package com.huawei.agconnect

import android.content.Context
import org.json.JSONObject

class AGConnectOptionsBuilder {
    fun build(context: Context): AGConnectOptions = AGConnectOptions(
        runCatching { context.assets.open("agconnect-services.json").bufferedReader().use { JSONObject(it.readText()) } }.getOrNull()
    )
}

class AGConnectOptions internal constructor(private val config: JSONObject?) {
    fun getString(path: String): String? {
        val keys = path.split('/')
        var node = config
        keys.dropLast(1).forEach { node = node?.optJSONObject(it) }
        return node?.optString(keys.last())?.takeIf { it.isNotEmpty() }
    }
}
