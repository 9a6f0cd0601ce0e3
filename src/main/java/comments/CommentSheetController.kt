package comments

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.remote.SuperAppViewModel
import session.SessionManager

/** What a complaint's comment sheet works with: its context, the owner its results follow, the view model, the session. */
class CommentSheetController(
    val mContext: Context,
    val lifecycleOwner: LifecycleOwner,
    val superAppViewModel: SuperAppViewModel,
    val sharedManager: SessionManager?
)
