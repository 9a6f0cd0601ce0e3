/*
 * Glide target that puts the loaded bitmap into the image field of the SliderContentActivity it
 * was built with.
 */
package lanvovan.melravo.activity.menu_beranda.beranda;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public final class SliderImageTarget extends CustomTarget {
    public final SliderContentActivity activity;

    public SliderImageTarget(SliderContentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // The cast holds because the request uses asBitmap.
        Bitmap bitmap = (Bitmap)resource;
        activity.image.setImageBitmap(bitmap);
    }
}
