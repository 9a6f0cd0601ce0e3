package priorities

/** An event's transport priority (datatransport's Priority). */
typealias Priority = com.google.android.datatransport.Priority
