/*
 * Robolectric tests of PluginHandler roles picked by constructor: value snapshots, future
 * listeners, transport-stream program association, surface setup, live-data observation,
 * output-factory wrapping and camera controls. Each test builds a fresh handler and checks only
 * its visible effects, so no state is shared between tests. Camera tests pass numeric ids to
 * handler calls, and those ids must match the ones the test uses with its e0_2 object.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.util.Size;

import androidx.camera.core.impl.A_2;
import androidx.camera.core.impl.m0_2;
import androidx.camera.core.impl.z_2;
import androidx.lifecycle.MutableLiveData;

import async.PendingResult;
import base.BaseOutputFactory;
import camera.FocusPoint;
import camera.OperationResult;
import camera.SurfaceRequest;
import camera2.CameraControlImpl;
import capture.ExposureState;
import collect.ItemCollection;
import concurrent.Completer;
import display.DisplayProvider;
import encoder.RecordingSession;
import exec.CameraExecutor;
import func.Mapper;
import io.flutter.plugins.camerax.Y_2;
import io.flutter.plugins.camerax.c0_2;
import io.flutter.plugins.camerax.e0_2;
import io.flutter.view.TextureRegistry;
import mediautil.ParsableBytes;
import output.OutputConfig;
import output.OutputParams;
import pmt.PmtReader;
import surface.PendingOperation;
import ts.SectionReader;
import ts.TsParser;
import video.FallbackRule;
import video.RecorderState;
import video.VideoQuality;
import video.VideoRecorder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PluginHandlerRolesTest {
    // PAT body: programs 0 (network pid 0x10), 1 (pid 0x100), 2 (pid 0x101).
    private static final byte[] PAT = {0, (byte) 0x80, 0, 0, 0, 0, 0, 0, 0, 0, (byte) 0xE0, 0x10,
            0, 1, (byte) 0xE1, 0, 0, 2, (byte) 0xE1, 1};

    /**
     * Runs the same PAT through two fresh handlers on one parser, so the asserts also cover a
     * repeated table. Each pass parses its own copy of PAT, so nothing one pass does to its bytes
     * reaches the next.
     */
    private static TsParser parse(int mode) {
        TsParser parser = new TsParser(mode);
        new PluginHandler(parser).consume(new ParsableBytes(PAT.clone()));
        new PluginHandler(parser).consume(new ParsableBytes(PAT.clone()));
        return parser;
    }

    /**
     * getValues builds its snapshot on the first call. The entry added later is missing, a second
     * call returns the same instance, and the map rejects writes.
     */
    @Test
    public void ph4ValuesSnapshotBuiltOnce() {
        PluginHandler h = new PluginHandler(3);
        ((HashMap) h.primary).put("a", 1);
        Map values = h.getValues();
        ((HashMap) h.primary).put("b", 2);
        assertSame(values, h.getValues());
        assertEquals(Map.of("a", 1), values);
        assertThrows(UnsupportedOperationException.class, () -> values.put("c", 3));
    }

    /**
     * A plain completer finishes with the value given. Kind 7 ignores its argument and completes
     * with the result it holds. Kind 5, given the recorder's current encoder, marks it released,
     * clears videoEncoder and sets state to the RecorderState it was built with.
     */
    @Test
    public void ph9FutureListeners() throws Exception {
        Completer mapped = new Completer();
        new PluginHandler(mapped).onResult("x");
        assertEquals("x", mapped.future.get());
        Completer stored = new Completer();
        OperationResult result = new OperationResult();
        new PluginHandler(7, stored, result, false).onResult((Object) null);
        assertSame(result, stored.future.get());
        VideoRecorder recorder = new VideoRecorder();
        RecordingSession encoder = new RecordingSession();
        recorder.videoEncoder = encoder;
        recorder.encoderReleaseFuture = new CompletableFuture();
        new PluginHandler(5, RecorderState.IDLING, recorder, false).onResult(encoder);
        assertTrue(encoder.released);
        assertNull(recorder.videoEncoder);
        assertEquals(RecorderState.IDLING, recorder.state);
    }

    /**
     * A throwing mapper completes the future exceptionally instead of throwing from onResult. Kind
     * 1 clears the holder's operation only when the failed one is that same instance, so the first
     * failure leaves current in place and the second removes it.
     */
    @Test
    public void ph9Failures() {
        Completer completer = new Completer();
        new PluginHandler(2, (Mapper) v -> { throw new IllegalStateException(); }, completer).onResult("x");
        assertTrue(completer.future.isCompletedExceptionally());
        PendingOperation current = new PendingOperation();
        CallbackHolder holder = new CallbackHolder(1, current, null, false);
        new PluginHandler(1, new PendingOperation(), holder, false).onFailure(new Exception());
        assertSame(current, holder.primary);
        new PluginHandler(1, current, holder, false).onFailure(new Exception());
        assertNull(holder.primary);
    }

    /**
     * In mode 0 the PID 0 reader is replaced by one PMT reader per program other than 0. That
     * leaves two readers and remainingPmts at 2, even after the second pass.
     */
    @Test
    public void ph10ProgramAssociation() {
        TsParser parser = parse(0);
        assertEquals(2, parser.remainingPmts);
        assertEquals(2, parser.payloadReaders.size());
        assertEquals(0x101, ((PmtReader) ((SectionReader) parser.payloadReaders.get(0x101)).handler).pid);
        assertNotNull(parser.payloadReaders.get(0x100));
    }

    /**
     * Mode 2 keeps the PID 0 reader beside the two PMT readers, giving three entries.
     */
    @Test
    public void ph10Mode2KeepsPatReader() {
        TsParser parser = parse(2);
        assertNotNull(parser.payloadReaders.get(0));
        assertEquals(3, parser.payloadReaders.size());
    }

    /**
     * Kind 9 sizes the producer to the request's 640 by 480 and hands the producer's surface to
     * the request.
     */
    @Test
    public void ph11ConfigureSurface() {
        TextureRegistry.SurfaceProducer producer = new TextureRegistry.SurfaceProducer();
        SurfaceRequest request = new SurfaceRequest(new Size(640, 480));
        new PluginHandler(9, producer, null, false).configureSurface(request);
        assertEquals(640, producer.width);
        assertEquals(480, producer.height);
        assertNotNull(request.surface);
        assertSame(producer.getSurface(), request.surface);
    }

    /**
     * Registration and fetch go through the main looper, so each step idles it before checking.
     */
    @Test
    public void ph13LiveDataObservable() throws Exception {
        PluginHandler h = new PluginHandler(20);
        BlockingQueue got = new LinkedBlockingQueue();
        m0_2 observer = got::add;
        h.addObserver(new CameraExecutor(), observer);
        ShadowLooper.idleMainLooper();
        ((MutableLiveData) h.primary).setValue("a");
        assertEquals("a", got.poll(5, TimeUnit.SECONDS));
        // fetch resolves only after the looper runs, and then holds the current value "a".
        PendingResult fetched = h.fetch();
        ShadowLooper.idleMainLooper();
        assertEquals("a", fetched.get());
        h.removeObserver(observer);
        ShadowLooper.idleMainLooper();
        ((MutableLiveData) h.primary).setValue("b");
        // After removeObserver, "b" must not arrive within 200 ms.
        assertNull(got.poll(200, TimeUnit.MILLISECONDS));
    }

    /**
     * create pairs an inner CallbackHolder of params and config with the collection's items as a
     * list. createDefault does the same with a new OutputParams.
     */
    @Test
    public void ph14OutputFactoryWrapper() {
        PluginHandler h = new PluginHandler(new BaseOutputFactory(), new ItemCollection("i", "j"));
        OutputParams params = new OutputParams();
        OutputConfig config = new OutputConfig();
        CallbackHolder out = (CallbackHolder) h.create(params, config);
        assertEquals(List.of("i", "j"), out.secondary);
        assertSame(params, ((CallbackHolder) out.primary).primary);
        assertSame(config, ((CallbackHolder) out.primary).secondary);
        out = (CallbackHolder) h.createDefault();
        assertEquals(List.of("i", "j"), out.secondary);
        assertTrue(((CallbackHolder) out.primary).primary instanceof OutputParams);
    }

    /**
     * Per the asserts, setFallbackStrategy stores an HD FallbackRule under id 1, and
     * LOWER_QUALITY_OR_HIGHER_THAN becomes rule 3.
     */
    @Test
    public void ph15CameraControls() {
        e0_2 m = new e0_2();
        new PluginHandler(m, 0).setFallbackStrategy(1L, Y_2.HD, c0_2.LOWER_QUALITY_OR_HIGHER_THAN);
        FallbackRule rule = (FallbackRule) m.f(1);
        assertEquals(VideoQuality.HD, rule.quality);
        assertEquals(3, rule.rule);
        PluginHandler points = new PluginHandler(m, 26);
        // The display provider's activity gets a context for display 0 before the focus point is
        // computed.
        Context app = RuntimeEnvironment.getApplication();
        ((DisplayProvider) points.secondary).activity =
                app.createDisplayContext(app.getSystemService(DisplayManager.class).getDisplay(0));
        // Id 2 gets an object whose two methods return null; setFocusPoint below passes 2L as its
        // last argument.
        m.a(2, new A_2() {
            public ExposureState o() { return null; }
            public androidx.lifecycle.A_2 n() { return null; }
        });
        // With a null size the stored point's size is 0.15, as the assert checks.
        points.setFocusPoint(3L, 0.25, 0.5, null, 2L);
        FocusPoint p = (FocusPoint) m.f(3);
        assertEquals(List.of(0.25f, 0.5f, 0.15f), List.of(p.x, p.y, p.size));
        CameraControlImpl control = new CameraControlImpl();
        m.a(4, control);
        // Per the assert, the control under id 4 has its camera2Control stored under id 5.
        new PluginHandler(m, app).getCameraControlState(5L, 4L);
        assertSame(control.camera2Control, m.f(5));
    }

    /**
     * An object whose single method returns null, under id 1, makes getCameraControlState throw
     * IllegalArgumentException with this message.
     */
    @Test
    public void ph15ControlWithoutCamera2() {
        e0_2 m = new e0_2();
        m.a(1, (z_2) () -> null);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new PluginHandler(m, RuntimeEnvironment.getApplication()).getCameraControlState(2L, 1L));
        assertEquals("CameraControl doesn't contain Camera2 implementation.", e.getMessage());
    }
}
