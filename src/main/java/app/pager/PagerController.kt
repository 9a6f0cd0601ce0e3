package app.pager

/** A fragment pager's lifecycle enforcer: on each page event it re-applies the max lifecycle of the pager's fragments. */
fun interface PagerController {
    fun setActive(dataSetChanged: Boolean)
}
