/*
 * Exercises support types used by the webview pigeon code. These are list and set defaults built
 * from size and get or an iterator, context composition by key, shared singletons, Parcel round
 * trips, registrar encoders and the WebChromeClient channel handlers. The last test drives the
 * handlers through a DartExecutor with send(), and returns() reads back the five boolean results
 * the client reports.
 */
package webview.pigeon;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static webview.pigeon.ContextElementsKt.*;

import android.os.Parcel;
import android.webkit.WebChromeClient;
import contexts.*;
import encoding.ObjectEncoder;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import providers.CodecProvider;
import proxyapi.ProxyApiRegistrar;
import webviewclient.InstanceRegistry;

@RunWith(RobolectricTestRunner.class)
public class PigeonTest {
    /**
     * Builds an ImmutableList from only size and get, so every other List method exercised here
     * comes from the interface's defaults.
     */
    static ImmutableList il(Object... a) {
        return new ImmutableList() {
            public int size() { return a.length; }
            public Object get(int i) { return a[i]; }
        };
    }

    static void oob(String message, Runnable r) {
        assertEquals(message, assertThrows(IndexOutOfBoundsException.class, r::run).getMessage());
    }

    @Test
    public void immutableList() {
        ImmutableList l = il(1, 2, 3, 2);
        assertTrue(l.contains(3));
        assertFalse(l.contains(null) || l.contains(9));
        assertEquals(asList(1, 3, -1, -1), asList(l.indexOf(2), l.lastIndexOf(2), l.indexOf(null), l.lastIndexOf(null)));
        Object[] a = new Object[6];
        // copyInto writes from offset 1 and returns the next free index, 1 + 4 = 5.
        assertEquals(5, l.copyInto(1, a));
        assertArrayEquals(new Object[] {null, 1, 2, 3, 2, null}, a);
        assertTrue(l.equals(asList(1, 2, 3, 2)) && l.equals(new LinkedList<>(asList(1, 2, 3, 2))));
        assertFalse(l.equals(asList(1, 2, 3, 3)) || l.equals(new LinkedList<>(asList(1, 2, 3, 3))) || l.equals(new LinkedList<>(asList(1, 2, 3))));
        assertEquals(asList(1, 2, 3, 2).hashCode(), l.hashCode());
        // A full-range subList returns the list itself and an empty range returns the shared
        // EMPTY. Other ranges give an ImmutableSubList bounded to that range.
        assertSame(l, l.subList(0, 4));
        assertSame(EmptyImmutableList.EMPTY, l.subList(2, 2));
        ImmutableList s = l.subList(1, 3);
        assertTrue(s instanceof ImmutableSubList && s.equals(asList(2, 3)));
        assertThrows(IndexOutOfBoundsException.class, () -> s.get(2));
        assertSame(ImmutableList.EMPTY_ITERATOR, il().listIterator());
        // An iterator started at the size has no next element and steps back to the last element.
        ListIterator it = l.listIterator(4);
        assertFalse(it.hasNext());
        assertEquals(2, it.previous());
        oob("index (5) must not be greater than size (4)", () -> l.listIterator(5));
        oob("end index (5) must not be greater than size (4)", () -> l.subList(1, 5));
        oob("end index (1) must not be less than start index (2)", () -> l.subList(2, 1));
        for (Runnable r : new Runnable[] {() -> l.add(0), () -> l.add(0, 1), () -> l.set(0, 1), () -> l.remove(0),
                () -> l.addAll(0, asList(1)), it::remove})
            assertThrows(UnsupportedOperationException.class, r::run);
    }

    @Test
    public void emptyListLoadedFirst() throws Exception {
        // A loader with no parent reads the compiled classes afresh, so EmptyImmutableList is the
        // first class initialised there. Its EMPTY list must still give a working empty iterator.
        ClassLoader c = new URLClassLoader(new URL[] {new File("target/classes").toURI().toURL()}, null);
        ListIterator it = ((List) c.loadClass(EmptyImmutableList.class.getName()).getField("EMPTY").get(null)).listIterator();
        assertFalse(it.hasNext() || it.hasPrevious());
    }

    @Test
    public void immutableSet() {
        Set h = new HashSet<>(asList("a", "b", 3));
        ImmutableSet s = new ImmutableSet() {
            public int size() { return h.size(); }
            public Iterator iterator() { return h.iterator(); }
        };
        // Equality follows set contents. A smaller set, a set with a different member and a list
        // with the same members are all unequal.
        assertEquals(s, new HashSet<>(h));
        assertEquals(new HashSet<>(h).hashCode(), s.hashCode());
        assertFalse(s.equals(Set.of("a", "b")) || s.equals(Set.of("a", "b", 4)) || s.equals(asList("a", "b", 3)));
    }

    @Test
    public void contexts() {
        ContextKey k = new ContextKey() {}, j = new ContextKey() {};
        ContextElement a = () -> k, a2 = () -> k, b = () -> j;
        // Combining with an element of the same key replaces it, so plus(a, a2) is a2. Different
        // keys build a CombinedContext with the older element on the left. In plus(a2, c), a
        // replaces a2 and b follows, so d has c's layout.
        assertSame(a, getElement(a, k));
        assertNull(getElement(a, j));
        assertTrue(minusKey(a, k) == EmptyContext.INSTANCE && minusKey(a, j) == a);
        assertTrue(plus(a, EmptyContext.INSTANCE) == a && plus(a, a2) == a2);
        CombinedContext c = (CombinedContext) plus(a, b), d = (CombinedContext) plus(a2, c);
        assertTrue(c.left == a && c.element == b && d.left == a && d.element == b);
        assertTrue(c.minusKey(k) == b && c.minusKey(j) == a);
        assertThrows(NullPointerException.class, () -> plus(a, null));
    }

