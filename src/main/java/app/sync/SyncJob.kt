package app.sync

import app.executor.TaskExecutor

/** A sync job and the executor it runs on. */
abstract class SyncJob(@JvmField val executor: TaskExecutor) : Runnable
