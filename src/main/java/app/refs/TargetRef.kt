package app.refs

/** Refers to its target. */
class TargetRef(@JvmField val target: Any)
