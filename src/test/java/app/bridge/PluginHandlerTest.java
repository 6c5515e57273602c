/*
 * Robolectric tests of PluginHandler's messaging, callback and platform roles, run against fakes.
 * One fake Messenger keeps handlers by channel name and collects outgoing messages. Dynamic
 * proxies log each call's method name and arguments in order. Posted work is checked before and
 * after idleMainLooper, showing that nothing arrives until the looper runs.
 */
package app.bridge;

import static org.junit.Assert.*;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.*;
import android.content.Context;
import android.content.pm.*;
import android.os.*;
import android.util.Pair;
import android.view.View;
import camera.ProcessingException;
import channel.*;
import channel.Messenger;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import drm.DrmEventListener;
import embedding.ChannelSink;
import host.HostApi;
import imaging.SaveResult;
import io.flutter.plugins.camerax.V_2;
import java.io.*;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.*;
import layout.BoundsCallback;
import media.MediaData;
import mediautil.SystemHandler;
import messaging.ReplySink;
import messenger.Channel;
import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import playback.*;
import res.IconResource;
import source.*;
import status.ResultStatus;
import store.Resource;
import support.NotificationOptions;
import work.ResultSetter;

@RunWith(RobolectricTestRunner.class)
public class PluginHandlerTest {
    Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Filled by the fake messenger. A null handler is stored as null, so get then returns null.
     */
    Map<String, MessageHandler> handlers = new HashMap<>();
    List<ByteBuffer> sent = new ArrayList<>();
    List<ByteBuffer> replies = new ArrayList<>();
    /**
     * Each entry is {method name, argument array} from a recorder proxy, in call order.
     */
    List<Object[]> calls = new ArrayList<>();
    Handler main = new Handler(Looper.getMainLooper());
    Messenger messenger = new Messenger() {
        public void send(String n, ByteBuffer m, ReplySink r) { sent.add(m); }
        public void setMessageHandler(String n, MessageHandler h) { handlers.put(n, h); }
    };

    /**
     * The proxy returns the Boolean from calls.add, so it only suits interfaces whose methods
     * return void or boolean.
     */
    Object recorder(Class<?>... types) {
        return Proxy.newProxyInstance(getClass().getClassLoader(), types,
                (p, m, a) -> calls.add(new Object[] {m.getName(), a}));
    }

    Object[] args(int i) {
        return (Object[]) calls.get(i)[1];
    }

    /**
     * Delivers a message to the registered handler as if from the channel, with replies, null ones
     * included, appended to replies. An unregistered name throws NullPointerException.
     */
    void send(String name, ByteBuffer m) throws Exception {
        handlers.get(name).onMessage(m, replies::add);
    }

    /**
     * Encodes a method call the way Flutter's standard codec does: string type byte 7, a one-byte
     * length, the UTF-8 name, then 0 for null arguments. The one-byte length only suits short
     * names.
     */
    static ByteBuffer call(String method) {
        byte[] b = method.getBytes(UTF_8);
        return ByteBuffer.allocate(b.length + 3).put((byte) 7).put((byte) b.length).put(b).put((byte) 0).flip();
    }

    static ByteBuffer json(String s) {
        return ByteBuffer.wrap(s.getBytes(UTF_8));
    }

    static String text(ByteBuffer b) {
        return UTF_8.decode(b).toString();
    }

    /**
     * Each backend:<class> metadata key maps the comma-separated names in its value to that class,
     * so "cct" and "x" both resolve. A class that cannot be loaded yields null, as does an
     * unlisted name.
     */
    @Test
    public void backendFactory() {
        ServiceInfo info = new ServiceInfo();
        info.packageName = ctx.getPackageName();
        info.name = TransportBackendDiscovery.class.getName();
        Bundle m = info.metaData = new Bundle();
        m.putString("backend:" + CctBackendFactory.class.getName(), "cct, x");
        m.putString("backend:no.Such", "gone");
        shadowOf(ctx.getPackageManager()).addOrUpdateService(info);
        PluginHandler h = new PluginHandler(ctx);
        assertNotNull(h.getBackendFactory("cct"));
        assertNotNull(h.getBackendFactory("x"));
        assertNull(h.getBackendFactory("gone"));
        assertNull(h.getBackendFactory("other"));
    }

