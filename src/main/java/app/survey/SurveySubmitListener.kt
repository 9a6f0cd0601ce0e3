/*
 * Runs when the survey rating is submitted. It hides the keyboard, reads the rating and review
 * into Ref holders shared with whoever created this listener, and checks them. If they pass, it
 * starts SubmitSurveyTask in the activity's lifecycle scope; if not, it shows a toast or a field
 * error.
 */
package app.survey

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RatingBar
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.tasks.SurveyFormHolder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import lanvovan.melravo._superapp.activities.survei.SurveyActivity
import lanvovan.melravo._superapp.models.survei.DataItemSurveiInternal
import lanvovan.melravo._superapp.models.survei.RequestSendSurvei
import kotlin.jvm.internal.Ref

class SurveySubmitListener(
    val activity: SurveyActivity,
    val binding: SurveyFormHolder,
    val rating: Ref.IntRef,
    val reviewText: Ref.ObjectRef<String>,
    val item: DataItemSurveiInternal,
    val ratingSheet: com.google.android.material.bottomsheet.BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        SurveyActivity.flag
        val systemService = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
        val inputMethodManager = systemService as InputMethodManager
        // Hides the keyboard for the window of the clicked view.
        inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
        val form = binding
        val inputLayout = form.layoutUlasan as TextInputLayout
        val inputEditText = form.ulasan as TextInputEditText

        // Clears any earlier error first, so a stale message does not stay on screen once the
        // input is valid.
        inputLayout.error = ""
        // The float rating is truncated, so 4.5 stars counts as 4 and needs a written review.
        rating.element = (form.ratingBar as RatingBar).rating.toInt()
        val review = if (rating.element <= 4) {
            // Ratings of 4 or lower use the trimmed typed text; ratings above 4 get the fixed text
            // below.
            inputEditText.text?.trim().toString()
        } else {
            "baik"
        }
        reviewText.element = review
        // A rating of 0 shows a toast and sends nothing.
        if (rating.element == 0) {
            Toast.makeText(activity, "Rating tidak boleh kosong", Toast.LENGTH_SHORT).show()
        } else {
            // Example: rating 3 with only spaces trims to "" and gets the field error; rating 5 is
            // always sent.
            if (rating.element > 4 || review.length != 0) {
                val surveiRequest = RequestSendSurvei(
                    item.id,
                    reviewText.element,
                    rating.element
                )
                // The launch is tied to the activity's lifecycle, so the task is cancelled if the
                // activity is destroyed.
                activity.lifecycleScope.launch(
                    block = { SubmitSurveyTask(activity, surveiRequest, binding, ratingSheet, null)(this) }
                )
            } else {
                inputLayout.error = "Ulasan tidak boleh kosong"
                inputEditText.requestFocus()
            }
        }
    }
}
