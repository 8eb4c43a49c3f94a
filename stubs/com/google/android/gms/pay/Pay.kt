// Stand-in for the Google Pay API for passes (com.google.android.gms:play-services-pay, not served
// here). This host has no Google Wallet, so the API reports itself not eligible and saves nothing.
package com.google.android.gms.pay

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object PayApiAvailabilityStatus {
    const val AVAILABLE = 0
    const val NOT_ELIGIBLE = 2
}

interface PayClient {
    fun getPayApiAvailabilityStatus(requestType: Int): Task<Int>

    fun savePasses(json: String, activity: Activity, requestCode: Int)
}

object Pay {
    @JvmStatic
    fun getClient(context: Context): PayClient = object : PayClient {
        override fun getPayApiAvailabilityStatus(requestType: Int): Task<Int> =
            Tasks.forResult(PayApiAvailabilityStatus.NOT_ELIGIBLE)

        override fun savePasses(json: String, activity: Activity, requestCode: Int) = Unit
    }
}