    /**
     * Events for window 2 reach the listener as window 7 (2 plus firstWindowIndex 5), with period
     * uid Pair(holder.uid, "p"). They are posted to the main handler, so none arrive before
     * idling.
     */
    @Test
    public void sourceEvents() {
        SourceHolder holder = new SourceHolder();
        holder.firstWindowIndex = 5;
        holder.activePeriodIds.add(new MediaPeriodId("p", 7));
        PluginHandler h = new PluginHandler(4, holder, new SourceList(new SystemHandler(main),
                recorder(SourceEventListener.class, DrmEventListener.class)), false);
        MediaPeriodId id = new MediaPeriodId("p", 7);
        LoadInfo load = new LoadInfo();
        MediaData data = new MediaData();
        IOException err = new IOException();
        h.onLoadStarted(2, id, load, data);
        h.onLoadCompleted(2, id, load, data);
        h.onLoadCanceled(2, id, load, data);
        h.onLoadError(2, id, load, data, err, true);
        h.onUpstreamDiscarded(2, id, data);
        h.onDownstreamFormatChanged(2, id, data);
        h.onDrmSessionAcquired(2, id, 3);
        h.onDrmKeysLoaded(2, id);
        h.onDrmSessionManagerError(2, id, err);
        h.onDrmKeysRestored(2, id);
        h.onDrmKeysRemoved(2, id);
        h.onDrmSessionReleased(2, id);
        // Period 8 is not among the holder's active ids, so this event is dropped: 13 calls
        // arrive, not 14.
        h.onDrmKeysLoaded(2, new MediaPeriodId("p", 8));
        // A null period id is forwarded as null, with window 1 + 5 = 6, giving the last call.
        h.onDrmKeysRemoved(1, null);
        assertTrue(calls.isEmpty());
        idleMainLooper();
        String names = "";
        for (int i = 0; i < 12; i++) {
            names += calls.get(i)[0] + " ";
            assertEquals(7, args(i)[0]);
            assertEquals(Pair.create(holder.uid, "p"), ((MediaPeriodId) args(i)[1]).periodUid);
        }
        assertEquals("onLoadStarted onLoadCompleted onLoadCanceled onLoadError onUpstreamDiscarded onDownstreamFormatChanged"
                + " onDrmSessionAcquired onDrmKeysLoaded onDrmSessionManagerError onDrmKeysRestored onDrmKeysRemoved"
                + " onDrmSessionReleased ", names);
        assertArrayEquals(new Object[] {7, args(3)[1], load, data, err, true}, args(3));
        assertArrayEquals(new Object[] {6, null}, args(12));
    }

    /**
     * Kind 1 reports a saved image as the file's absolute path and forwards the error unchanged.
     */
    @Test
    public void imageSaved() {
        File file = new File("img.jpg");
        PluginHandler h = new PluginHandler(1, recorder(V_2.class), file, false);
        ProcessingException e = new ProcessingException("m", null);
        h.onImageSaved(new SaveResult());
        h.onError(e);
        assertArrayEquals(new Object[] {file.getAbsolutePath()}, args(0));
        assertArrayEquals(new Object[] {e}, args(1));
    }

    /**
     * Kind 5 posts to the main handler. Code 0 sends the value as a success envelope; any other
     * code sends an error envelope with "Error code N" and null details.
     */
    @Test
    public void postResult() {
        ChannelSink sink = new ChannelSink(new Channel(messenger, "s", JsonCodec.INSTANCE, null));
        PluginHandler h = new PluginHandler(5, sink, main, false);
        h.postResult(new ResultStatus(0, "v"));
        h.postResult(new ResultStatus(3, null));
        assertTrue(sent.isEmpty());
        idleMainLooper();
        assertEquals("[\"v\"]", text(sent.get(0)));
        assertEquals("[\"error\",\"Error code 3\",null]", text(sent.get(1)));
    }

    /**
     * Kind 6 answers getDeviceInfo with a JSON map of build and device facts. The feature list
     * skips the FeatureInfo with no name, leaving only f.x. Other methods get a null reply,
     * Flutter's not-implemented answer.
     */
    @Test
    public void deviceInfo() throws Exception {
        PackageManager pm = ctx.getPackageManager();
        FeatureInfo f = new FeatureInfo();
        f.name = "f.x";
        shadowOf(pm).addSystemAvailableFeature(f);
        shadowOf(pm).addSystemAvailableFeature(new FeatureInfo());
        ActivityManager am = ctx.getSystemService(ActivityManager.class);
        shadowOf(am).setIsLowRamDevice(true);
        Channel channel = new Channel(messenger, "info", JsonCodec.INSTANCE, null);
        channel.setHandler(new PluginHandler(6, pm, am, false));
        send("info", json("{\"method\":\"getDeviceInfo\"}"));
        send("info", json("{\"method\":\"x\",\"args\":[{}]}"));
        JSONObject info = new JSONArray(text(replies.get(0))).getJSONObject(0);
        assertEquals(Build.BOARD, info.getString("board"));
        assertTrue(info.getBoolean("isLowRamDevice"));
        assertEquals("[\"f.x\"]", info.getJSONArray("systemFeatures").toString());
        assertNull(replies.get(1));
        // Setting a null handler unregisters the channel from the messenger.
        channel.setHandler(null);
        assertNull(handlers.get("info"));
    }

