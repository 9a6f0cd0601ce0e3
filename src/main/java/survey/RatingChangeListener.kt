package survey

import android.view.View
import android.widget.RatingBar
import app.tasks.SurveyFormHolder
import lanvovan.melravo._superapp.activities.survei.SurveyActivity

/** A rating of 5 needs no review ("baik"); 4 or less shows the review field. */
class RatingChangeListener(private val form: SurveyFormHolder, private val activity: SurveyActivity) :
    RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        if (rating > 4) {
            form.layoutUlasan.visibility = View.GONE
            form.ulasan.setText("baik")
        } else {
            form.layoutUlasan.visibility = View.VISIBLE
            if (form.ulasan.text.toString() == "baik") form.ulasan.setText("")
            form.ulasan.requestFocus()
        }
    }
}
