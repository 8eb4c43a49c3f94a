// Stand-in for HMS ML Kit's application settings (com.huawei.hms:ml-computer-vision-cloud, not served
// here): holds the API key that the app sets for its cloud services.
package com.huawei.hms.mlsdk.common

class MLApplication private constructor() {
    var apiKey: String? = null

    companion object {
        private val instance = MLApplication()

        @JvmStatic
        fun getInstance() = instance
    }
}
