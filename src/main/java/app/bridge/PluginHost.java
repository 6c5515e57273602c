/*
 * PluginHost is one class that plays many unrelated roles, chosen by the int mode that each
 * constructor sets. Each role keeps its collaborators in the three untyped slots primary,
 * secondary and tertiary. Every method casts those slots to the types its role expects, so a
 * method only works on an instance built by the matching constructor. For example, getTagsForWork
 * expects the WorkDatabase that the mode 0 constructor stores, and writeSample expects the format
 * that the (String, int) constructor builds, plus the prepare call that must come before it. The
 * roles cover camera bridge messages to Dart, work-tag queries, stream extraction, video
 * recording, audio player calls, location broadcasts and encoder registration, and getInstance
 * keeps one process-wide instance.
 */
package app.bridge;

import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import android.util.SparseArray;

import androidx.camera.core.impl.U_2;
import androidx.camera.core.impl.a0_2;
import androidx.camera.core.impl.j0_2;
import androidx.work.impl.WorkDatabase;

import audio.AudioPlayer;

import auth.ResponseCode;
import auth.TokenResult;

import backend.CreationContextFactory;

import blocks.SuspendBlock;

import camera.AnalysisBuilder;
import camera.OngoingRecording;
import camera.Recorder;

import camera2.Camera2Info;

import capture.Analyzer;
import capture.AnalyzerBridge;
import capture.DynamicRange;
import capture.ExposureState;
import capture.ImageAnalysis;
import capture.UseCaseState;

import channel.BasicCodec;
import channel.EventSink;
import channel.Messenger;
import channel.MethodCall;
import channel.MethodHandler;
import channel.StreamHandler;
import channel.TextCodec;

import clock.Clock;
import clock.DefaultClocks;

import collect.ArrayBackedList;
import collect.FrozenList;
import collect.ListBuilder;
import collect.Lists;

import common.EventRecord;
import logging.Logger;
import common.ProtoWriter;

import compat.ContextUtil;

import config.EncoderConfig;

import continuations.Resumable;

import encoders.Encoder;
import encoders.EncodingException;
import encoders.ObjectEncoder;

import errors.UnrecognizedFormatException;

import extractor.Demuxer;
import extractor.DemuxerFactory;
import extractor.SeekTable;
import extractor.StreamInput;
import extractor.TrackSink;
import extractor.TrackWriter;

import flow.MapCollector;

import fragment.FragmentRecord;

import functions.ValueConsumer;

import futures.Completer;

import handlers.EmptyReply;

import inject.Provider;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugins.camerax.C_2;
import io.flutter.plugins.camerax.H_2;
import io.flutter.plugins.camerax.J_2;
import io.flutter.plugins.camerax.K_2;
import io.flutter.plugins.camerax.e0_2;
import io.flutter.plugins.camerax.y_2;
import io.flutter.view.FlutterCallbackInformation;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import jni.JniFactory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref.BooleanRef;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import loader.EngineLoader;

import location.ProviderChangeReceiver;

import mapping.Transformer;

import media.MimeTypeUtil;
import media.TextUtil;
import media.TrackFormat;
import media.TrackFormatBuilder;

import ops.UpdateOp;

import options.Options;

import outcome.Outcome;

import output.OutputConfig;

import plugin.Backend;
import plugin.MethodResult;

import polling.PollTask;

import pools.SimplePool;

import providers.ObjectProvider;

import proxies.CameraInfoProxy;

import recording.EncodedData;
import recording.EncoderCallback;
import recording.EncoderError;
import recording.RecordingSession;
import recording.SessionTask;

import replies.NoOpReply;

import resolution.ResolutionStrategy;

import nullness.NullChecks;

import settings.AndroidInfo;
import settings.AppInfo;

import source.DataReader;

import sqlite.BoundQuery;

import state.Defaults;

import store.ObjectStore;

import strings.StringBuilders;

import subtitle.SubtitleParserFactory;
import subtitle.TranscodingTrackWriter;

import text.ListJoiner;

import threads.PoolThreadFactory;

import transform.Transform;

import ts.PayloadReader;
import ts.TrackIdGenerator;

import util.ByteBufferReader;
import util.TimestampAdjuster;
import util.Util;

import video.DynamicRangeTables;

/**
 * The class implements many callback interfaces at once, but each override reads only the slots
 * its own role fills, so calling an override on an instance of another mode leads to a
 * ClassCastException or a NullPointerException.
 */
public final class PluginHost implements MethodHandler, TrackSink, ValueConsumer, EncoderConfig, EncoderCallback, StreamHandler, PayloadReader, U_2, Provider, Flow {
    /**
     * getInstance sets this on its first call, and every later call returns the same object.
     */
    public static PluginHost sharedInstance;

    // Selects which role this instance plays; the three slots below hold different objects per mode.
    public final int mode;
    /**
     * The meaning depends on mode: it is a WorkDatabase in mode 0, a SimplePool in mode 18 and a
     * Messenger in mode 21, for example.
     */
    public Object primary;
    /**
     * Also set per mode. In some modes it doubles as state: extractFromStream and writeSample
     * replace it after the constructor has run.
     */
    public Object secondary;
    /**
     * Often holds a cache or lazily made state, such as the camera-info HashMap in mode 15, the
     * SparseArray of text tracks in mode 4, or the receiver that startLocationUpdates registers.
     */
    public Object tertiary;

