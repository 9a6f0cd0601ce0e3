/*
 * Sealed base type with no members; @Keep retains it through code shrinking.
 */
package lanvovan.melravo._superapp.models

import androidx.annotation.Keep

@Keep
sealed class ServiceItem {
}
