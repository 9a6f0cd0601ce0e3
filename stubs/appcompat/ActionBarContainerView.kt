// Stands for appcompat's package-private WindowDecorActionBar.mContainerView (androidx.appcompat:appcompat):
// the container the action bar is drawn in.
package androidx.appcompat.app

import androidx.appcompat.widget.ActionBarContainer

val WindowDecorActionBar.containerView: ActionBarContainer get() = mContainerView
