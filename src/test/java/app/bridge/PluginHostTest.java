/*
 * Exercises PluginHost built through further constructors. The areas covered are record encoding,
 * the shared instance and its worker pool, the settings URL, sending camera state objects,
 * filtering profiles by dynamic range, binding image analysis, an audio player method channel, an
 * event stream channel, location provider broadcasts, one-shot resumption, token results and a
 * creation context factory. A fake Messenger records each sent message and keeps handlers per
 * channel name, so tests can decode payloads and check registration. Robolectric supplies the
 * application context and the main looper.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.util.Range;
import android.util.Rational;
import androidx.camera.core.impl.*;
import androidx.camera.core.impl.V_2;
import auth.*;
import backend.CreationContextFactory;
import capture.*;
import channel.*;
import clock.Clock;
import common.EventRecord;
import continuations.Resumable;
import encoders.*;
import io.flutter.plugins.camerax.*;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import kotlin.jvm.internal.Ref.BooleanRef;
import loader.EngineLoader;
import messaging.ReplySink;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import outcome.Outcome;
import plugin.MethodResult;
import polling.PollTask;
import providers.ObjectProvider;
import resolution.ResolutionStrategy;
import settings.*;

@RunWith(RobolectricTestRunner.class)
public class PluginHostTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Each entry is channel, message and reply sink, in send order; buf(i) returns the i-th
     * payload.
     */
    final List<Object[]> sent = new ArrayList<>();
    final Map<String, MessageHandler> handlers = new HashMap<>();
    final Messenger messenger = new Messenger() {
        public void send(String c, ByteBuffer m, ReplySink r) { sent.add(new Object[]{c, m, r}); }
        // A null handler removes the channel, so unregistering can be checked by the map becoming
        // empty.
        public void setMessageHandler(String c, MessageHandler h) {
            if (h == null) handlers.remove(c); else handlers.put(c, h);
        }
    };

    static ByteBuffer text(String s) { return ByteBuffer.wrap(s.getBytes(StandardCharsets.UTF_8)); }
    /**
     * Decodes from the buffer's position to its limit as UTF-8.
     */
    static String str(Object b) { return StandardCharsets.UTF_8.decode((ByteBuffer) b).toString(); }
    ByteBuffer buf(int i) { return (ByteBuffer) sent.get(i)[1]; }

    /**
     * Idling the main looper lets registered receivers handle the broadcast before the test
     * asserts.
     */
    void broadcast() {
        ctx.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void encodesRecords() {
        PluginHost h = new PluginHost(7);
        // With no encoder registered for the record type, encoding throws. After registration, the
        // three added fields produce the expected bytes.
        assertThrows(EncodingException.class, () -> h.encodeValue(new EventRecord(3, 2)));
        h.registerEncoder(EventRecord.class, (ObjectEncoder<EventRecord>) (r, w) -> w.add(1, r.eventCode).add(2, r.eventTimeMs).add(3, new Object()));
        assertArrayEquals(new byte[]{8, 3, 16, 2, 26, 0}, h.encodeValue(new EventRecord(3, 2)));
    }

    @Test
    public void sharedInstance() throws Exception {
        // Clearing the static field forces getInstance to build a new instance, and later calls
        // return that same one. The pool in tertiary is the one given to the loader in primary,
        // and its first thread is named flutter-worker-0.
        PluginHost.sharedInstance = null;
        PluginHost h = PluginHost.getInstance();
        assertSame(h, PluginHost.getInstance());
        ExecutorService pool = (ExecutorService) h.tertiary;
        assertSame(pool, ((EngineLoader) h.primary).executor);
        assertEquals("flutter-worker-0", pool.submit(() -> Thread.currentThread().getName()).get());
    }

    @Test
    public void settingsUrl() throws Exception {
        PluginHost h = new PluginHost(new AppInfo("app1", new AndroidInfo("7", "1.2")), null);
        // The app id becomes a path segment, and the build and display versions become query
        // parameters.
        assertEquals("https://firebase-settings.crashlytics.com/spi/v2/platforms/android/gmp/app1/settings?build_version=7&display_version=1.2",
                PluginHost.buildSettingsUrl(h).toString());
    }

    @Test
    public void announcesCameraObjects() {
        ExposureState es = new ExposureState() {
            public Range<Integer> compensationRange() { return new Range<>(-2, 2); }
            // The step 1/4 is sent as the double 0.25.
            public Rational compensationStep() { return new Rational(1, 4); }
        };
        e0_2 m = new e0_2();
        m.a(0L, new A_2() {
            public ExposureState o() { return es; }
            public androidx.lifecycle.A_2 n() { return new androidx.lifecycle.A_2(); }
        });
        PluginHost h = new PluginHost(messenger, m, 3);
        Long id = h.sendExposureState(0L);
        // Repeat sends for the same object return the same id without sending again. Five send
        // calls across three objects therefore leave three messages.
        assertEquals(id, h.sendExposureState(0L));
        List<?> msg = (List<?>) y_2.g.decode(buf(0));
        C_2 r = (C_2) msg.get(1);
        assertEquals(Arrays.asList(id, -2L, 2L, 0.25), Arrays.asList(msg.get(0), r.a, r.b, msg.get(2)));
        Long zid = h.sendZoomState(0L);
        msg = (List<?>) y_2.i.decode(buf(1));
        assertEquals(zid, msg.get(0));
        assertEquals(J_2.ZOOM_STATE, ((K_2) msg.get(1)).a);
        Long cid = h.sendCamera2Info(0L);
        assertEquals(cid, h.sendCamera2Info(0L));
        // The camera2 info message carries only its id.
        assertEquals(Arrays.asList(cid), new BasicCodec().decode(buf(2)));
        assertEquals(3, sent.size());
    }

    @Test
    public void filtersProfilesByDynamicRange() {
        // asked counts profile lookups, and available sets what the provider's i answers.
        int[] asked = {0};
        boolean[] available = {false};
        U_2 p = new U_2() {
            public boolean i(int hash) { return available[0]; }
            public V_2 e(int hash) {
                asked[0]++;
                return androidx.camera.core.impl.e.e(30, 2, new ArrayList<>(), Arrays.asList(new f_2(0, 8), new f_2(1, 10), new f_2(0, 10)));
            }
        };
        PluginHost sdr = new PluginHost(p, new DynamicRange(1, 8));
        // getCameraInfo is empty until e has computed a result, and afterwards returns that same
        // cached object.
        assertNull(sdr.getCameraInfo(1));
        // While the provider reports unavailable, i answers false without any lookup.
        assertFalse(sdr.i(1));
        available[0] = true;
        V_2 v = sdr.e(1);
        // Of the three profiles the provider returns, the host built with DynamicRange(1, 8) keeps
        // one.
        assertEquals(Arrays.asList(1, 30), Arrays.asList(v.c().size(), v.d()));
        assertSame(v, sdr.getCameraInfo(1));
        PluginHost dv = new PluginHost(p, new DynamicRange(6, 10));
        assertFalse(dv.i(2));
        assertNull(dv.e(2));
        // Only two lookups in total: one for sdr.e, and a single shared one for dv.i and dv.e.
        assertEquals(2, asked[0]);
    }

    @Test
    public void bindsAnalysis() {
        e0_2 m = new e0_2();
        ResolutionStrategy rs = new ResolutionStrategy();
        Analyzer an = new Analyzer() {};
        m.a(5L, rs);
        m.a(6L, an);
        PluginHost h = new PluginHost(m, ctx, new ObjectProvider(null), 3);
        // Builds the ImageAnalysis stored under 1. Its config holds 30 and the resolution strategy
        // registered under 5.
        h.bindCameraConfig(1L, 30L, 5L);
        ImageAnalysis a = (ImageAnalysis) m.f(1L);
        assertEquals(30, a.config.values.get(a0_2.t));
        assertSame(rs, a.config.values.get(a0_2.A));
        h.setAnalyzer(1L, 6L);
        // setAnalyzer uses the context's main executor. resetCameraSession clears the analyzer and
        // reports INACTIVE. Without a context, setAnalyzer throws.
        assertSame(ctx.getMainExecutor(), a.analyzerBridge.executor);
        assertSame(an, a.analyzerBridge.analyzer);
        h.resetCameraSession(1L);
        assertNull(a.analyzerBridge.analyzer);
        assertEquals(UseCaseState.INACTIVE, a.reported);
        assertThrows(IllegalStateException.class, () -> new PluginHost(m, null, null, 3).setAnalyzer(1L, 6L));
    }

    @Test
    public void managesPlayers() {
        PluginHost h = new PluginHost(ctx, messenger);
        List<Object> out = new ArrayList<>();
        MethodResult r = new MethodResult() {
            public void success(Object o) { out.add(o); }
            public void error(String c, String msg, Object d) { out.add(c); }
            public void notImplemented() { out.add("none"); }
        };
        Map<String, Object> args = Collections.singletonMap("id", "p1");
        // init registers a method channel named "audio.methods." plus the player id.
        h.onMethodCall(new MethodCall("init", args), r);
        assertTrue(handlers.containsKey("audio.methods.p1"));
        h.onMethodCall(new MethodCall("init", args), r);
        h.onMethodCall(new MethodCall("disposePlayer", args), r);
        h.onMethodCall(new MethodCall("init", Collections.singletonMap("id", "p2")), r);
        h.onMethodCall(new MethodCall("disposeAllPlayers", null), r);
        assertTrue(handlers.isEmpty());
        h.onMethodCall(new MethodCall("seek", args), r);
        // Trace: init succeeds with null; a repeat init reports its error code; disposePlayer
        // returns an empty map; p2's init returns null; disposeAllPlayers returns an empty map and
        // unregisters every channel. An unknown method is not implemented.
        assertEquals(Arrays.asList(null, "Platform player p1 already exists", new HashMap<>(), null, new HashMap<>(), "none"), out);
    }

    @Test
    public void streamChannel() throws Exception {
        List<Object> calls = new ArrayList<>();
        PluginHost h = new PluginHost(messenger, "loc");
        h.setMessageHandler(new StreamHandler() {
            public void startLocationUpdates(Object a, EventSink s) {
                calls.add("start");
                s.success(5);
            }

            public void stopLocationUpdates() { calls.add("stop"); }
        });
        List<ByteBuffer> replies = new ArrayList<>();
        MessageHandler mh = handlers.get("loc");
        // listen starts updates, and the sink's success is sent as the first message "[5]". cancel
        // stops updates and its reply "[null]" is the second reply.
        mh.onMessage(text("{\"method\":\"listen\",\"args\":null}"), replies::add);
        mh.onMessage(text("{\"method\":\"cancel\"}"), replies::add);
        assertEquals(Arrays.asList("start", "stop"), calls);
        assertEquals("[5]", str(buf(0)));
        assertEquals("[null]", str(replies.get(1)));
        // A null handler unregisters the "loc" channel.
        h.setMessageHandler(null);
        assertTrue(handlers.isEmpty());
    }

    @Test
    public void providerChanges() {
        List<Object> events = new ArrayList<>();
        PluginHost h = new PluginHost(null, ctx, null, 3);
        h.startLocationUpdates(null, events::add);
        // Only the broadcast between start and stop yields an event. A host with no context
        // registers nothing, so the total is 1.
        broadcast();
        h.stopLocationUpdates();
        broadcast();
        new PluginHost(null, null, null, 3).startLocationUpdates(null, events::add);
        broadcast();
        assertEquals(1, events.size());
    }

    @Test
    public void resumesOnce() {
        PollTask poll = new PollTask();
        List<Object> resumed = new ArrayList<>();
        PluginHost h = new PluginHost(poll, new BooleanRef(), (Resumable) resumed::add, 3);
        // The first accept cancels the poll and resumes with an Outcome holding true. The second
        // accept does not resume again.
        h.accept(true);
        h.accept(false);
        assertTrue(poll.cancelled);
        assertEquals(1, resumed.size());
        assertEquals(true, ((Outcome) resumed.get(0)).value);
    }

    @Test
    public void tokenResult() {
        TokenResult t = new PluginHost("tok", 9L, ResponseCode.OK, 3).buildTokenResult();
        assertEquals(Arrays.asList("tok", 9L, ResponseCode.OK), Arrays.asList(t.token, t.tokenExpirationTimestamp, t.responseCode));
        // responseCode is also null here, yet only tokenExpirationTimestamp is named, so
        // responseCode is not required.
        Exception e = assertThrows(IllegalStateException.class, () -> new PluginHost("tok", null, null, 3).buildTokenResult());
        assertEquals("Missing required properties: tokenExpirationTimestamp", e.getMessage());
    }

    @Test
    public void creationContextFactory() {
        Clock wall = () -> 1;
        Clock mono = () -> 2;
        // get wraps each provider's value in a new factory every call, so two calls return
        // distinct objects.
        PluginHost h = new PluginHost(new ObjectProvider(ctx), new ObjectProvider(wall), new ObjectProvider(mono), 3);
        CreationContextFactory f = (CreationContextFactory) h.get();
        assertEquals(Arrays.asList(ctx, wall, mono), Arrays.asList(f.appContext, f.wallClock, f.monotonicClock));
        assertNotSame(f, h.get());
    }
}
