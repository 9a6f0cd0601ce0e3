package loader;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** Glide's RequestListener in its short form: the picture is ready, or it could not be loaded; Glide still shows it. */
public interface LoadListener extends RequestListener<Drawable> {
    void onResourceReady(Object resource);

    void onLoadFailed();

    @Override
    default boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        onResourceReady((Object) resource);
        return false;
    }

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        onLoadFailed();
        return false;
    }
}
