// Stands in for the private side of media3's NetworkTypeObserver (androidx.media3:media3-common), which the library
// does not open: its background executor, its connectivity receiver, its 5G display-info callback and
// updateNetworkType, which keeps the network type and tells the listeners.
package androidx.media3.common.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo
import androidx.annotation.RequiresApi
import androidx.media3.common.C
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class NetworkTypeUpdater(val executor: Executor) {
    @Volatile var networkType = C.NETWORK_TYPE_UNKNOWN
    val listeners = CopyOnWriteArrayList<NetworkTypeObserver.Listener>()

    fun updateNetworkType(type: Int) {
        if (networkType == type) return
        networkType = type
        for (listener in listeners) listener.onNetworkTypeChanged(type)
    }

    /** Hands each connectivity broadcast to onChange on the updater's executor. */
    class Receiver(val updater: NetworkTypeUpdater, private val onChange: (Receiver, Context) -> Runnable) :
        BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updater.executor.execute(onChange(this, context))
        }
    }

    /** Tells 5G non-standalone from 4G by the display info's override type. */
    @RequiresApi(31)
    class DisplayInfoCallback(private val updater: NetworkTypeUpdater) :
        TelephonyCallback(), TelephonyCallback.DisplayInfoListener {
        override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
            val overrideType = telephonyDisplayInfo.overrideNetworkType
            val is5gNsa = overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA ||
                overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED
            updater.updateNetworkType(if (is5gNsa) C.NETWORK_TYPE_5G_NSA else C.NETWORK_TYPE_4G)
        }
    }
}
