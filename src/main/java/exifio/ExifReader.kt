package exifio

/** Reads an image's EXIF tags (androidx ExifInterface). */
typealias ExifReader = androidx.exifinterface.media.ExifInterface
