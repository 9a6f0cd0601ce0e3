package app.process

/** A process of the app as recorded for sessions: its id and a random id for this run. */
data class ProcessData(val pid: Int, val uuid: String)

/** A running process of the app. */
data class RunningProcess(val processName: String, val pid: Int, val importance: Int, val isMainProcess: Boolean)

/** A process state (foreground 1, background 2). */
data class Status(val value: Int)
