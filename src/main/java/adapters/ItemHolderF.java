/*
 * Wraps a SurveyFormHolder as a RecyclerView row whose item view is the binding's root, cast to
 * LinearLayout.
 */
package adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.tasks.SurveyFormHolder;

public final class ItemHolderF extends RecyclerView.ViewHolder {
    public final SurveyFormHolder binding;

    public ItemHolderF(SurveyFormHolder surveyFormHolder) {
        // The cast throws ClassCastException when the root is not a LinearLayout.
        super((LinearLayout) surveyFormHolder.root);
        this.binding = surveyFormHolder;
    }
}
