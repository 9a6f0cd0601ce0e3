package adapters

/** Holds the action a click runs. */
class ActionHolder(val onAction: () -> Unit)
