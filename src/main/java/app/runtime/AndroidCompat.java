/*
 * Static helpers that wrap two platform calls: one builds a recents task description from a label
 * and a color, the other sets an image decoder's allocator.
 */
package app.runtime;

import android.app.ActivityManager;
import android.graphics.ImageDecoder;

public abstract class AndroidCompat {
    public static ActivityManager.TaskDescription createTaskDescription(int color, String label) {
        return new ActivityManager.TaskDescription(label, 0, color);
    }

    public static void configureAllocator(ImageDecoder imageDecoder) {
        // Forces a software-backed bitmap.
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
