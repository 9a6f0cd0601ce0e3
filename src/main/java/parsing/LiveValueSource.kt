package parsing

/** Holds the live data whose current value is handed on. */
class LiveValueSource(@JvmField val valueSource: Any)
