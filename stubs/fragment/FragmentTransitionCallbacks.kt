// Stands for the fragment library's shared-element pieces that are internal or package-private in androidx.fragment
// 1.9.1: Fragment's getEnterTransitionCallback(), FragmentTransition's platform transition implementation and a
// special-effects operation (SpecialEffectsController.Operation) with the fragment it moves.
package androidx.fragment.app

import androidx.core.app.SharedElementCallback

object FragmentTransitionCallbacks {
    @JvmField
    val PLATFORM_IMPL: FragmentTransitionImpl = FragmentTransitionCompat21()

    @JvmStatic
    fun enterTransitionCallback(fragment: Fragment): SharedElementCallback? = fragment.enterTransitionCallback
}

class FragmentOperation(@JvmField val fragment: Fragment)