    @Test
    public void singletons() throws Exception {
        // Each getter is first called on another thread, then twice here, and every call must
        // return the same instance.
        for (Callable<?> c : List.<Callable<?>>of(SingletonProvider::getSharedExecutor, SingletonProvider::getSharedDispatcher,
                SingletonProvider::getSharedScheduler, SingletonProvider::getMainHandler)) {
            FutureTask<?> f = new FutureTask<>(c);
            new Thread(f).start();
            assertSame(f.get(), c.call());
            assertSame(c.call(), c.call());
        }
        Thread[] ran = {null};
        // The main handler posts rather than running inline. Nothing runs until the looper idles,
        // and then it runs on the main thread.
        SingletonProvider.getMainHandler().execute(() -> ran[0] = Thread.currentThread());
        assertNull(ran[0]);
        shadowOf(getMainLooper()).idle();
        assertSame(getMainLooper().getThread(), ran[0]);
    }

    @Test
    public void parcelRoundTrip() {
        ParcelableResponse r = new ParcelableResponse();
        r.firstString = "1";
        r.secondString = "2";
        r.thirdString = "3";
        r.fourthString = "4";
        r.fifthString = "5";
        r.firstParcelable = new ParcelableData("6");
        r.secondParcelable = new ParcelableData("7");
        Parcel p = Parcel.obtain();
        // Two responses go into one parcel, the second with a string and a parcelable set to null.
        // Reading both back in order checks that nulls keep later fields aligned, since
        // fifthString still reads "5".
        r.writeToParcel(p, 0);
        r.secondString = null;
        r.firstParcelable = null;
        r.writeToParcel(p, 0);
        p.setDataPosition(0);
        ParcelableResponse b = ParcelableResponse.CREATOR.createFromParcel(p), e = ParcelableResponse.CREATOR.createFromParcel(p);
        assertEquals(asList("1", "2", "3", "4", "5", "6", "7"), asList(b.firstString, b.secondString, b.thirdString,
                b.fourthString, b.fifthString, b.firstParcelable.value, b.secondParcelable.value));
        assertTrue(e.secondString == null && e.firstParcelable == null && e.fifthString.equals("5"));
    }

    @Test
    public void encodersLoadAndFail() {
        for (ObjectEncoder e : new ObjectEncoder[] {PigeonRegistrar1.INSTANCE, PigeonRegistrar2.INSTANCE, PigeonRegistrar3.INSTANCE,
                PigeonRegistrar4.INSTANCE, PigeonRegistrar5.INSTANCE, PigeonRegistrar6.INSTANCE, PigeonRegistrar7.INSTANCE})
            assertEquals("Cannot encode java.lang.Long", assertThrows(RuntimeException.class, () -> e.encode(1L, null)).getMessage());
    }

    static final String N = "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.", S = "setSynchronousReturnValueForOn";
    static final String[] OPS = {"pigeon_defaultConstructor", S + "ShowFileChooser", S + "ConsoleMessage", S + "JsAlert", S + "JsConfirm", S + "JsPrompt"};

    /**
     * got keeps "none" only if no reply callback ran before send returned. A channel without a
     * handler replies with null.
     */
    static Object send(DartExecutor x, MessageCodec c, String name, Object message) {
        Object[] got = {"none"};
        x.send(N + name, c.encodeMessage(message), a -> got[0] = c.decodeMessage(a));
        return got[0];
    }

    static List<Boolean> returns(WebChromeClient w) {
        return asList(w.onShowFileChooser(null, null, null), w.onConsoleMessage(null), w.onJsAlert(null, null, null, null),
                w.onJsConfirm(null, null, null, null), w.onJsPrompt(null, null, null, null, null));
    }

    @Test
    public void chromeClientChannels() {
        DartExecutor x = new DartExecutor();
        InstanceRegistry reg = new InstanceRegistry();
        CodecProvider c = new CodecProvider(reg);
        ChromeClientChannels.setUp(x, new ProxyApiRegistrar(reg, c));
        // The default constructor with id 5 creates a WebChromeClient stored under 5, and every
        // callback then returns false.
        assertEquals(singletonList(null), send(x, c, OPS[0], List.of(5L)));
        WebChromeClient w = (WebChromeClient) reg.getInstance(5);
        Boolean[] want = {false, false, false, false, false};
        assertEquals(asList(want), returns(w));
        // OPS[i] sets the return value of callback i − 1, so each step flips exactly one more
        // entry of want to true.
        for (int i = 1; i < 6; i++) {
            assertEquals(singletonList(null), send(x, c, OPS[i], List.of(w, true)));
            want[i - 1] = true;
            assertEquals(asList(want), returns(w));
        }
        // Omitting the boolean argument yields a three-element error reply whose first element is
        // the exception's class name.
        List<?> error = (List<?>) send(x, c, OPS[3], List.of(w));
        assertEquals(asList("IndexOutOfBoundsException", 3), asList(error.get(0), error.size()));
        // A null registrar removes every handler, so each channel answers with null.
        ChromeClientChannels.setUp(x, null);
        for (String op : OPS)
            assertNull(send(x, c, op, List.of(6L)));
        // With no codec given, calls encoded with StandardMessageCodec still create instance 6.
        ChromeClientChannels.setUp(x, new ProxyApiRegistrar(reg, null));
        assertEquals(singletonList(null), send(x, StandardMessageCodec.INSTANCE, OPS[0], List.of(6L)));
        assertTrue(reg.getInstance(6) instanceof WebChromeClient);
    }
}
