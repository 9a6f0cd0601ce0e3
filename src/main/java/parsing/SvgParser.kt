package parsing

/** A parser fed from a live value. */
class SvgParser(@JvmField val valueSource: Any)
