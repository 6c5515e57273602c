/*
 * SwitchRunnable takes an integer kind, a target and a parameter, and its run method dispatches on
 * the kind to one of many unrelated actions. Each test builds targets for one or more kinds and
 * runs them inline through run(). got collects callback values from every kind in arrival order.
 * idleMainLooper drains work that some kinds post to the main thread before the test asserts.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import analytics.Event;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.*;
import android.util.Size;
import android.view.Surface;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import bridges.Bridge;
import callbacks.IntCallback;
import camera.FrameEvent;
import camera.ImageResult;
import camera.OutputRequest;
import camera.ProcessingException;
import camera.ResultCallback;
import capture.CaptureResult;
import channels.Sink;
import controllers.StateController;
import encoding.RecordingSession;
import events.Owner;
import futures.Promise;
import holders.Holder;
import imaging.SaveResult;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Pair;
import links.Link;
import mediautil.Source;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import output.AnalyticsHost;
import output.OutputEvent;
import player.*;
import recording.Recorder;
import recording.Session;
import recording.State;
import registry.*;
import render.*;
import results.Retry;
import scanning.*;
import services.Provider;
import services.Receiver;
import source.PeriodId;
import startup.Result;
import tasks.TaskCompletion;
import timelines.MediaTimeline;
import trackers.StateTracker;
import util.Consumer;
import work.Step;

@RunWith(RobolectricTestRunner.class)
public class SwitchRunnableTest {
    private final List<Object> got = new ArrayList<>();

    private static void run(int k, Object t, Object p) {
        new SwitchRunnable(k, t, p).run();
    }

    /**
     * The capture's callbacks run inline and log saved results and errors into got. When done is
     * set, the completion is first given a null result, which kind 2 requires.
     */
    private Capture capture(boolean done) {
        Capture c = new Capture(new CallbackHolder(Runnable::run, new ResultCallback() {
            public void onImageSaved(SaveResult r) { got.add(r); }
            public void onError(ProcessingException e) { got.add(e); }
        }));
        if (done) c.completion.setResult(null);
        return c;
    }

    private void process(File f, byte[] img) {
        // Kind 0 processes the bytes for a capture bound to file f. Its callback is posted, hence
        // the looper idle.
        run(0, new Processor(), new Request(new Handle(capture(true), f), img));
        idleMainLooper();
    }

    private Sink sink() {
        return new Sink() {
            public void success(Object r) { got.add(r); }
            public void error(String c, String m, Object d) { got.add(m); }
        };
    }

    @Test
    public void sr1Capture() throws Exception {
        byte[] img = {1, 2, 3};
        // Without a file the callback gets an ImageResult with the same bytes. With a file, the
        // bytes are written to it and a CaptureResult is reported. Null bytes fail with
        // "Processing failed.".
        process(null, img);
        assertArrayEquals(img, ((ImageResult) got.get(0)).data);
        File f = File.createTempFile("img", null);
        process(f, img);
        assertTrue(got.get(1) instanceof CaptureResult);
        assertArrayEquals(img, Files.readAllBytes(f.toPath()));
        process(f, null);
        assertEquals("Processing failed.", ((ProcessingException) got.get(2)).getMessage());
    }

    @Test
    public void sr1CaptureErrors() {
        Capture a = capture(true);
        a.aborted = true;
        // On an aborted capture, kind 1 delivers nothing and leaves the capture incomplete.
        run(1, new Handle(a, null), new ImageResult(null));
        assertTrue(got.isEmpty() && !a.complete);
        // Kind 2 throws when the capture's completion was never set, and kind 5 throws when the
        // callback holder has no callback.
        assertThrows(IllegalStateException.class, () -> run(2, new Handle(capture(false), null), new CaptureResult()));
        assertThrows(IllegalStateException.class, () -> run(5, new CallbackHolder(Runnable::run, null), new ProcessingException("x", null)));
    }

    @Test
    public void sr2Remove() {
        Registry r = new Registry();
        Capture c = capture(false);
        r.pendingCaptures.add(c);
        // Kind 4 removes the capture from the registry's pending list.
        run(4, r, c);
        assertTrue(r.pendingCaptures.isEmpty());
    }

    @Test
    public void sr3Controllers() {
        StateTracker t = new StateTracker();
        t.currentState = "on";
        StateController b = new StateController(got::add);
        // Kind 7 pushes the tracker's current state to each controller in list order, and each
        // controller keeps it as its current value.
        run(7, List.of(new StateController(got::add), b), t);
        assertEquals(List.of("on", "on"), got);
        assertEquals("on", b.currentValue);
    }

    @Test
    public void sr4Step() {
        ConstraintTrackingWorker w = new ConstraintTrackingWorker();
        Promise p = new Promise(), c = new Promise(), p2 = new Promise();
        // Kind 8 links the worker's d0 to p, so setting d0 later completes p with the same value.
        // If the step's own promise is already cancelled, p2 is cancelled.
        run(8, new Step(new Promise(), w), p);
        w.d0.set("done");
        assertEquals("done", p.value);
        c.cancel(true);
        run(8, new Step(c, w), p2);
        assertTrue(p2.isCancelled());
    }

    @Test
    public void sr5Tracker() {
        Entry e = new Entry(() -> got.add("u"));
        Snapshot s = new Snapshot("k", null, () -> got.add("b"));
        // Kind 9 stores the snapshot on the entry, running the snapshot's callback "b" before the
        // entry's "u".
        run(9, e, s);
        assertEquals(List.of("b", "u"), got);
        assertSame(s, e.snapshot);
        Tracker t = new Tracker();
        Entry old = new Entry(() -> got.add("o"));
        t.active.add(old);
        t.pending.add(e);
        t.byKey.put("k", e);
        got.clear();
        // Kind 10 moves the entry from pending to active and drops its key. It runs the new
        // entry's callback, then the previously active entry's.
        run(10, t, e);
        assertEquals(List.of("u", "o"), got);
        assertTrue(t.pending.isEmpty() && t.active.contains(e) && t.byKey.isEmpty());
        Client c = new Client();
        c.active = true;
        old.snapshot = new Snapshot("k2", new Link(c), null);
        t.byKey.put("k2", old);
        // When the snapshot's linked client is active, kind 10 keeps the entry under its key.
        run(10, t, old);
        assertSame(old, t.byKey.get("k2"));
    }

    @Test
    public void sr6Worker() {
        ConstraintTrackingWorker w = new ConstraintTrackingWorker(), w2 = new ConstraintTrackingWorker();
        Promise i = new Promise();
        // Kind 11 copies the input promise's value into the worker's d0. When c0 is set, d0
        // receives a Retry instead.
        run(11, w, i);
        i.set("ok");
        assertEquals("ok", w.d0.value);
        w2.c0 = true;
        run(11, w2, i);
        assertTrue(w2.d0.value instanceof Retry);
    }

    @Test
    public void sr7Owner() {
        List<String> l = List.of("a");
        // Kind 12 hands the list itself, not a copy, to the owner's callback.
        run(12, new Owner(got::add), l);
        assertSame(l, got.get(0));
    }

    @Test
    public void sr8Source() {
        Source s = new Source();
        s.value = 7;
        run(13, s, (IntCallback) got::add);
        assertEquals(7, got.get(0));
    }

    @Test
    public void sr9Renderer() {
        // The renderer posts cleanup to the main looper. A frame with close requested maps its
        // surface to EMPTY_OUTPUT and records the frame, and both maps are empty once the looper
        // idles.
        Renderer r = new Renderer(new Handler(Looper.getMainLooper()));
        r.gl.init(5);
        Surface s = new Surface(new SurfaceTexture(1));
        Frame f = new Frame(s);
        f.requestClose();
        run(14, r, f);
        assertSame(Gl.EMPTY_OUTPUT, r.gl.surfaceOutputs.get(s));
        assertSame(s, r.frameSurfaces.get(f));
        idleMainLooper();
        assertTrue(r.frameSurfaces.isEmpty() && r.gl.surfaceOutputs.isEmpty());
        r.gl.surfaceOutputs.put(s, "o");
        // A surface that already has an output keeps it.
        run(14, r, new Frame(s));
        assertEquals("o", r.gl.surfaceOutputs.get(s));
        Listener l = () -> {};
        // Kind 15 registers the listener, and kind 16 gives the request a surface and counts one
        // input.
        run(15, r, l);
        assertTrue(r.listeners.contains(l));
        OutputRequest req = new OutputRequest(new Size(640, 480));
        run(16, r, req);
        assertEquals(1, r.inputCount);
        assertNotNull(req.surface);
    }

    @Test
    public void sr10Frame() {
        Frame f = new Frame(null);
        // Kind 17 sends a FrameEvent carrying the frame to the consumer held in the reference.
        run(17, f, new AtomicReference<>((Consumer) got::add));
        assertSame(f, ((FrameEvent) got.get(0)).frame);
    }

    @Test
    public void sr11Player() {
        PlayerImpl p = new PlayerImpl(new PlaybackSnapshot(new ListTimeline(), new PeriodId("p", false), 0, 0));
        p.playlist.add(new PlaylistItem());
        p.pendingAcks = 2;
        MediaTimeline c = new MediaTimeline("p", 2000);
        PlaybackSnapshot n = new PlaybackSnapshot(new ListTimeline(c), new PeriodId("p", false), 5000, 0);
        // With two acknowledgements pending, this update does not replace the snapshot. The next,
        // with its flag false and a last argument of 0, does.
        run(18, p, new StateUpdate(n, 1, true, 3));
        assertNotSame(n, p.playbackSnapshot);
        run(18, p, new StateUpdate(n, 1, false, 0));
        assertSame(n, p.playbackSnapshot);
        assertSame(c, p.playlist.get(0).timeline);
        // 7000 equals the snapshot's 5000 plus the 2000 given to the timeline.
        assertEquals(7000, p.reportedPosition);
        p.maskedIndex = 4;
        // An update for a different period resets maskedIndex to -1 and reports its 900 unchanged.
        run(18, p, new StateUpdate(new PlaybackSnapshot(new ListTimeline(), new PeriodId("q", true), 900, 0), 0, true, 1));
        assertEquals(-1, p.maskedIndex);
        assertEquals(900, p.reportedPosition);
    }

    @Test
    public void sr12Message() {
        QueuedMessage ok = new QueuedMessage((t, c) -> got.add(c), 1, "x");
        // Kind 19 delivers the payload to the message's target and marks it processed.
        run(19, new PlaybackLoop(), ok);
        assertTrue(ok.processed && got.contains("x"));
        QueuedMessage bad = new QueuedMessage((t, c) -> { throw new PlayerException("x"); }, 1, null);
        // A PlayerException from the target is rethrown wrapped in a RuntimeException, and the
        // message still counts as processed. A cancelled message is never delivered.
        RuntimeException e = assertThrows(RuntimeException.class, () -> run(19, new PlaybackLoop(), bad));
        assertTrue(bad.processed && e.getCause() instanceof PlayerException);
        QueuedMessage canceled = new QueuedMessage((t, c) -> got.add(c), 1, "y");
        canceled.cancel();
        run(19, new PlaybackLoop(), canceled);
        assertFalse(got.contains("y") || canceled.delivered);
    }

    @Test
    public void sr13Replies() {
        Host h = new Host();
        Object ev = Map.of("a", 1);
        // With no event sink, kind 20 drops the event, so ev appears in got only once.
        run(20, h, ev);
        h.eventSink = got::add;
        run(20, h, ev);
        // Kind 21 replies with a map in which textureId is a Long and the size is nested.
        run(21, sink(), new Result(3, 640, 480, 1, 2));
        assertEquals(Map.of("textureId", 3L, "size", Map.of("width", 640, "height", 480), "currentTorchState", 1, "numberOfCameras", 2), got.get(1));
        Scanner s = new Scanner();
        s.pendingReply = sink();
        run(23, s, List.of("c"));
        // Kind 23 used up the pending reply, so "late" goes nowhere. With a new reply, kind 24
        // reports "err" as an error message.
        run(24, s, "late");
        s.pendingReply = sink();
        run(24, s, "err");
        assertEquals(List.of(ev, got.get(1), Map.of("name", "barcode", "data", List.of("c")), "err"), got);
    }

    @Test
    public void sr13Errors() {
        // Kind 22 maps each known exception type to its own message, and any other exception gets
        // the generic one.
        for (Exception e : new Exception[] {new AlreadyStartedException(), new SetupException(), new NoCameraException(), new Exception()}) {
            run(22, e, sink());
        }
        assertEquals(List.of("Called start() while already started", "Error occurred when setting up camera!",
                "No camera found or failed to open camera!", "Unknown error occurred."), got);
    }

    @Test
    public void sr14Analytics() {
        PlayerImpl p = new PlayerImpl(null);
        p.analyticsDispatcher.listeners.add(got::add);
        // Kind 25 sends the player's analytics listeners a pair of 1012 and an event carrying the
        // value.
        run(25, new Bridge(null, new PlayerHolder(p)), "dec");
        Pair e = (Pair) got.get(0);
        assertEquals(1012, e.getFirst());
        assertEquals("dec", ((Event) e.getSecond()).value);
    }

    @Test
    public void sr15Output() {
        OutputEvent ev = new OutputEvent("e");
        // With a null handler nothing is delivered at all. With the main handler, delivery is
        // posted, so the single event appears only after idling.
        for (Handler h : new Handler[] {null, new Handler(Looper.getMainLooper())}) {
            run(26, new Holder(new AnalyticsHost(new Bridge(h, (Consumer) got::add))), ev);
        }
        assertTrue(got.isEmpty());
        idleMainLooper();
        assertEquals(List.of(ev), got);
    }

    @Test
    public void sr16Receiver() {
        // The handler is a static field, so it persists into other tests.
        Receiver.handler = got::add;
        Intent i = new Intent("a");
        run(27, new Receiver(), i);
        assertSame(i, got.get(0));
    }

    @Test
    public void sr17Fetch() {
        TaskCompletion ok = new TaskCompletion(), bad = new TaskCompletion();
        Exception e = new Exception();
        // Kind 28 completes the future with the supplier's value. If the supplier throws, the
        // future holds an ExecutionException wrapping the thrown exception.
        run(28, new Provider(() -> "v"), ok);
        run(28, new Provider(() -> { throw e; }), bad);
        assertEquals("v", ok.future.value);
        assertSame(e, ((ExecutionException) bad.future.value).getCause());
    }

    @Test
    public void sr18Recorder() {
        Recorder r = new Recorder();
        r.activeRecording = new Session();
        // While the video source is not streaming, INACTIVE keeps the recording. Once it streams,
        // INACTIVE clears the recording.
        run(29, r, State.INACTIVE);
        assertNotNull(r.activeRecording);
        r.videoSourceState = State.ACTIVE_STREAMING;
        run(29, r, State.INACTIVE);
        assertNull(r.activeRecording);
        Session s = new Session();
        r.activeRecording = s;
        r.sourceInput = new Object();
        // With a source input, streaming then inactive stops both the source and the session,
        // recording error 4.
        run(30, r, State.ACTIVE_STREAMING);
        run(30, r, State.INACTIVE);
        assertTrue(r.sourceStopped && s.stopped);
        assertEquals(4, s.error);
        r.session = new RecordingSession();
        r.stopFuture = new Promise();
        // ACTIVE_NON_STREAMING with a stop future set releases the session. A fresh session run
        // through INACTIVE and then ACTIVE_NON_STREAMING stays unreleased.
        run(-1, r, State.ACTIVE_NON_STREAMING);
        assertTrue(r.session.released);
        r.session = new RecordingSession();
        run(-1, r, State.INACTIVE);
        run(-1, r, State.ACTIVE_NON_STREAMING);
        assertFalse(r.session.released);
    }
}
