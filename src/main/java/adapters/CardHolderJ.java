/*
 * Wraps a SurveyFormHolder as a RecyclerView row whose item view is the binding's root, cast to
 * MaterialCardView.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.tasks.SurveyFormHolder;

import com.google.android.material.card.MaterialCardView;

public final class CardHolderJ extends RecyclerView.ViewHolder {
    public final SurveyFormHolder binding;

    public CardHolderJ(SurveyFormHolder surveyFormHolder) {
        // The cast throws ClassCastException when the root is not a MaterialCardView.
        super((MaterialCardView) surveyFormHolder.root);
        this.binding = surveyFormHolder;
    }
}
