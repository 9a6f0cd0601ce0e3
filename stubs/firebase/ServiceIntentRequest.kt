// Stands for firebase-messaging's package-private WithinAppServiceConnection.BindRequest: the intent handed to the
// messaging service and the task completed when it is processed.
package app.tasks

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

class ServiceIntentRequest(@JvmField val intent: Intent) {
    @JvmField val completionSource = TaskCompletionSource<Void?>()
}
