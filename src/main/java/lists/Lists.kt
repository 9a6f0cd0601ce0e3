package lists

import com.google.common.collect.ImmutableList

/** Guava's immutable list and its builder. */
typealias FrozenList = ImmutableList<Any?>
typealias ListBuilder = ImmutableList.Builder<Any?>
