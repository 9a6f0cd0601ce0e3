package indicator

/** A position indicator over a list of pages: shown the current position and the page count (B2.ResultDispatcher kind 2). */
interface NavCounter {
    fun update(position: Int?, count: Int)
}
