package customtabs

import android.content.ComponentName
import android.content.Context
import android.os.RemoteException
import logging.ErrorLogger
import q.c_2

class ServiceUnbinder(val context: Context) : c_2() {
    /**
     * Unbinds itself from the context after this callback, so the binding lasts only for this
     * call.
     */
    override fun a(name: ComponentName, client: c_2.a) {
        // RemoteException is dropped silently and other exceptions are logged; the unbind runs in
        // every case.
        try {
            client.a.e()
        } catch (ignored: RemoteException) {
        } catch (throwable: Exception) {
            ErrorLogger.logError(throwable)
        }

        context.unbindService(this)
    }

    override fun onServiceDisconnected(componentName: ComponentName) {}
}