    /**
     * Mode 7 makes the two maps that registerEncoder and encodeValue read, with Defaults.EMPTY as
     * the fallback passed to the writer. Mode 20 fills only primary. Any other mode gets a list, a
     * two-slot ObjectStore, which is what updateAllPlayWhenReady and updateAllPlaybackSuspended
     * snapshot, and an AtomicInteger.
     */
    public PluginHost(int mode) {
        this.mode = mode;
        switch (mode) {
            case 7:
                this.primary = new HashMap<>();
                this.secondary = new HashMap<>();
                this.tertiary = Defaults.EMPTY;
                return;
            case 20:
                this.primary = new ConcurrentLinkedQueue<>();
                return;
            default:
                {
                    this.primary = new ArrayList<>();
                    this.secondary = new ObjectStore(2);
                    this.tertiary = new AtomicInteger();
                    return;
                }
        }
    }

    /**
     * On the first call it builds a cached thread pool whose factory starts numbering at 0, an
     * EngineLoader over a new FlutterJNI and that pool, and a JniFactory. It stores these as a
     * mode 13 host; later calls skip all of this.
     */
    public static PluginHost getInstance() {
        if (sharedInstance == null) {
            JniFactory libraryLoader = new JniFactory();
            PoolThreadFactory threadFactory = new PoolThreadFactory();
            threadFactory.nextIndex = 0;
            ExecutorService executor = Executors.newCachedThreadPool(threadFactory);
            EngineLoader engineLoader = new EngineLoader(new FlutterJNI(), executor);
            // The (int, boolean) constructor leaves every slot null, so the three assignments
            // below are the only state this instance gets.
            PluginHost host = new PluginHost(13, false);
            host.primary = engineLoader;
            host.secondary = libraryLoader;
            host.tertiary = executor;
            sharedInstance = host;
        }
        return sharedInstance;
    }

    /**
     * Builds the settings endpoint from the host name that the mode 17 constructor stores in
     * tertiary and the AppInfo in primary. For an appId of A, a versionCode of 7 and a versionName
     * of 1.0, the URL ends in
     * /spi/v2/platforms/android/gmp/A/settings?build_version=7&display_version=1.0.
     */
    public static final URL buildSettingsUrl(PluginHost host) throws MalformedURLException {
        Uri.Builder builder = new Uri.Builder()
            .scheme("https")
            .authority((String) host.tertiary)
            .appendPath("spi")
            .appendPath("v2")
            .appendPath("platforms")
            .appendPath("android")
            .appendPath("gmp");
        AppInfo info = (AppInfo) host.primary;
        // appendPath encodes the appId as one path segment, so any characters in it cannot add
        // extra segments.
        builder = builder.appendPath(info.appId)
            .appendPath("settings");
        AndroidInfo app = info.androidInfo;
        // Uri.Builder percent-encodes these values, and URL only parses the finished string, which
        // is why malformed input shows up as a MalformedURLException.
        builder = builder.appendQueryParameter("build_version", app.versionCode)
            .appendQueryParameter("display_version", app.versionName);
        return new URL(builder.build().toString());
    }

    /**
     * Returns the read position of the StreamInput that the latest extractFromStream call wrapped,
     * or -1 if no stream has been wrapped yet.
     */
    public long getLastTimestamp() {
        StreamInput extractorInput = (StreamInput) this.tertiary;
        return extractorInput != null ? extractorInput.position : -1L;
    }

    /**
     * Looks up the object registered under relativeCameraIndex, which must be non-null, and takes
     * its ExposureState. A create message is sent to Dart only when handler.d is false for that
     * state. Either way, the result of handler.e for the state is returned, and sending does not
     * wait for the reply.
     */
    public Long sendExposureState(Long relativeCameraIndex) {
        e0_2 handler = (e0_2) this.secondary;
        Object instance = handler.f(relativeCameraIndex);
        Objects.requireNonNull(instance);
        ExposureState cameraInfo = ((androidx.camera.core.impl.A_2) instance).o();
        EmptyReply callback = new EmptyReply();
        if (!handler.d(cameraInfo)) {
            // The integer bounds are widened to Long for the message, so a range of -12 to 12
            // becomes -12L and 12L in C_2.a and C_2.b.
            Range range = cameraInfo.compensationRange();
            Long min = Long.valueOf(((Integer) range.getLower()).longValue());
            Long max = Long.valueOf(((Integer) range.getUpper()).longValue());
            C_2 exposureCompensationRange = new C_2();
            exposureCompensationRange.a = min;
            exposureCompensationRange.b = max;
            Double step = Double.valueOf(cameraInfo.compensationStep().doubleValue());
            Long exposureId = handler.b(cameraInfo);
            y_2 codec = y_2.g;
            Messenger messenger = (Messenger) this.primary;
            MessageChannel channel = new MessageChannel(messenger, "dev.flutter.pigeon.ExposureStateFlutterApi.create", codec, null);
            // The list order (identifier, range, step) is the layout the Dart-side create call
            // receives on this channel, so it must not be reordered.
            ArrayList message = new ArrayList(Arrays.asList(new Object[]{exposureId, exposureCompensationRange, step}));
            channel.send(message, new io.flutter.plugins.camerax.o_2(6, callback));
        }
        return handler.e(cameraInfo);
    }

