/*
 * Lists the running processes that share this application's uid, flagging the one whose name
 * matches the application's declared process name as the main process. getCurrentProcess finds the
 * entry for its own pid in that list. If the pid is missing, it builds a fallback record from
 * whichever process-name API the SDK level allows, with importance 0 and isMainProcess false.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.android.gms.common.util.ProcessUtils

/**
 * Information about application processes.
 */
object ProcessInfo {
    val FOREGROUND_STATE = Status(1)
    val BACKGROUND_STATE = Status(2)

    /**
     * Returns the information of running processes belong to the application.
     */
    fun getAppProcesses(context: Context): ArrayList<RunningProcess> {
        val uid = context.applicationInfo.uid
        val mainProcessName = context.applicationInfo.processName
        // The safe cast and empty-list default make a missing ActivityManager or a null process
        // list yield an empty result instead of throwing.
        val processInfos =
            (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
                ?.runningAppProcesses
                ?: emptyList()
        return processInfos
            .filterNotNull()
            .filter { it.uid == uid }
            .map {
                RunningProcess(
                    processName = it.processName,
                    pid = it.pid,
                    importance = it.importance,
                    isMainProcess = it.processName == mainProcessName
                )
            }
            .let { ArrayList(it) }
    }

    /**
     * Returns the information of the current running process.
     */
    fun getCurrentProcess(context: Context): RunningProcess {
        val pid = Process.myPid()
        // The fallback below applies when the system list omits the current pid, for example when
        // the list is empty.
        return getAppProcesses(context).find { it.pid == pid }
            ?: RunningProcess(
                processName =
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    Process.myProcessName()
                } else {
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else null)
                        ?: ProcessUtils.getMyProcessName() ?: ""
                },
                pid = pid,
                importance = 0,
                isMainProcess = false
            )
    }
}
