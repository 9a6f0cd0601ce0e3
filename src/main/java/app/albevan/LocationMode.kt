package app.albevan

/** Where the simple form's location came from. */
enum class LocationMode { GPS, MANUAL }
