package functions

/** An action the app hands on to be run later, returning what it made. */
interface DeferredAction : () -> Any
