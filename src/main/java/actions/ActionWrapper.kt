package actions

/** A row's click action handed on as a function of the clicked view: the app's ViewFunctionAdapter. */
typealias ActionWrapper = app.auth.ViewFunctionAdapter
