/*
 * Drives story-style progress bars over a ViewPager2 page list, with the bar at list index i
 * belonging to page i. startProgress removes any pending timer, cancels earlier animators, fills
 * the current page's bar over 4000 ms while resetting the others, then posts a CountdownTimer on a
 * main-looper Handler after that same delay. Every started animator goes into animators so the
 * next run can stop them first.
 */
package adapters;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.calendar.CountdownTimer;

import lanvovan.melravo.databinding.ItemNewsPopularBinding;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class ProgressStoryHolder extends RecyclerView.ViewHolder {
    public final ItemNewsPopularBinding binding;
    public final PopularItemListener listener;
    public final ArrayList<ProgressBar> progressBars;
    /**
     * Animators started by animateProgress, kept so cancelAnimations can stop them all before a
     * new run.
     */
    public final ArrayList animators;
    public final long durationMs;
    public CountdownTimer timer;
    public boolean running;
    public PopularAdapter currentStory;
    /**
     * Created lazily on the main looper the first time startProgress runs.
     */
    public Handler progressHandler;
    public ViewPager2.OnPageChangeCallback pageCallback;

    public ProgressStoryHolder(ItemNewsPopularBinding binding, PopularItemListener listener) {
        super((LinearLayout) binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        this.progressBars = new ArrayList();
        this.animators = new ArrayList();
        this.durationMs = 4000L;
    }

    // Fills the bar at the given index over the duration and resets all other bars at once
    public final void animateProgress(int index) {
        int i = 0;
        for (Object obj : this.progressBars) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ProgressBar progressBar = (ProgressBar) obj;
            // Example: index 1 with three bars animates bar 1 from 0 to 1000 over 4000 ms, while
            // bars 0 and 2 drop from their current progress to 0 at once.
            ObjectAnimator animator = (i == index) ?
                    ObjectAnimator.ofInt(progressBar, "progress", 0, 1000).setDuration(this.durationMs) :
                    ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), 0).setDuration(0L);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
            this.animators.add(animator);
            i = i2;
        }
    }

    // Fills the current page's bar, then the timer turns to the next page
    public final void startProgress() {
        if (progressHandler == null) {
            progressHandler = new Handler(android.os.Looper.getMainLooper());
        }
        // Removing the previous timer keeps a restart from leaving an older timer pending
        // alongside the new one.
        if (timer != null) {
            progressHandler.removeCallbacks(timer);
        }
        running = true;
        cancelAnimations();
        animateProgress(binding.viewPager.getCurrentItem());
        timer = new CountdownTimer(this);
        // The delay equals the fill time, so the current bar has just reached 1000 when the timer
        // runs.
        progressHandler.postDelayed(timer, durationMs);
    }

    public PopularItemListener getListener() {
        return listener;
    }

    /**
     * Cancels every recorded animator and empties the list, so it does not grow across runs.
     */
    public final void cancelAnimations() {
        Iterator it = this.animators.iterator();
        while (it.hasNext()) {
            ((ObjectAnimator) it.next()).cancel();
        }
        this.animators.clear();
    }
}
