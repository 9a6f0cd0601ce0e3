/*
 * Wraps a SurveyFormHolder as a RecyclerView row, casting its root to LinearLayout, the same shape
 * as ItemHolderF.
 */
package adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.tasks.SurveyFormHolder;

public final class ItemHolderJ extends RecyclerView.ViewHolder {
    public final SurveyFormHolder binding;

    public ItemHolderJ(SurveyFormHolder surveyFormHolder) {
        // The cast throws ClassCastException when the root is not a LinearLayout.
        super((LinearLayout) surveyFormHolder.root);
        this.binding = surveyFormHolder;
    }
}
