/*
 * Sets up a bottom sheet dialog at the moment it is shown, with the behaviour picked by an integer
 * branch fixed at construction. Each branch first looks up the sheet view, opens it fully
 * expanded, lets it be hidden without a collapsed stop, and dims the window behind it. If that
 * view is not found, the branch does nothing more. Branches 0 and 1 fill a name input and post a
 * MultiActionRunnable; branch 2 fires confetti and sets a label; any other value may post a
 * SurveyFocusRunnable to focus a survey field. The stored inputs are untyped and cast per branch,
 * so callers must pass matching types or onShow throws ClassCastException.
 */
package app.auth

import android.content.DialogInterface
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.survey.SurveyFocusRunnable
import app.tasks.SurveyFormHolder
import app.views.binding.LoginFieldsBinding
import app.utils.RolloutHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.karumi.dexter.R
import lanvovan.melravo._superapp.activities.EditProfileActivity
import lanvovan.melravo._superapp.activities.survei.SurveyActivity
import kotlin.jvm.internal.Ref
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import nl.dionsegijn.konfetti.xml.KonfettiView
import java.util.concurrent.TimeUnit

class BottomSheetShowListener : DialogInterface.OnShowListener {
    /**
     * Values 0, 1 and 2 have their own handling; every other value, negative ones included, takes
     * the survey path.
     */
    private val branch: Int
    /**
     * Its real type depends on branch: LoginFieldsBinding for 0 and 1, RolloutHolder for 2, and
     * Ref.IntRef otherwise.
     */
    private val data: Any?
    private val extra: Any?
    private val activity: AppCompatActivity

    /**
     * Nothing is checked here, so a type that does not fit the branch only fails later inside
     * onShow.
     */
    constructor(data: Any?, extra: Any?, activity: AppCompatActivity, branch: Int) {
        this.branch = branch
        this.data = data
        this.extra = extra
        this.activity = activity
    }

    /**
     * Fixes branch 2 and uses typed parameters, so the casts in that branch cannot fail.
     */
    constructor(activity: EditProfileActivity, data: RolloutHolder, extra: String) :
        this(data, extra, activity, 2)

