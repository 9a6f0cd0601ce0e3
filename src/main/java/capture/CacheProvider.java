package capture;

import android.media.CamcorderProfile;

import java.io.File;

import media.MediaItem;

/** Camera recording profiles, and the cached file of a media item. */
public interface CacheProvider {
    CamcorderProfile getCamcorderProfile(int cameraId, int quality);

    boolean supportsProfile(int cameraId, int quality);

    File getCacheFile(MediaItem item);
}
