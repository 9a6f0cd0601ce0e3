package observers

/** An observer handed to a result observer. */
interface ObserverDelegate
