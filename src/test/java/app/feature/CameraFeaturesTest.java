/*
 * Robolectric checks for camera feature-group resolution and CameraX helper wrappers. The shared
 * handler wraps a camera context that supports two combinations, and the resolution tests check
 * which optional features join the required ones. Other tests cover quirk lookup by class,
 * defaults of the stream-sharing config, an image-reader proxy, and completers that can be
 * attached only once.
 */
package app.feature;

import static android.os.Looper.getMainLooper;
import static androidx.camera.core.impl.UseCaseConfig.OPTION_CAPTURE_TYPE;
import static androidx.camera.core.impl.UseCaseConfigFactory.CaptureType.STREAM_SHARING;
import static androidx.camera.core.internal.TargetConfig.*;
import static app.channel.ChannelHandler.findMissingUseCase;
import static app.groups.UseCaseType.*;
import static app.types.FeatureType.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.view.Surface;
import androidx.camera.core.AndroidImageReaderProxy;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.SettableImageProxy;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.streamsharing.StreamSharing;
import app.bridge.TypedHolder;
import app.camera.CameraContext;
import app.channel.ChannelHandler;
import app.errors.NoBranchMatchedException;
import app.features.FeatureSource;
import app.futures.ChainedFuture;
import app.futures.ListedFuture;
import app.groups.FeatureGroup;
import app.model.FeatureGroupInput;
import app.usecases.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraFeaturesTest {
    /**
     * Each source is a lambda naming one feature type; lambdas compare by identity, so list
     * equality below depends on these exact fields.
     */
    FeatureSource hdr = () -> DYNAMIC_RANGE, fps = () -> FPS_RANGE, stab = () -> VIDEO_STABILIZATION, fmt = () -> IMAGE_FORMAT;
    /**
     * Supported combinations: preview with HDR and stabilization, and preview with frame-rate
     * range and stabilization.
     */
    ChannelHandler camera = new ChannelHandler(new CameraContext(List.of(Set.of(PREVIEW, hdr, stab), Set.of(PREVIEW, fps, stab))), 0);

    static class A implements Quirk {}
    static class B extends A {}
    static class C implements Quirk {}

    /**
     * Sends the required set with a single use case and the optional sources in priority order.
     */
    FeatureResolutionResult resolve(Set<?> required, CameraUseCase useCase, FeatureSource... optional) {
        return camera.resolveFeatureGroup(new FeatureGroupInput(required, List.of(useCase)), new ArrayList<>(List.of(optional)), 0, List.of());
    }

    static List<?> group(FeatureResolutionResult r) {
        // Valid only for a successful resolution; any other result fails the cast.
        return new ArrayList<>(((FeatureGroup) ((SupportedFeature) r).resolvedFeatureGroup).features);
    }

    @Test
    public void missingUseCase() {
        // Image format is satisfied by still capture, and frame-rate range by video capture.
        assertNull(findMissingUseCase(fmt, List.of(new StillCaptureUseCase())));
        assertNull(findMissingUseCase(fps, List.of(new CameraUseCase(VIDEO_CAPTURE))));
        // With only preview present, image format reports IMAGE_CAPTURE as missing.
        assertEquals(new UseCaseMissing("IMAGE_CAPTURE", fmt), findMissingUseCase(fmt, List.of(new PreviewUseCase())));
        // Frame-rate range with no use cases names both use cases that would satisfy it.
        assertEquals("PREVIEW or VIDEO_CAPTURE", findMissingUseCase(fps, List.of()).requiredUseCases);
        // A feature type with no branch throws NoBranchMatchedException.
        assertThrows(NoBranchMatchedException.class, () -> findMissingUseCase(() -> OTHER, List.of()));
    }

    @Test
    public void resolvePicksHighestPriority() {
        // HDR is first in priority and fits a supported set, so it joins stabilization. After
        // that, frame-rate range is left out because no set holds all three.
        assertEquals(List.of(stab, hdr), group(resolve(Set.of(stab), new PreviewUseCase(), hdr, fps)));
        // Image format appears in no supported set, so the next option, frame-rate range, is
        // taken.
        assertEquals(List.of(stab, fps), group(resolve(Set.of(stab), new PreviewUseCase(), fmt, fps)));
    }

    @Test
    public void resolveFailsWhenRequiredUnsupported() {
        // No set holds both HDR and frame-rate range, and still capture appears in neither set, so
        // both give UnspecifiedFeature.
        assertSame(UnspecifiedFeature.INSTANCE, resolve(Set.of(hdr, fps), new PreviewUseCase()));
        assertSame(UnspecifiedFeature.INSTANCE, resolve(Set.of(stab), new StillCaptureUseCase(), hdr));
    }

    @Test
    public void quirks() {
        A a = new A();
        B b = new B();
        TypedHolder h = new TypedHolder(List.of(a, b));
        // Lookup by class matches the exact class: A finds a, and the Quirk interface finds
        // nothing.
        assertSame(a, h.findByClass(A.class));
        assertNull(h.findByClass(Quirk.class));
        // Filtering matches subclasses too, so b is returned with a.
        assertEquals(List.of(a, b), h.filterByClass(A.class));
        assertTrue(h.containsClass(B.class));
        assertFalse(h.containsClass(C.class));
        // Simple names are joined with " | " in list order.
        assertEquals("A | B", TypedHolder.joinSimpleNames(h));
    }

    @Test
    public void streamSharingConfig() {
        MutableOptionsBundle o = new MutableOptionsBundle();
        TypedHolder h = new TypedHolder(o);
        assertSame(o, h.getMutableConfig());
        // Reading the config fills in defaults: target class StreamSharing, capture type
        // STREAM_SHARING, and a name made of the canonical class name plus "-".
        UseCaseConfig<?> c = h.getUseCaseConfig();
        assertEquals(StreamSharing.class, c.retrieveOption(OPTION_TARGET_CLASS, null));
        assertEquals(STREAM_SHARING, c.retrieveOption(OPTION_CAPTURE_TYPE, null));
        assertTrue(c.retrieveOption(OPTION_TARGET_NAME, null).startsWith(StreamSharing.class.getCanonicalName() + "-"));
        // A target name that is already set is kept instead of the generated one.
        o.insertOption(OPTION_TARGET_NAME, "n");
        assertEquals("n", new TypedHolder(o).getUseCaseConfig().retrieveOption(OPTION_TARGET_NAME, null));
        MutableOptionsBundle f = new MutableOptionsBundle();
        f.insertOption(OPTION_TARGET_CLASS, String.class);
        // A target class other than StreamSharing is rejected at construction.
        assertThrows(IllegalArgumentException.class, () -> new TypedHolder(f));
    }

    @Test
    public void imageReader() {
        // The reader is 4x3 RGBA with at most two images, and its getters report those values
        // back.
        TypedHolder h = new TypedHolder(new AndroidImageReaderProxy(ImageReader.newInstance(4, 3, PixelFormat.RGBA_8888, 2)), 0);
        assertEquals(List.of(4, 3, PixelFormat.RGBA_8888, 2), List.of(h.getWidth(), h.getHeight(), h.getImageFormat(), h.getMaxImages()));
        List<Object> got = new ArrayList<>();
        // Runnable::run calls the listener directly once the main looper delivers the
        // image-available signal.
        h.setOnImageAvailableListener(got::add, Runnable::run);
        Surface s = h.getSurface();
        // Posting one drawn frame to the surface makes an image available, and the listener
        // receives the wrapper itself.
        s.unlockCanvasAndPost(s.lockCanvas(null));
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of(h), got);
        // The acquired image comes back wrapped as SettableImageProxy, with the reader's size and
        // a positive timestamp.
        ImageProxy i = h.acquireNextImage();
        assertTrue(i instanceof SettableImageProxy);
        assertEquals(List.of(4, 3), List.of(i.getWidth(), i.getHeight()));
        assertTrue(i.getImageInfo().getTimestamp() > 0);
        // A null image wraps to null.
        assertNull(TypedHolder.wrapImage(null));
    }

    @Test
    public void completerAttachesOnce() throws Exception {
        // Kinds 14 and 15 pair the holder with each future type in turn.
        for (int k = 14; k < 16; k++) {
            ChainedFuture f = k == 14 ? new ChainedFuture() : new ListedFuture();
            TypedHolder h = new TypedHolder(f, k);
            // The future's completer is already attached, so attaching it again throws; setting it
            // afterwards still resolves the future to "x".
            assertEquals("The result can only set once!", assertThrows(IllegalStateException.class, () -> h.attachCompleter(f.completer)).getMessage());
            f.completer.set("x");
            assertEquals("x", f.future.get());
        }
    }
}
