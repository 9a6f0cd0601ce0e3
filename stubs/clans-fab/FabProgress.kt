// Stands for clans FloatingActionButton's private progress-ring state (com.github.clans:fab): whether the ring is
// shown and its width, which its circle drawable insets the button by. Read from the button itself.
package com.github.clans.fab

object FabProgress {
    @JvmStatic
    fun isEnabled(button: FloatingActionButton) = field("mProgressBarEnabled").getBoolean(button)

    @JvmStatic
    fun width(button: FloatingActionButton) = field("mProgressWidth").getInt(button)

    private fun field(name: String) = FloatingActionButton::class.java.getDeclaredField(name).apply { isAccessible = true }
}
