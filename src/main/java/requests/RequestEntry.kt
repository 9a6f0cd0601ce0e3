package requests

/** A request in a request monitor's pending list. */
interface RequestEntry
