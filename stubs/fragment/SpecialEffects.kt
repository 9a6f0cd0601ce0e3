// Stands for fragment's animation special-effect pieces that androidx.fragment 1.9.1 reworked and made internal
// (DefaultSpecialEffectsController's container, SpecialEffectsInfo and AnimationInfo): the container the animated
// view is in, and an effect's completion, which completes its operation.
package androidx.fragment.app

import android.view.ViewGroup

open class SpecialEffectsContainer(@JvmField val container: ViewGroup)

open class SpecialEffectInfo(private val onComplete: Runnable) {
    fun completeSpecialEffect() = onComplete.run()
}

class AnimationEffectInfo(onComplete: Runnable) : SpecialEffectInfo(onComplete)