    override fun onShow(di: DialogInterface) {
        when (branch) {
            0 -> {
                val binding = data as LoginFieldsBinding
                val inputName = binding.inputName
                val value = extra as String
                val editProfileActivity = activity as EditProfileActivity
                val dialog = di as BottomSheetDialog
                // When this lookup returns null, everything below is skipped, including setting
                // the text and posting the runnable.
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    // Expanded state, together with skipCollapsed and a peek height of 0, means a
                    // downward drag hides the sheet rather than leaving it at a partial height.
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomSheetBehavior.isHideable = true
                    bottomSheetBehavior.skipCollapsed = true
                    bottomSheetBehavior.peekHeight = 0
                    val window = dialog.window
                    if (window != null) {
                        // The window behind the sheet is darkened to 40 percent.
                        window.setDimAmount(0.4f)
                    }
                    // The text is set before the runnable is posted, so the runnable runs after
                    // the field already holds the value.
                    inputName.setText(value)
                    val runnable = MultiActionRunnable(0, binding, editProfileActivity)
                    // Posting on the input view delays the runnable 150 ms and runs it on that
                    // view's UI thread, after the sheet has begun laying out.
                    inputName.postDelayed(runnable, 150)
                }
            }
            1 -> {
                val binding = data as LoginFieldsBinding
                val inputName = binding.inputName
                val value = extra as String
                val editProfileActivity = activity as EditProfileActivity
                val dialog = di as BottomSheetDialog
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomSheetBehavior.isHideable = true
                    bottomSheetBehavior.skipCollapsed = true
                    bottomSheetBehavior.peekHeight = 0
                    val window = dialog.window
                    if (window != null) {
                        window.setDimAmount(0.4f)
                    }
                    inputName.setText(value)
                    // Identical to branch 0 except that 1 is passed to the runnable.
                    val runnable = MultiActionRunnable(1, binding, editProfileActivity)
                    inputName.postDelayed(runnable, 150)
                }
            }
            2 -> {
                val editProfileActivity = activity as EditProfileActivity
                val nameField = data as RolloutHolder
                val value = extra as String
                val dialog = di as BottomSheetDialog
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomSheetBehavior.isHideable = true
                    bottomSheetBehavior.skipCollapsed = true
                    bottomSheetBehavior.peekHeight = 0
                    val window = dialog.window
                    if (window != null) {
                        window.setDimAmount(0.4f)
                    }
                    val confettiView = editProfileActivity.binding.confettiView
                    // The confetti view is made visible before starting, because particles drawn
                    // on a hidden view would not appear.
                    confettiView.visibility = View.VISIBLE
                    // This is the same view as above, cast; the cast throws if the binding's view
                    // is not a KonfettiView.
                    val konfettiView = editProfileActivity.binding.confettiView as KonfettiView
                    val colors = listOf(
                        0xfce18a,
                        0xff726d,
                        0xf4306d,
                        0xb48def
                    )
                    val unit = TimeUnit.SECONDS
                    // emit for two seconds, 80 particles per second
                    val config = EmitterConfig(Emitter(0L, TimeUnit.MILLISECONDS))
                    // Converts 2 seconds to 2000 milliseconds.
                    config.emittingTime = TimeUnit.MILLISECONDS.convert(2L, unit)
                    config.amountPerMs = 1.0f / 80
                    // Relative coordinates are fractions of the view's size, so 0.0, 0.0 is its
                    // top-left corner.
                    val konfettiSpawnPosition = Position.Relative(0.0, 0.0)
                    val particleShapes = listOf(
                        Size.SMALL,
                        Size.MEDIUM,
                        Size.LARGE
                    )
                    val shapes = listOf<Shape>(
                        Shape.Square,
                        Shape.Circle
                    )
                    val rotation = Rotation()
                    val shapeList = shapes.map { it }
                    // In order: angle 0, spread 360 degrees (all directions), speed 10 to maximum
                    // 30, damping 0.9, sizes, colors, shapes, a 2000 ms lifetime, fade-out on,
                    // spawn position, no delay, default rotation and the emitter config.
                    val party = Party(
                        0,
                        360,
                        10.0f,
                        30.0f,
                        0.9f,
                        particleShapes,
                        colors,
                        shapeList,
                        2000L,
                        true,
                        konfettiSpawnPosition,
                        0,
                        rotation,
                        config
                    )
                    val displayMetrics = Resources.getSystem().displayMetrics
                    konfettiView.start(party)
                    // The holder's view must be a TextView; it receives the text after the
                    // confetti has been started.
                    val textView = nameField.view as TextView
                    textView.text = value
                }
            }
            else -> {
                // A shared mutable counter from the caller, only read here.
                val successCount = data as Ref.IntRef
                val surveyForm = extra as SurveyFormHolder
                val surveyActivity = activity as SurveyActivity
                val dialog = di as BottomSheetDialog
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomSheetBehavior.isHideable = true
                    bottomSheetBehavior.skipCollapsed = true
                    bottomSheetBehavior.peekHeight = 0
                    val window = dialog.window
                    if (window != null) {
                        window.setDimAmount(0.4f)
                    }
                    // The focus step runs only while the counter is at most 4. For example, 4
                    // posts the runnable, while 5 shows the sheet without it.
                    if (successCount.element <= 4) {
                        // The review field serves as the view the delayed focus runnable is posted
                        // on.
                        val inputField = surveyForm.ulasan as TextInputEditText
                        val runnable = SurveyFocusRunnable(surveyForm, surveyActivity, 1)
                        inputField.postDelayed(runnable, 150)
                    }
                }
            }
        }
    }
}
