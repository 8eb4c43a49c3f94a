/*
 * Base activity that, on creation, builds the Room database named chucker.db once and keeps a
 * repository over it in a static field on CipherUtil, so later activities reuse that repository.
 * Pause and resume update one companion flag that every subclass shares, and a companion helper
 * shows short toasts through the application context.
 */
package app.base

import android.os.Bundle
import android.widget.Toast
import androidx.room.Room
import app.dispatch.DispatchingActivity
import provider.CipherUtil
import com.chuckerteam.chucker.internal.data.repository.HttpTransactionDatabaseRepository
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase

abstract class ChuckerBaseActivity : DispatchingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = applicationContext

        // The shared transaction repository is created only once
        if (CipherUtil.transactionRepository == null) {
            val builder = Room.databaseBuilder(context, ChuckerDatabase::class.java, "chucker.db")
            builder.c()
            val database = builder.build() as ChuckerDatabase
            CipherUtil.transactionRepository = HttpTransactionDatabaseRepository(database)
        }
    }

    /**
     * Final so no subclass can skip the flag update; because resumed is shared, it reflects
     * whichever activity paused or resumed last.
     */
    final override fun onPause() {
        super.onPause()
        resumed = false
    }

    final override fun onResume() {
        super.onResume()
        resumed = true
    }

    companion object {
        @JvmField
        var resumed = false

        @JvmStatic
        fun showToast(activity: ChuckerBaseActivity, message: String) {
            Toast.makeText(activity.applicationContext, message, 0).show()
        }
    }
}
