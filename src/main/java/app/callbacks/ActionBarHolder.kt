package app.callbacks

/** The action bar's show/hide animation as its update listener: [wrapper] is the action bar being animated. */
class ActionBarHolder(val wrapper: Any)
