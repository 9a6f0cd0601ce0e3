/*
 * Wraps a SurveyFormHolder as a RecyclerView row, casting its root to MaterialCardView, exactly
 * like CardHolderJ but as a separate type.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.tasks.SurveyFormHolder;

import com.google.android.material.card.MaterialCardView;

public final class CardHolderO extends RecyclerView.ViewHolder {
    public final SurveyFormHolder binding;

    public CardHolderO(SurveyFormHolder surveyFormHolder) {
        // The cast throws ClassCastException when the root is not a MaterialCardView.
        super((MaterialCardView) surveyFormHolder.root);
        this.binding = surveyFormHolder;
    }
}
