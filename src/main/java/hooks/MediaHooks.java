package hooks;

import android.graphics.Bitmap;

/** Where bitmaps come from and go back to. */
public interface MediaHooks {
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    Bitmap allocateBitmap(int width, int height, Bitmap.Config config);

    void recycleBitmap(Bitmap bitmap);
}
