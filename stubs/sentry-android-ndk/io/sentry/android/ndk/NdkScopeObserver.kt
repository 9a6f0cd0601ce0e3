// Stands in for sentry-android-ndk's NdkScopeObserver (io.sentry:sentry-android-ndk), which no registry here serves:
// it copies the scope into the native crash handler's scope; the native engine is not rebuilt, so scope changes
// (user, breadcrumbs, trace) stop here, as ScopeObserverAdapter's defaults.
package io.sentry.android.ndk

import io.sentry.ScopeObserverAdapter
import io.sentry.SentryOptions

class NdkScopeObserver(val options: SentryOptions) : ScopeObserverAdapter()
