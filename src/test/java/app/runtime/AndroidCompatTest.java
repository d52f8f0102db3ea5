/*
 * Checks two AndroidCompat helpers under Robolectric. The first builds an
 * ActivityManager.TaskDescription from a colour and a label. The second switches an ImageDecoder
 * to software allocation from inside its header listener.
 */
package app.runtime;

import static org.junit.Assert.assertEquals;

import android.app.ActivityManager;
import android.graphics.ImageDecoder;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidCompatTest {
    @Test
    public void taskDescriptionCarriesLabelAndColour() {
        ActivityManager.TaskDescription description = AndroidCompat.createTaskDescription(0xFF112233, "Tasks");
        assertEquals("Tasks", description.getLabel());
        assertEquals(0xFF112233, description.getPrimaryColor());
    }

    @Test
    public void allocatorBecomesSoftware() throws Exception {
        ImageDecoder.Source source = ImageDecoder.createSource(ByteBuffer.wrap(new byte[] {1}));
        // The one-element array lets the lambda pass the allocator out. Its starting value of -1
        // makes the assertion fail if the listener never ran.
        int[] allocator = {-1};
        ImageDecoder.decodeBitmap(source, (decoder, info, src) -> {
            AndroidCompat.configureAllocator(decoder);
            allocator[0] = decoder.getAllocator();
        });
        assertEquals(ImageDecoder.ALLOCATOR_SOFTWARE, allocator[0]);
    }
}
