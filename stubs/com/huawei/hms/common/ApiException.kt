// Stand-in for HMS's API errors (com.huawei.hms:base, not served here): a status code, and for a
// resolvable one the intent that lets the user change the setting.
package com.huawei.hms.common

import android.app.PendingIntent

open class ApiException(val statusCode: Int) : Exception("HMS status $statusCode")

class ResolvableApiException(statusCode: Int, val resolution: PendingIntent) : ApiException(statusCode)
