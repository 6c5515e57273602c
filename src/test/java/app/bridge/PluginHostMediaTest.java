/*
 * Exercises PluginHost through several of its constructors, one per role. The roles covered are
 * choosing a demuxer by sniffing, storing work tags, pooling update ops, feeding encoded video to
 * a recorder, writing subtitle samples with adjusted timestamps, wrapping text tracks, propagating
 * fragment host state, toString forms and mapping flow values. Each test builds its own host. The
 * recorder tests are the exception: they share the rec, ongoing and completer fields that
 * recorder() replaces on each call. Robolectric lets the Android Uri and SQLite classes run on the
 * JVM.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.work.impl.WorkDatabase;

import camera.OngoingRecording;
import camera.Recorder;
import errors.UnrecognizedFormatException;
import extractor.*;
import fragment.FragmentRecord;
import futures.Completer;
import io.flutter.view.FlutterCallbackInformation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import media.TrackFormat;
import ops.UpdateOp;
import options.Options;
import output.OutputConfig;
import pools.SimplePool;
import recording.*;
import store.ObjectStore;
import subtitle.SubtitleParserFactory;
import subtitle.TranscodingTrackWriter;
import transform.Transform;
import ts.TrackIdGenerator;
import util.ByteBufferReader;
import util.TimestampAdjuster;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginHostMediaTest {
    /**
     * Fake demuxer. sniff peeks one byte and accepts only when match is set and that byte is 7.
     * init keeps the sink it was given, so a test can tell which demuxer the host chose by
     * checking which out is non-null.
     */
    static class A implements Demuxer {
        boolean match;
        TrackSink out;

        public boolean sniff(StreamInput in) throws IOException {
            byte[] b = new byte[1];
            in.peekFully(b, 0, 1);
            return match && b[0] == 7;
        }

        public List sniffFailures() {
            return Collections.emptyList();
        }

        public void init(TrackSink o) {
            out = o;
        }
    }

    /**
     * A separate subclass, so the host's error message can list two different simple class names.
     */
    static class B extends A {}

    /**
     * Acts as both the track sink and its own track writer. Every callback appends a string, or
     * the seek table itself, to log, so a test can compare the whole call sequence in order.
     */
    static class Sink implements TrackSink, TrackWriter {
        final List<Object> log = new ArrayList<>();

        public TrackWriter track(int id, int type) {
            log.add("track " + id + " " + type);
            return this;
        }

        public void finish() {
            log.add("finish");
        }

        public void setSeekMap(SeekTable m) {
            log.add(m);
        }

        public void format(TrackFormat f) {
            log.add(f.sampleMimeType + " " + f.subsampleOffsetUs);
        }

        public void sampleData(ByteBufferReader d, int len, int part) {
            // Decodes exactly len bytes from the reader's current position, so each sample's
            // payload appears as text in the log.
            log.add(new String(d.data, d.position, len));
        }

        public void sampleMetadata(long t, int flags, int size, int off, Object c) {
            log.add("at " + t + " " + size);
        }
    }

    /**
     * The factory ignores the uri and headers and returns the same candidate array every time.
     */
    static PluginHost extractor(Demuxer... demuxers) {
        return new PluginHost((DemuxerFactory) (uri, headers) -> demuxers);
    }

    static void extract(PluginHost h, byte[] data, TrackSink out) {
        // The 5 passed here is the value getLastTimestamp reports after extraction.
        h.extractFromStream(new ByteArrayInputStream(data)::read, Uri.EMPTY, null, 5, data.length, out);
    }

    @Test
    public void extractFromStreamChoosesDemuxer() {
        A a = new A();
        B b = new B();
        b.match = true;
        PluginHost h = extractor(a, b);
        // Before any extraction the host reports -1.
        assertEquals(-1, h.getLastTimestamp());
        Sink out = new Sink();
        // With byte 7, a (match false) rejects the stream and b accepts it. Only b is initialised
        // with the sink.
        extract(h, new byte[]{7}, out);
        assertSame(out, b.out);
        assertNull(a.out);
        assertEquals(5, h.getLastTimestamp());
        // A lone candidate is initialised even though its match is false and the input is empty.
        // Sniffing therefore does not gate a single demuxer.
        A single = new A();
        extract(extractor(single), new byte[0], out);
        assertSame(out, single.out);
    }

    @Test
    public void noDemuxerReadsStream() {
        // Both a stream holding 7 and an empty stream must fail the same way. Neither candidate
        // has match set, and the message lists their simple names in order.
        for (byte[] data : new byte[][]{{7}, {}}) {
            Exception e = assertThrows(UnrecognizedFormatException.class, () -> extract(extractor(new A(), new B()), data, new Sink()));
            assertEquals("None of the available extractors (A, B) could read the stream.", e.getMessage());
        }
    }

    @Test
    public void workTagsStoredAndRead() {
        // A null path gives an in-memory database, fresh for each run.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        PluginHost h = new PluginHost(new WorkDatabase(db, true));
        h.insertWorkTags("w1", new HashSet<>(Arrays.asList("a", "b")));
        // Re-inserting tag a for w1 must not duplicate it, and w2's tag c must not appear under
        // w1, so exactly two tags come back.
        h.insertWorkTags("w1", Collections.singleton("a"));
        h.insertWorkTags("w2", Collections.singleton("c"));
        List tags = h.getTagsForWork("w1");
        assertEquals(2, tags.size());
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), new HashSet<>(tags));
        db.close();
    }

    @Test
    public void releaseBuffersPoolsOps() {
        PluginHost h = new PluginHost((Options) null);
        UpdateOp op = new UpdateOp();
        op.payload = "x";
        List<Object> ops = new ArrayList<>(Collections.singletonList(op));
        // releaseBuffers empties the list, nulls each op's payload and hands the op back to the
        // pool in primary. The next acquire then returns the very same instance.
        h.releaseBuffers(ops);
        assertTrue(ops.isEmpty());
        assertNull(op.payload);
        assertSame(op, ((SimplePool) h.primary).acquire());
        // With the list emptied, findIndexFrom(3, 0) gives back 3 unchanged.
        assertEquals(3, h.findIndexFrom(3, 0));
    }

    /**
     * Set by recorder(). A second call within one test rebinds all three, so later assertions see
     * the new objects.
     */
    Recorder rec;
    OngoingRecording ongoing;
    Completer completer;

    PluginHost recorder() {
        rec = new Recorder();
        // Runnable::run executes encoder work inline, so keyframe requests can be counted straight
        // after each write.
        rec.videoEncoder = new RecordingSession(Runnable::run);
        completer = new Completer();
        ongoing = new OngoingRecording();
        return new PluginHost(rec, completer, ongoing);
    }

    @Test
    public void updateOutputConfigReachesRecorder() {
        OutputConfig c = new OutputConfig();
        recorder().updateOutputConfig(c);
        assertSame(c, rec.outputConfig);
    }

    @Test
    public void listenerFailsOrCompletesCompleter() {
        EncoderError e = new EncoderError("x");
        // Registering an error fails the completer with it. The second recorder() builds a fresh
        // completer, which unregisterListener completes with no value and no failure.
        recorder().registerListener(e);
        assertSame(e, completer.failure);
        recorder().unregisterListener();
        assertTrue(completer.done);
        assertNull(completer.value);
        assertNull(completer.failure);
    }

    static EncodedData data(boolean key) {
        // One-byte payloads make recordedBytes equal to the number of samples written.
        return new EncodedData(new byte[]{1}, key);
    }

    @Test
    public void writeVideoData() throws Exception {
        PluginHost h = recorder();
        // While audio is pending, a delta frame is closed and triggers one keyframe request. Each
        // new keyframe closes the previously cached one and takes its place, and no muxer exists
        // yet.
        rec.audioState = Recorder.AudioState.PENDING;
        EncodedData delta = data(false), k1 = data(true), k2 = data(true), k3 = data(true), after = data(false);
        h.writeVideoData(delta);
        assertTrue(delta.closed);
        assertEquals(1, rec.videoEncoder.keyFrameRequests);
        h.writeVideoData(k1);
        h.writeVideoData(k2);
        assertTrue(k1.closed);
        assertFalse(k2.closed);
        assertSame(k2, rec.cachedKeyframe);
        assertNull(rec.muxer);
        // Once audio is active, the next keyframe flushes the cache: k2 and k3 are both closed and
        // the cache is cleared. After the following frame the muxer holds two samples and two
        // bytes are recorded.
        rec.audioState = Recorder.AudioState.ACTIVE;
        h.writeVideoData(k3);
        assertTrue(k2.closed && k3.closed);
        assertNull(rec.cachedKeyframe);
        h.writeVideoData(after);
        assertTrue(after.closed);
        assertEquals(2, rec.muxer.size());
        assertEquals(2, ongoing.recordedBytes);
        rec.muxer = null;
        // With no muxer and stopping set, a late keyframe is closed instead of being cached.
        rec.stopping = true;
        EncodedData late = data(true);
        h.writeVideoData(late);
        assertTrue(late.closed);
        assertNull(rec.cachedKeyframe);
    }

    @Test
    public void payloadReaderWritesAdjustedSamples() {
        // The type is given as "Text/VTT" but logged as "text/vtt", so the host lowercases it.
        PluginHost h = new PluginHost("Text/VTT", 0);
        Sink out = new Sink();
        TimestampAdjuster adj = new TimestampAdjuster(1500);
        h.prepare(adj, out, new TrackIdGenerator(3, 1));
        // Before the adjuster's offset and last timestamp are set, the first sample only emits a
        // format whose subsample offset is Long.MAX_VALUE. Its payload "x" never reaches the
        // writer.
        h.writeSample(new ByteBufferReader("x".getBytes()));
        // Worked trace: the last unadjusted time 1000 plus the offset 500 gives sample time 1500.
        // A new format carrying offset 500 precedes "ab", and "c" reuses it without another format
        // entry.
        adj.timestampOffsetUs = 500;
        adj.lastUnadjustedTimestampUs = 1000;
        h.writeSample(new ByteBufferReader("ab".getBytes()));
        h.writeSample(new ByteBufferReader("c".getBytes()));
        assertEquals(Arrays.asList("track 3 5", "text/vtt " + Long.MAX_VALUE, "text/vtt 500", "ab", "at 1500 2", "c", "at 1500 1"), out.log);
    }

    @Test
    public void trackWrapsTextTracksOnce() {
        Sink out = new Sink();
        PluginHost h = new PluginHost(out, new SubtitleParserFactory() {});
        // A non-text track comes back as the sink itself.
        assertSame(out, h.track(1, 2));
        TrackWriter t = h.track(2, 3);
        // Type 3 is wrapped in a TranscodingTrackWriter that is cached per id. The sink therefore
        // logs "track 2 3" only once, and the seek table and finish pass straight through.
        assertTrue(t instanceof TranscodingTrackWriter);
        assertSame(t, h.track(2, 3));
        SeekTable m = new SeekTable() {};
        h.setSeekMap(m);
        h.finish();
        assertEquals(Arrays.asList("track 1 2", "track 2 3", m, "finish"), out.log);
    }

    @Test
    public void childHostsAndToString() {
        PluginHost h = new PluginHost(1);
        FragmentRecord r = new FragmentRecord();
        r.childHost = new PluginHost(1, true);
        ((ObjectStore) h.secondary).records.addAll(Arrays.asList(null, r));
        // The null entry in records is skipped. With false, neither update fails; only true
        // reaches the child.
        h.updateAllPlayWhenReady(false);
        h.updateAllPlaybackSuspended(false);
        // the child has no store, so reaching it fails
        assertThrows(NullPointerException.class, () -> h.updateAllPlayWhenReady(true));
        assertThrows(NullPointerException.class, () -> h.updateAllPlaybackSuspended(true));
        assertEquals("FragmentManager has not been attached to a host.", assertThrows(IllegalStateException.class, h::throwNotAttached).getMessage());
        // The identity hash appears as hex, followed by "in null}}".
        assertTrue(h.toString().matches("FragmentManager\\{[0-9a-f]+ in null}}"));
        assertEquals("DartCallback( bundle path: b, library path: lib, function: fn )", new PluginHost(null, "b", new FlutterCallbackInformation("fn", "lib"), 16).toString());
        PluginHost named = new PluginHost("name", 19);
        ValueHolder v1 = new ValueHolder(18, false), v2 = new ValueHolder(18, false);
        v1.value = "a";
        v2.value = new int[]{1, 2};
        ((ValueHolder) named.secondary).next = v1;
        v1.next = v2;
        assertEquals("name{a, [1, 2]}", named.toString());
    }

    @Test
    public void collectMapsValues() {
        List<Object> got = new ArrayList<>();
        // Each upstream value passes through the transform before reaching the downstream
        // collector, so 1 and 2 arrive as 10 and 20. collect returns Unit rather than upstream's
        // "done".
        Transform tenfold = (v, k) -> (Integer) v * 10;
        Flow up = (c, k) -> {
            c.emit(1, k);
            c.emit(2, k);
            return "done";
        };
        assertSame(Unit.INSTANCE, new PluginHost(up, tenfold, null, 3).collect((v, k) -> got.add(v), null));
        assertEquals(Arrays.asList(10, 20), got);
        Flow suspended = (c, k) -> CoroutineSingletons.COROUTINE_SUSPENDED;
        // A suspension marker from upstream is handed back unchanged.
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, new PluginHost(suspended, tenfold, null, 3).collect((v, k) -> v, null));
    }
}
