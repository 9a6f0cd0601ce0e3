package cache

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/** The Glide request options the screens apply. */
object CachePolicies {
    /** A full-size photo, kept in the disk cache. */
    @JvmField
    val PHOTO_POLICY: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
}
