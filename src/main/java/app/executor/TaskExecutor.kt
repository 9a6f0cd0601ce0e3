package app.executor

/** Runs tasks. */
interface TaskExecutor
