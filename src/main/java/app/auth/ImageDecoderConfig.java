/*
 * Static helpers that set the allocator or memory-size policy on a given ImageDecoder, plus a type
 * check on a decoder source.
 */
package app.auth;

import android.graphics.ImageDecoder;

public abstract class ImageDecoderConfig {
    
    public static void useHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }
    
    /**
     * A source of any other type throws ClassCastException, while null passes the cast.
     */
    public static void consumeSource(Object source) {
        // Only checks that the object is an ImageDecoder.Source
        ImageDecoder.Source decoderSource = (ImageDecoder.Source) source;
    }
    
    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
    
    public static void useLowRamMemoryPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }
}