    /**
     * Returns camera info for a selector hash, narrowed to the stream configurations that match
     * the DynamicRange in secondary. A config is kept only when its h is in the ENCODINGS set for
     * the range's encoding and its j is in the BIT_DEPTHS set for its bit depth. If nothing
     * matches, the result is null.
     */
    public androidx.camera.core.impl.V_2 getCameraInfo(int cameraSelectorHash) {
        HashMap cache = (HashMap) this.tertiary;
        // Uses containsKey rather than a null check, so a cached null answer is returned at once
        // without asking the provider again.
        if (cache.containsKey(cameraSelectorHash)) {
            return (androidx.camera.core.impl.V_2) cache.get(cameraSelectorHash);
        }
        U_2 cameraProvider = (U_2) this.primary;
        boolean isAvailable = cameraProvider.i(cameraSelectorHash);
        androidx.camera.core.impl.e filteredInfo = null;
        // When the provider reports the hash as unavailable, nothing is cached and null is
        // returned, so a later call asks the provider again.
        if (isAvailable) {
            androidx.camera.core.impl.V_2 rawInfo = cameraProvider.e(cameraSelectorHash);
            if (rawInfo != null) {
                ArrayList configs = new ArrayList();
                Iterator iterator = rawInfo.c().iterator();
                while (iterator.hasNext()) {
                    androidx.camera.core.impl.f_2 config = (androidx.camera.core.impl.f_2) iterator.next();
                    DynamicRange dynamicRange = (DynamicRange) this.secondary;
                    Set allowedTypes = (Set) DynamicRangeTables.ENCODINGS.get(dynamicRange.encoding);
                    // A missing table entry counts as no match. An encoding absent from ENCODINGS
                    // therefore filters out every config.
                    if (allowedTypes != null && allowedTypes.contains(config.h)) {
                        Set allowedFormats = (Set) DynamicRangeTables.BIT_DEPTHS.get(dynamicRange.bitDepth);
                        if (allowedFormats != null && allowedFormats.contains(config.j)) {
                            configs.add(config);
                        }
                    }
                }
                if (!configs.isEmpty()) {
                    filteredInfo = androidx.camera.core.impl.e.e(rawInfo.d(), rawInfo.a(), rawInfo.b(), configs);
                }
            }
            // Null is cached too: once filtering has removed all configs for an available camera,
            // later lookups return null straight from the cache.
            cache.put(cameraSelectorHash, filteredInfo);
        }
        return filteredInfo;
    }