    /**
     * The three constructors register on flutter/localization, flutter/processtext and k21, and
     * unknown methods get null replies on each. getDeviceInfo on processtext yields an error
     * envelope, first byte 1, whose text mentions NullPointerException.
     */
    @Test
    public void channelHandlers() throws Exception {
        new PluginHandler(messenger);
        new PluginHandler(messenger, ctx.getPackageManager());
        new PluginHandler(new HostApi(), new ChannelSink(new Channel(messenger, "k21", StandardCodec.INSTANCE, null)));
        send("flutter/localization", json("{\"method\":\"x\"}"));
        send("flutter/processtext", call("x"));
        send("k21", call("x"));
        assertEquals(Arrays.asList(null, null, null), replies);
        send("flutter/processtext", call("getDeviceInfo"));
        String error = text(replies.get(3));
        assertEquals(1, error.charAt(0));
        assertTrue(error.contains("NullPointerException"));
    }

    /**
     * Building the handler posts nothing. showNotification posts under id 75415 with the options'
     * title, color and ongoing flag.
     */
    @Test
    public void notification() {
        NotificationOptions o = new NotificationOptions();
        o.icon = new IconResource("none", "drawable");
        o.title = "T";
        o.ongoing = true;
        o.color = 0xFF112233;
        PluginHandler h = new PluginHandler(ctx, o);
        NotificationManager nm = ctx.getSystemService(NotificationManager.class);
        assertEquals(0, shadowOf(nm).size());
        h.showNotification(o, true);
        Notification n = shadowOf(nm).getNotification(75415);
        assertEquals("T", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(0xFF112233, n.color);
        assertEquals(Notification.FLAG_ONGOING_EVENT, n.flags & Notification.FLAG_ONGOING_EVENT);
    }

    /**
     * Kind 9 returns the resource it was built with, rejects replacement with
     * IllegalStateException, and on release sets the setter's value to null.
     */
    @Test
    public void resourceHolder() {
        Resource r = new Resource();
        ResultSetter setter = new ResultSetter();
        setter.set("x");
        PluginHandler h = new PluginHandler(9, r, setter, false);
        assertSame(r, h.getResource());
        assertThrows(IllegalStateException.class, () -> h.setResource(r));
        h.release();
        assertNull(setter.value);
    }

    /**
     * The parent spans 0..100 and the children -10..20, 10..50, 60..90 and 90..120, so only
     * children 1 and 2 lie fully inside.
     */
    @Test
    public void bounds() {
        int[][] b = {{-10, 20}, {10, 50}, {60, 90}, {90, 120}};
        List<View> views = new ArrayList<>();
        for (int[] x : b) views.add(new View(ctx));
        PluginHandler h = new PluginHandler(new BoundsCallback() {
            public int parentStart() { return 0; }
            public int parentEnd() { return 100; }
            public View childAt(int i) { return views.get(i); }
            public int childStart(View v) { return b[views.indexOf(v)][0]; }
            public int childEnd(View v) { return b[views.indexOf(v)][1]; }
        });
        // 24579 is 0x6003. Group 0 = 3 means start is greater than or equal to the parent start,
        // and group 3 = 6 means end is equal to or less than the parent end, so the child is fully
        // inside.
        int full = 24579;
        // 320 is 0x140. Group 1 = 4 means start is before the parent end, and group 2 = 1 means
        // end is after the parent start, so the child overlaps; all four children do.
        int partial = 320;
        // Scanning up from 0, child 0 only overlaps, and child 1 is the first fully inside, so it
        // is returned.
        assertSame(views.get(1), h.findViewWithinBounds(0, 4, full, partial));
        // Per the assert, with preferred flags 0 only overlaps count and the last match scanned
        // wins, child 3.
        assertSame(views.get(3), h.findViewWithinBounds(0, 4, 0, partial));
        // Scanning down from 3, child 3 ends past 100, so child 2 is the first fully inside.
        assertSame(views.get(2), h.findViewWithinBounds(3, -1, full, partial));
        // Scanning down with preferred flags 0, the last overlap found is child 0.
        assertSame(views.get(0), h.findViewWithinBounds(3, -1, 0, partial));
    }
}
