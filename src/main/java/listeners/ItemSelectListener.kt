package listeners

/** The item click handler of the lists: (command, position, item, view), as app.auth.ActionHandler is. */
typealias ItemSelectListener = Function4<Any?, Any?, Any?, Any?, Any?>
