package app.ui.callbacks

/** The result handlers of the sign-in, account and complaint screens: one class, B2.ResultDispatcher (kind, target, extra). */
typealias CallbackDispatcher = B2.ResultDispatcher