    /**
     * Runs a DISTINCT tag query for one work id and binds a null id as SQL NULL, which matches no
     * rows under =. The result keeps the row order and maps a NULL column to a null entry.
     */
    public ArrayList getTagsForWork(String workId) {
        BoundQuery query = BoundQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        if (workId == null) {
            query.bindNull(1);
        } else {
            query.bindString(workId, 1);
        }
        WorkDatabase workDatabase = (WorkDatabase) this.primary;
        workDatabase.b();
        Cursor cursor = workDatabase.n(query, null);
        try {
            // Sizing the list from getCount avoids regrowth. Closing the cursor and releasing the
            // query in finally frees both even when reading fails.
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Works like sendExposureState but uses the object's zoom-state LiveData. The create message
     * carries the identifier and a K_2 whose value is fixed to ZOOM_STATE, and the handler's e
     * result is always returned.
     */
    public Long sendZoomState(Long relativeCameraIndex) {
        e0_2 handler = (e0_2) this.secondary;
        Object instance = handler.f(relativeCameraIndex);
        Objects.requireNonNull(instance);
        androidx.lifecycle.A_2 cameraInfo = ((androidx.camera.core.impl.A_2) instance).n();
        J_2 liveType = J_2.ZOOM_STATE;
        NoOpReply callback = new NoOpReply(12);
        if (!handler.d(cameraInfo)) {
            Long liveId = handler.b(cameraInfo);
            K_2 liveData = new K_2();
            // liveType is a constant, so this guard cannot fire here. It keeps the non-null rule
            // that K_2.a needs.
            if (liveType == null) {
                throw new IllegalStateException("Nonnull field \"value\" is null.");
            }
            liveData.a = liveType;
            y_2 codec = y_2.i;
            Messenger messenger = (Messenger) this.primary;
            MessageChannel channel = new MessageChannel(messenger, "dev.flutter.pigeon.LiveDataFlutterApi.create", codec, null);
            ArrayList message = new ArrayList(Arrays.asList(new Object[]{liveId, liveData}));
            channel.send(message, new H_2(callback, 1));
        }
        return handler.e(cameraInfo);
    }

    /**
     * Each call wraps the reader at position and stores the wrapper for getLastTimestamp. Only the
     * first call, while secondary is still null, picks a Demuxer and calls init on it; later calls
     * just rewrap and return. With one candidate it is used without sniffing. Otherwise candidates
     * sniff in order, the first to return true wins, and the failure lists of the others are
     * collected.
     */
    public void extractFromStream(DataReader input, Uri uri, Map headers, long position, long length, TrackSink output) {
        try {
            StreamInput resettableInput = new StreamInput(input, position, length);
            this.tertiary = resettableInput;
            if (this.secondary != null) {
                return;
            }
            Demuxer[] extractorsToTry = ((DemuxerFactory) this.primary).create(uri, headers);
            int count = extractorsToTry.length;
            Lists.checkNonNegative("expectedSize", count);
            ListBuilder sniffFailures = new ListBuilder(count);
            // A single candidate is trusted without sniffing, so a stream it cannot read only
            // fails later, during extraction.
            if (extractorsToTry.length == 1) {
                this.secondary = extractorsToTry[0];
            } else {
                for (Demuxer extractor : extractorsToTry) {
                    try {
                        if (extractor.sniff(resettableInput)) {
                            this.secondary = extractor;
                            break;
                        }
                        sniffFailures.addAll(extractor.sniffFailures());
                    } catch (EOFException e) {
                        // The stream ended while this extractor was sniffing; try the next one.
                    } finally {
                        // Sniffing may only peek: unless an extractor has been chosen, the read
                        // position must still be the starting position, or this check fails.
                        Util.checkState(this.secondary != null || resettableInput.position == position);
                        // Resets the peek offset so that each extractor sniffs from the same
                        // starting byte.
                        resettableInput.peekPosition = 0;
                    }
                }
                if (this.secondary == null) {
                    // The message lists every candidate, each mapped by Transformer(28) and joined
                    // with ", ", so that a failure names what was tried.
                    String message = "None of the available extractors ("
                            + new ListJoiner(", ", 0).join(Lists.transform(FrozenList.asList(extractorsToTry), new Transformer(28)))
                            + ") could read the stream.";
                    ArrayBackedList failures = sniffFailures.build();
                    UnrecognizedFormatException error = new UnrecognizedFormatException(message, null, false, 1);
                    FrozenList.copyOf(failures);
                    throw error;
                }
            }
            ((Demuxer) this.secondary).init(output);
        } catch (Throwable thrown) {
            // Every Throwable, including checked IOExceptions from sniffing, leaves this method
            // through rethrow, which needs no throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Both arguments must be non-null. Each tag is inserted in its own c(), p() and k() sequence,
     * with k() in finally, so an insert that throws still reaches k() for that tag, and the tags
     * before it are unaffected. An empty set does nothing.
     */
    public void insertWorkTags(String workSpecId, Set tags) {
        NullChecks.checkParameter(workSpecId, "id");
        NullChecks.checkParameter(tags, "tags");
        Iterator iterator = tags.iterator();

        while (iterator.hasNext()) {
            String tag = (String) iterator.next();
            // The WorkTag is built with the tag first and the work id second, which is the
            // argument order its constructor takes.
            WorkTag workTag = new WorkTag(tag, workSpecId);
            WorkDatabase workDatabase = (WorkDatabase) this.primary;
            workDatabase.b();
            workDatabase.c();
            try {
                ((EntityAdapter) this.secondary).insert(workTag);
                workDatabase.p();
            } finally {
                workDatabase.k();
            }
        }

    }

    /**
     * Returns every op in the list to the pool from the mode 18 constructor and then empties the
     * list. An empty list only gets cleared.
     */
    public void releaseBuffers(List buffers) {
        int i = 0;
        int count = buffers.size();

        while (i < count) {
            UpdateOp buffer = (UpdateOp) buffers.get(i);
            // The payload is dropped before pooling so that a reused op does not keep the old data
            // alive.
            buffer.payload = null;
            SimplePool bufferPool = (SimplePool) this.primary;
            bufferPool.release(buffer);
            ++i;
        }
        buffers.clear();
    }

    /**
     * Needs a Context in secondary and fails fast without one. It sets handler.j to 1000 and calls
     * h() before the lookups. Then it fetches the ImageAnalysis and the Analyzer by their ids,
     * both of which must exist, and attaches the analyzer so that it runs on the context's main
     * executor.
     */
    public void setAnalyzer(Long cameraSelectorHash, Long analyzerId) {
        Context context = (Context) this.secondary;
        if (context == null) {
            throw new IllegalStateException("Context must be set to set an Analyzer.");
        }
        e0_2 handler = (e0_2) this.primary;
        handler.j = 1000L;
        handler.h();

        ImageAnalysis pending = (ImageAnalysis) ((e0_2) this.primary).f(cameraSelectorHash);
        Objects.requireNonNull(pending);
        Executor executor = ContextUtil.mainExecutor((Context) this.secondary);
        Analyzer analyzer = (Analyzer) ((e0_2) this.primary).f(analyzerId);
        Objects.requireNonNull(analyzer);
        pending.setAnalyzer(executor, analyzer);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        // Serves the audio channel from mode 2, with players kept in tertiary by id. init rejects
        // an id that is already in use by sending an error, instead of replacing the player.
        // disposePlayer succeeds with an empty map even for an unknown id, and unknown method
        // names get notImplemented.
        String method = call.method;
        HashMap map = (HashMap) this.tertiary;
        Map payload;
        switch (method) {
            case "init":
                // The id may be null if the caller left it out. HashMap accepts a null key, so
                // null can then be used as a player id.
                String playerId = (String) call.argument("id");
                if (map.containsKey(playerId)) {
                    String errorMessage = TextUtil.concat("Platform player ", playerId, " already exists");
                    result.error(errorMessage, null, null);
                    return;
                }
                List audioEffects = (List) call.argument("androidAudioEffects");
                Map loadConfiguration = (Map) call.argument("audioLoadConfiguration");
                Boolean offloadScheduling = (Boolean) call.argument("androidOffloadSchedulingEnabled");
                Context ctx = (Context) this.primary;
                Messenger messenger = (Messenger) this.secondary;
                // The player receives the context, the messenger and the raw configuration
                // objects, and it is registered only after construction, so a constructor that
                // throws leaves the map unchanged.
                map.put(playerId, new AudioPlayer(ctx, messenger, playerId, loadConfiguration, audioEffects, offloadScheduling));
                result.success(null);
                break;
            case "disposePlayer":
                String disposeId = (String) call.argument("id");
                AudioPlayer playerToDispose = (AudioPlayer) map.get(disposeId);
                if (playerToDispose != null) {
                    playerToDispose.dispose();
                    map.remove(disposeId);
                }
                payload = new HashMap();
                result.success(payload);
                break;
            case "disposeAllPlayers":
                disposeAll();
                payload = new HashMap();
                result.success(payload);
                break;
            default:
                result.notImplemented();
                return;
        }
    }

    /**
     * Registers, on the channel name held in secondary, a StreamRequestHandler that wraps the
     * given handler. A null handler is passed through as null instead of being wrapped.
     */
    public void setMessageHandler(StreamHandler handler) {
        StreamRequestHandler internalHandler = handler == null ? null : new StreamRequestHandler(this, handler);
        Messenger binaryMessenger = (Messenger) this.primary;
        binaryMessenger.setMessageHandler((String) this.secondary, internalHandler);
    }

    /**
     * Serializes one EventRecord with the encoder registered for its class. The ProtoWriter also
     * gets both encoder maps and the fallback in tertiary, for nested values. If encode throws an
     * IOException, it is caught here, and the bytes written up to that point are returned.
     */
    public byte[] encodeValue(EventRecord value) {
        ByteArrayOutputStream byteArrayOutput = new ByteArrayOutputStream();

        try {
            ProtoWriter stream = new ProtoWriter(byteArrayOutput, (Map) this.primary, (Map) this.secondary, (ObjectEncoder) this.tertiary);
            Encoder encoder = (ObjectEncoder) ((Map) this.primary).get(EventRecord.class);
            if (encoder == null) {
                throw new EncodingException("No encoder for " + String.valueOf(EventRecord.class));
            }

            encoder.encode(value, stream);
        } catch (IOException ignored) {
        }

        return byteArrayOutput.toByteArray();
    }

    @Override
    public void accept(Object requestedGranted) {
        Boolean granted = (Boolean) requestedGranted;
        PollTask poll = (PollTask) this.primary;
        poll.cancel();
        BooleanRef resumed = (BooleanRef) this.secondary;
        if (!resumed.element) {
            resumed.element = true;
            Resumable continuation = (Resumable) this.tertiary;
            continuation.resume(new Outcome(granted));
        }
    }

    /**
     * Only secondary is checked. With it null, the message reads "Missing required properties:
     * tokenExpirationTimestamp". primary and tertiary may be null and are passed on as they are.
     */
    public TokenResult buildTokenResult() {
        String missing = "";
        if (this.secondary == null) {
            missing = missing + " tokenExpirationTimestamp";
        }

        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new TokenResult((String) this.primary, (Long) this.secondary, (ResponseCode) this.tertiary);
    }

    @Override
    public void updateOutputConfig(OutputConfig listener) {
        Recorder recorder = (Recorder) this.tertiary;
        recorder.outputConfig = listener;
    }

    @Override
    public void writeSample(ByteBufferReader sampleQueue) {
        Util.checkStateNotNull(this.secondary);
        TimestampAdjuster timeline = (TimestampAdjuster) this.secondary;
        long timelineUs;
        synchronized (timeline) {
            long pendingStartUs = timeline.lastUnadjustedTimestampUs;
            // UNSET marks a missing timestamp. When no unadjusted timestamp is
            // pending, the time falls back to firstSampleTimestampUs(). For example, a pending
            // 1000 with an offset of 500 gives 1500.
            timelineUs = pendingStartUs != TimestampAdjuster.UNSET ? pendingStartUs + timeline.timestampOffsetUs : timeline.firstSampleTimestampUs();
        }

        long streamTimeline;
        synchronized (timeline) {
            // The offset is read again under the lock because it decides both whether to write and
            // the subsampleOffsetUs on the format.
            streamTimeline = timeline.timestampOffsetUs;
        }
        if (timelineUs != TimestampAdjuster.UNSET) {
            if (streamTimeline != TimestampAdjuster.UNSET) {
                TrackFormat format = (TrackFormat) this.primary;
                // The format is rebuilt and resent only when the offset changes. With an offset of
                // 2000 against a format holding 0, one new format goes out, and later samples at
                // 2000 reuse it.
                if (streamTimeline != format.subsampleOffsetUs) {
                    TrackFormatBuilder formatBuilder = ((TrackFormat) this.primary).buildUpon();
                    formatBuilder.subsampleOffsetUs = streamTimeline;
                    TrackFormat adjustedFormat = new TrackFormat(formatBuilder);
                    this.primary = adjustedFormat;
                    TrackWriter output = (TrackWriter) this.tertiary;
                    output.format(adjustedFormat);
                }
                int sampleSize = sampleQueue.bytesLeft();
                TrackWriter output2 = (TrackWriter) this.tertiary;
                output2.sampleData(sampleQueue, sampleSize, 0);
                // The metadata uses flags 1 and offset 0 with the same size, so that it covers
                // exactly the bytes that sampleData just wrote.
                output2.sampleMetadata(timelineUs, 1, sampleSize, 0, null);
            }
        }
    }

    @Override
    public androidx.camera.core.impl.V_2 e(int cameraSelectorHash) {
        return getCameraInfo(cameraSelectorHash);
    }

    @Override
    public void prepare(TimestampAdjuster output, TrackSink extractorOutput, TrackIdGenerator formatHolder) {
        this.secondary = output;
        formatHolder.generateNewId();
        formatHolder.checkInitialized();
        TrackWriter track = extractorOutput.track(formatHolder.trackId, 5);
        this.tertiary = track;

        track.format((TrackFormat) this.primary);

    }

    /**
     * The ImageAnalysis for the id must exist. Under analysisLock it detaches the bridge, clears
     * its analyzer and executor under analyzerLock, and marks the use case inactive only if an
     * analyzer was subscribed. The lock order is analysisLock, then analyzerLock.
     */
    public void resetCameraSession(Long cameraSelectorHash) {
        e0_2 handler = (e0_2) this.primary;
        Object pending = handler.f(cameraSelectorHash);
        Objects.requireNonNull(pending);
        ImageAnalysis camera = (ImageAnalysis) pending;
        synchronized (camera.analysisLock) {
            AnalyzerBridge useCase = camera.analyzerBridge;
            useCase.detach();
            synchronized (useCase.analyzerLock) {
                useCase.analyzer = null;
                useCase.executor = null;
            }

            if (camera.subscribedAnalyzer != null) {
                camera.state = UseCaseState.INACTIVE;
                camera.notifyInactive();
            }

            camera.subscribedAnalyzer = null;
        }


        ((e0_2) this.primary).j = 3000L;
    }

    @Override
    public Object get() {
        Context appContext = (Context) ((Provider) this.primary).get();
        Clock wallClock = (Clock) ((Provider) this.secondary).get();
        Clock monotonicClock = (Clock) ((Provider) this.tertiary).get();
        return new CreationContextFactory(appContext, wallClock, monotonicClock);
    }

    @Override
    public void finish() {
        ((TrackSink) this.primary).finish();
    }

    @Override
    public boolean i(int cameraSelectorHash) {
        U_2 cameraProvider = (U_2) this.primary;
        boolean deviceHasCameras = cameraProvider.i(cameraSelectorHash);
        if (!deviceHasCameras) {
            return false;
        }

        androidx.camera.core.impl.V_2 properties = getCameraInfo(cameraSelectorHash);
        return properties != null;
    }

    /**
     * tertiary must be non-null. A non-null fps value is narrowed to int and stored under a0_2.t,
     * so 30L is stored as 30. A non-null analyzerId must resolve to a ResolutionStrategy, which is
     * stored under a0_2.A. The built ImageAnalysis is then handed to handler.a under
     * cameraSelectorHash.
     */
    public void bindCameraConfig(Long cameraSelectorHash, Long targetFpsRange, Long analyzerId) {
        ObjectProvider loader = (ObjectProvider) this.tertiary;
        Objects.requireNonNull(loader);

        AnalysisBuilder useCaseBuilder = new AnalysisBuilder(1);
        j0_2 options = useCaseBuilder.options;
        if (targetFpsRange != null) {
            int targetRate = targetFpsRange.intValue();
            options.n(a0_2.t, targetRate);
        }

        e0_2 handler = (e0_2) this.primary;
        if (analyzerId != null) {
            ResolutionStrategy analyzer = (ResolutionStrategy) handler.f(analyzerId);
            Objects.requireNonNull(analyzer);
            options.n(a0_2.A, analyzer);
        }

        ImageAnalysis analysis = useCaseBuilder.build();
        handler.a(cameraSelectorHash, analysis);
    }

    @Override
    public void registerListener(EncoderError listener) {
        Completer completer = (Completer) this.primary;
        completer.fail(listener);
    }

    @Override
    public void unregisterListener() {
        Completer completer = (Completer) this.primary;
        completer.complete(null);
    }

    /**
     * The CameraInfoProxy in tertiary must be non-null, although it is not read after the check.
     * The camera info is wrapped with Camera2Info.from, a create message is sent only when
     * handler.d is false for it, and the handler's e result is returned.
     */
    public Long sendCamera2Info(Long cameraSelectorHash) {
        e0_2 handler = (e0_2) this.secondary;
        Object instance = handler.f(cameraSelectorHash);
        Objects.requireNonNull(instance);
        androidx.camera.core.impl.A_2 cameraInfo = (androidx.camera.core.impl.A_2) instance;
        Objects.requireNonNull((CameraInfoProxy) this.tertiary);
        Camera2Info camera2Info = Camera2Info.from(cameraInfo);
        EmptyReply callback = new EmptyReply();
        if (!handler.d(camera2Info)) {
            Long camera2InfoId = handler.b(camera2Info);
            BasicCodec codec = new BasicCodec();
            Messenger messenger = (Messenger) this.primary;
            MessageChannel channel = new MessageChannel(messenger, "dev.flutter.pigeon.Camera2CameraInfoFlutterApi.create", codec, null);
            // The message holds only the identifier, so the Dart side gets no other Camera2 fields
            // at creation.
            ArrayList message = new ArrayList(Collections.singletonList(camera2InfoId));
            channel.send(message, new io.flutter.plugins.camerax.o_2(1, callback));
        }

        return handler.e(camera2Info);
    }

    @Override
    public void writeVideoData(EncodedData data) throws Exception {
        Recorder recording = (Recorder) this.tertiary;
        if (recording.muxer != null) {
            try {
                OngoingRecording finalOnGoingRecording = (OngoingRecording) this.secondary;
                recording.writeVideo(data, finalOnGoingRecording);
            } catch (Throwable writeError) {
                try {
                    data.close();
                } catch (Throwable closeError) {
                    writeError.addSuppressed(closeError);
                }

                throw writeError;
            }
        } else if (!recording.stopping) {
            boolean hadCachedKeyframe = false;
            // Only one keyframe is ever cached: the older one is closed before the newer replaces
            // it.
            if (recording.cachedKeyframe != null) {
                recording.cachedKeyframe.close();
                recording.cachedKeyframe = null;
                hadCachedKeyframe = true;
            }

            if (data.isKeyFrame()) {
                // The keyframe is kept for the muxer, so it must not be closed here.
                recording.cachedKeyframe = data;
                // When audio is enabled but still pending, the muxer waits so that both tracks
                // start together, and the cached keyframe becomes the first video sample.
                if (recording.isAudioEnabled() && recording.audioState.isPending()) {
                    Logger.debug("Recorder", hadCachedKeyframe ? "Replaced cached video keyframe with newer keyframe." : "Cached video keyframe while we wait for first audio sample before starting muxer.");
                    return;
                } else {
                    Logger.debug("Recorder", "Received video keyframe. Starting muxer...");
                    OngoingRecording finalOnGoingRecording = (OngoingRecording) this.secondary;
                    recording.startMuxer(finalOnGoingRecording);
                    return;
                }
            } else {
                if (hadCachedKeyframe) {
                    Logger.debug("Recorder", "Dropped cached keyframe since we have new video data and have not yet received audio data.");
                }

                Logger.debug("Recorder", "Dropped video data since muxer has not yet started and data is not a keyframe.");
                // A dropped non-keyframe schedules SessionTask(session, 4) on the video encoder
                // session's own executor instead of running it on the calling thread.
                RecordingSession session = recording.videoEncoder;
                Executor executor = session.executor;
                executor.execute(new SessionTask(session, 4));
            }
        } else {
            Logger.debug("Recorder", "Drop video data since recording is stopping.");
        }

        data.close();
    }

    /**
     * Walks a snapshot of the ObjectStore, so changes made during the walk do not affect it, and
     * skips null records. Only true is passed to each child host, recursively. A false value
     * changes nothing.
     */
    public void updateAllPlayWhenReady(boolean playWhenReady) {
        Iterator iterator = ((ObjectStore) this.secondary).snapshot().iterator();

        while (iterator.hasNext()) {
            FragmentRecord fragment = (FragmentRecord) iterator.next();
            if (fragment != null) {
                if (playWhenReady) {
                    PluginHost childHost = fragment.childHost;
                    childHost.updateAllPlayWhenReady(true);
                }
            }
        }

    }

    @Override
    public void startLocationUpdates(Object unused, EventSink events) {
        Context context = (Context) this.secondary;
        if (context != null) {
            IntentFilter filter = new IntentFilter("android.location.PROVIDERS_CHANGED");
            filter.addAction("android.intent.action.PROVIDER_CHANGED");
            this.tertiary = new ProviderChangeReceiver(events);
            ContextUtil.registerReceiver(context, (ProviderChangeReceiver) this.tertiary, filter);
        }
    }

    @Override
    public TrackWriter track(int id, int type) {
        TrackSink defaultExtractorOutput = (TrackSink) this.primary;
        if (type != 3) {
            return defaultExtractorOutput.track(id, type);
        }

        SparseArray textTrackBundles = (SparseArray) this.tertiary;
        TranscodingTrackWriter existingBundle = (TranscodingTrackWriter) textTrackBundles.get(id);
        if (existingBundle != null) {
            return existingBundle;
        }

        TranscodingTrackWriter outerTrackOutput = new TranscodingTrackWriter(defaultExtractorOutput.track(id, type), (SubtitleParserFactory) this.secondary);
        textTrackBundles.put(id, outerTrackOutput);
        return outerTrackOutput;
    }

    @Override
    public void stopLocationUpdates() {
        Context context = (Context) this.secondary;
        if (context != null) {
            ProviderChangeReceiver receiver = (ProviderChangeReceiver) this.tertiary;
            if (receiver != null) {
                context.unregisterReceiver(receiver);
            }
        }

    }

    @Override
    public void setSeekMap(SeekTable seekMap) {
        ((TrackSink) this.primary).setSeekMap(seekMap);
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 1:
                return new StringBuilder(128).append("FragmentManager{")
                        .append(Integer.toHexString(System.identityHashCode(this))).append(" in ").append("null")
                        .append("}}").toString();
            case 16:
                {
                    StringBuilder builder = new StringBuilder("DartCallback( bundle path: ").append((String) this.secondary)
                            .append(", library path: ");
                    FlutterCallbackInformation information = (FlutterCallbackInformation) this.tertiary;
                    return StringBuilders.finish(builder.append(information.callbackLibraryPath).append(", function: "),
                            information.callbackName, " )");
                }
            case 19:
                {
                    StringBuilder builder = new StringBuilder(32);
                    builder.append((String) this.primary);
                    builder.append('{');
                    ValueHolder holder = (ValueHolder) ((ValueHolder) this.secondary).next;
                    String separator = "";
                    while (holder != null) {
                        Object value = holder.value;
                        builder.append(separator);
                        // An array is printed through deepToString of a one-element wrapper, with
                        // the outer brackets cut off. An int[] of 1 and 2 gives "[[1, 2]]" and
                        // then "[1, 2]", so nested arrays print in full too.
                        if (value != null && value.getClass().isArray()) {
                            String arrayText = Arrays.deepToString(new Object[]{value});
                            builder.append(arrayText, 1, arrayText.length() - 1);
                        } else {
                            builder.append(value);
                        }
                        holder = (ValueHolder) holder.next;
                        // The separator becomes ", " only after the first value, so a name x with
                        // values 1 and a prints as x{1, a}.
                        separator = ", ";
                    }
                    return builder.append('}').toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Mirrors updateAllPlayWhenReady: a snapshot is walked, null records are skipped, and only
     * true is pushed recursively into each child host.
     */
    public void updateAllPlaybackSuspended(boolean playbackSuspended) {
        List fragments = ((ObjectStore) this.secondary).snapshot();
        Iterator iterator = fragments.iterator();

        while (iterator.hasNext()) {
            FragmentRecord fragment = (FragmentRecord) iterator.next();
            if (fragment != null) {
                if (playbackSuspended) {
                    PluginHost childHost = fragment.childHost;
                    childHost.updateAllPlaybackSuspended(true);
                }
            }
        }

    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        MapCollector collector = new MapCollector(flowCollector, (Transform) this.secondary, (SuspendBlock) this.tertiary);
        Object result = ((Flow) this.primary).collect(collector, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public EncoderConfig registerEncoder(Class cls, ObjectEncoder encoder) {
        ((HashMap) this.primary).put(cls, encoder);
        ((HashMap) this.secondary).remove(cls);
        return this;
    }

    /**
     * Iterates over a copy of the values, so the map itself is not being iterated while each
     * player is disposed. Every player is disposed before the map is cleared.
     */
    public void disposeAll() {
        HashMap players = (HashMap) this.tertiary;
        Iterator iterator = new ArrayList(players.values()).iterator();

        while (iterator.hasNext()) {
            AudioPlayer player = (AudioPlayer) iterator.next();
            player.dispose();
        }

        players.clear();
    }

    public void throwNotAttached() {
        throw new IllegalStateException("FragmentManager has not been attached to a host.");
    }

    public int findIndexFrom(int firstValue, int secondValue) {
        ArrayList ops = (ArrayList) this.tertiary;
        int count = ops.size();

        while (secondValue < count) {
            UpdateOp op = (UpdateOp) ops.get(secondValue);
            Objects.requireNonNull(op);
            ++secondValue;
        }

        return firstValue;
    }

    /**
     * Sets only the mode and leaves all slots null. getInstance uses it and fills the slots
     * itself.
     */
    public PluginHost(int mode, boolean ignored) {
        this.mode = mode;
    }

    /**
     * Mode 18 starts with a pool of capacity 30, which releaseBuffers returns ops into, plus two
     * empty lists.
     */
    public PluginHost(Options options) {
        this.mode = 18;
        this.primary = new SimplePool(30);
        this.secondary = new ArrayList();
        this.tertiary = new ArrayList();
    }

    /**
     * The mode 10 slots are read by updateOutputConfig, registerListener, unregisterListener and
     * writeVideoData.
     */
    public PluginHost(Recorder recorder, Completer completer, OngoingRecording recording) {
        this.mode = 10;
        this.tertiary = recorder;
        this.primary = completer;
        this.secondary = recording;
    }

    /**
     * Mode 17 fixes the settings host name in tertiary, which buildSettingsUrl reads as the URL
     * authority.
     */
    public PluginHost(AppInfo appInfo, CoroutineContext context) {
        this.mode = 17;
        this.primary = appInfo;
        this.secondary = context;
        this.tertiary = "firebase-settings.crashlytics.com";
    }

    /**
     * Mode 25 pairs the given Backend with the default clock provider and options.
     */
    public PluginHost(Backend defaultServer) {
        this.mode = 25;
        this.primary = defaultServer;
        this.secondary = DefaultClocks.DEFAULT_PROVIDER;
        this.tertiary = DefaultClocks.DEFAULT_OPTIONS;
    }

    /**
     * The selector becomes the mode. 28 builds an n_2 over the same messenger and handler, and any
     * other value gets the CameraInfoProxy that sendCamera2Info requires.
     */
    public PluginHost(Messenger secondMessage, e0_2 boundObject, int helperSelector) {
        this.mode = helperSelector;
        switch (helperSelector) {
            case 28:
                this.primary = secondMessage;
                this.secondary = boundObject;
                this.tertiary = new io.flutter.plugins.camerax.n_2(secondMessage, boundObject, 1);
                return;
            default:
                {
                    this.secondary = boundObject;
                    this.primary = secondMessage;
                    this.tertiary = new CameraInfoProxy();
                    return;
                }
        }
    }

    /**
     * Mode 21 keeps the channel name that setMessageHandler registers under and a TextCodec.
     */
    public PluginHost(Messenger binaryMessenger, String payload) {
        this.mode = 21;
        this.primary = binaryMessenger;
        this.secondary = payload;
        this.tertiary = TextCodec.INSTANCE;
    }

    /**
     * Mode 2 starts with the empty player map that onMethodCall and disposeAll share.
     */
    public PluginHost(Context context, Messenger messenger) {
        this.mode = 2;
        this.tertiary = new HashMap();
        this.primary = context;
        this.secondary = messenger;
    }

    /**
     * Mode 15 starts with an empty cache, so each hash queries the provider until an answer is
     * cached.
     */
    public PluginHost(U_2 cameraProvider, DynamicRange dynamicRange) {
        this.mode = 15;
        this.tertiary = new HashMap();
        this.primary = cameraProvider;
        this.secondary = dynamicRange;
    }

    /**
     * Mode 0 builds its adapter and statement over the same database passed in, so all three slots
     * work on one database.
     */
    public PluginHost(WorkDatabase database) {
        this.mode = 0;
        this.primary = database;
        this.secondary = new EntityAdapter(database, 6);
        this.tertiary = new SharedStatement(database, 16);
    }

    /**
     * Mode 24 pairs a single-thread background executor with a Handler on the main looper.
     */
    public PluginHost(io.flutter.plugins.firebase.messaging.a_2 flutterFirebaseMessagingService) {
        this.mode = 24;
        this.tertiary = flutterFirebaseMessagingService;
        this.primary = Executors.newSingleThreadExecutor();
        this.secondary = new Handler(Looper.getMainLooper());
    }

    /**
     * The mode comes from the caller, and the three values fill the slots in order, which is the
     * form that get() reads as three Providers.
     */
    public PluginHost(Object deliverTo, Object connect, Object disconnect, int genericBusWrap) {
        this.mode = genericBusWrap;
        this.primary = deliverTo;
        this.secondary = connect;
        this.tertiary = disconnect;
    }

    public PluginHost(String name, int suspend) {
        this.mode = suspend;
        switch (suspend) {
            case 19:
                // Both slots point to one sentinel holder. toString starts from the sentinel's
                // next, so the sentinel's own value is never printed.
                this.tertiary = this.secondary = new ValueHolder(18, false);
                this.primary = name;
                return;
            default:
                {
                    TrackFormatBuilder formatBuilder = new TrackFormatBuilder();
                    // The normalized MIME type becomes the initial format, which prepare sends and
                    // writeSample later rebuilds with a new offset.
                    formatBuilder.sampleMimeType = MimeTypeUtil.normalize(name);
                    this.primary = new TrackFormat(formatBuilder);
                    return;
                }
        }
    }

    /**
     * Mode 4 starts with an empty SparseArray, which track() fills with one text wrapper per id.
     */
    public PluginHost(TrackSink output, SubtitleParserFactory convertor) {
        this.mode = 4;
        this.primary = output;
        this.secondary = convertor;
        this.tertiary = new SparseArray();
    }

    /**
     * Only the factory is set, so secondary stays null until the first extractFromStream call
     * picks a Demuxer.
     */
    public PluginHost(DemuxerFactory extractorsFactory) {
        this.mode = 22;
        this.primary = extractorsFactory;
    }

    // Rethrows a checked exception without declaring it on the caller.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
