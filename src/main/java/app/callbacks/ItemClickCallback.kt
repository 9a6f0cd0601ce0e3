package app.callbacks

/** An item click of a list: (command, position, item, view). */
interface ItemClickCallback : Function4<Any?, Any?, Any?, Any?, Any?>
