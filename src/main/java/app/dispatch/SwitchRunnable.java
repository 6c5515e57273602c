/*
 * Carries out one of twenty-nine small jobs chosen by an integer kind. Each case casts the untyped
 * target and payload to the types it expects, so a kind paired with the wrong arguments fails with
 * a ClassCastException when run. Kinds 0 to 6 form one chain for image processing. Kind 0
 * processes a request and posts kind 1, 2 or 3 to the main executor; those check the capture and
 * then pass the outcome to the callback's executor through kind 6, kind 5 or an ImageDeliveryTask.
 * The remaining kinds are independent: listener fan-out, future chaining, registry and renderer
 * bookkeeping, player state updates, scanner replies, analytics events and intent or provider
 * calls. Any kind outside 0 to 28 runs the recorder branch.
 */
package app.dispatch;

import collections.MapBuilder;

import timelines.MediaTimeline;
import timelines.PeriodInfo;

import mediautil.Diagnostics;
import mediautil.Source;

import player.ListTimeline;
import player.PlaybackLoop;
import player.PlayerException;
import player.PlayerHolder;
import player.PlayerImpl;
import player.PlaylistItem;
import player.QueuedMessage;
import player.StateUpdate;

import output.AnalyticsHost;
import output.OutputEvent;
import output.Task;

import threading.Executors2;
import threading.ThreadHelper;

import logging.Logger;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import util.TimestampAdjuster;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import camera.FrameEvent;
import camera.ImageResult;
import camera.OutputRequest;
import camera.ProcessingException;
import camera.ResultCallback;

import capture.CaptureResult;

import exec.TaskExecutor;

import util.Checks;
import util.Consumer;

import nullness.NullChecks;

import trackers.StateTracker;

import controllers.StateController;

import work.Step;

import futures.Cancelled;
import futures.Promise;

import registry.Client;
import registry.Entry;
import registry.Snapshot;
import registry.Tracker;

import links.Link;

import async.ObservableFuture;

import results.Retry;

import events.Owner;

import callbacks.IntCallback;

import render.Frame;
import render.Gl;
import render.Listener;
import render.Renderer;
import render.Wrapper;

import analytics.AnalyticsDispatcher;
import analytics.Event;
import analytics.EventStamp;

import channels.Sink;
import channels.StreamSink;

import kotlin.Pair;

import startup.Result;

import scanning.AlreadyStartedException;
import scanning.Host;
import scanning.NoCameraException;
import scanning.Scanner;
import scanning.SetupException;

import bridges.Bridge;

import holders.Holder;

import services.Provider;
import services.Receiver;

import tasks.TaskCompletion;

import recording.Recorder;
import recording.Session;
import recording.State;

/**
 * Runnable that performs one of several small tasks, selected by {@code kind},
 * on the given target and payload.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Selects the case in run(). Values 0 to 28 have their own branch; every other value, negative
     * ones included, runs the recorder branch.
     */
    public final int kind;
    /**
     * Object the chosen case acts on, cast to that case's type. For kind 22 it holds the exception
     * instead, and the payload holds the sink.
     */
    public final Object target;
    /**
     * Second argument for the case: data to deliver, a callback, a future or a state. Its type is
     * fixed by the kind.
     */
    public final Object payload;

    /**
     * Stores the three values as given; nothing is checked or cast until run().
     */
    public SwitchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Dispatches on kind. Exceptions thrown by casts or callbacks propagate to whatever runs this,
     * except where a case catches them itself.
     */
    @Override
    public final void run() {
        // Used by kind 0 only, to hold the processed output that is forwarded in the follow-up
        // task.
        Object result;
        switch (kind) {
            case 0:
                // Kind 0: the target is the processor, and the payload is the request whose handle
                // decides where the outcome goes.
                Processor processor = (Processor) target;
                Objects.requireNonNull(processor);
                Request request = (Request) payload;
                Handle handle = request.handle;
                try {
                    // With no output target, the image stays in memory and kind 1 delivers it.
                    // Otherwise the result is written to the output, and kind 2 delivers the saved
                    // result.
                    if (handle.outputTarget == null) {
                        result = processor.processInMemory(request);
                        Executors2.mainExecutor().execute(new SwitchRunnable(1, handle, result));
                    } else {
                        result = processor.processToOutput(request);
                        Executors2.mainExecutor().execute(new SwitchRunnable(2, handle, result));
                    }
                } catch (ProcessingException e) {
                    // Every failure is reported through kind 3 on the main executor, so the
                    // callback hears of it there rather than through a throw from this runnable.
                    Executors2.mainExecutor().execute(new SwitchRunnable(3, handle, e));
                } catch (OutOfMemoryError e2) {
                    // Low memory is wrapped in a ProcessingException with its own message, so the
                    // error path carries a single exception type.
                    Executors2.mainExecutor().execute(new SwitchRunnable(3, handle, new ProcessingException("Processing failed due to low memory.", e2)));
                } catch (RuntimeException e3) {
                    // Any other runtime failure is wrapped the same way, which keeps kind 3's
                    // payload cast valid.
                    Executors2.mainExecutor().execute(new SwitchRunnable(3, handle, new ProcessingException("Processing failed.", e3)));
                }
                break;
            case 1:
                // Kind 1 delivers an in-memory image. It must run on the main thread, skips
                // aborted captures, and requires the capture's completion future to be done
                // already.
                Capture inMemoryCapture = ((Handle) this.target).capture;
                Objects.requireNonNull(inMemoryCapture);
                ThreadHelper.checkMainThread();
                if (!inMemoryCapture.aborted) {
                    Checks.checkState("onImageCaptured() must be called before onFinalResult()", inMemoryCapture.completion.future.isDone());
                    inMemoryCapture.markComplete();
                    CallbackHolder inMemoryHolder = inMemoryCapture.callbacks;
                    Objects.requireNonNull(inMemoryHolder);
                    // The image is handed over by an ImageDeliveryTask on the executor held with
                    // the callback, not on the main thread.
                    inMemoryHolder.executor.execute(new ImageDeliveryTask(inMemoryHolder, (ImageResult) this.payload));
                }
                break;
            case 2:
                // Kind 2 applies the same guards as kind 1, then forwards the saved result through
                // kind 6 on the callback's executor.
                Capture savedCapture = ((Handle) this.target).capture;
                Objects.requireNonNull(savedCapture);
                ThreadHelper.checkMainThread();
                if (!savedCapture.aborted) {
                    Checks.checkState("onImageCaptured() must be called before onFinalResult()", savedCapture.completion.future.isDone());
                    savedCapture.markComplete();
                    CallbackHolder savedHolder = savedCapture.callbacks;
                    Objects.requireNonNull(savedHolder);
                    savedHolder.executor.execute(new SwitchRunnable(6, savedHolder, this.payload));
                }
                break;
            case 3:
                // Kind 3 reports a failure. It applies the same guards, then kind 5 passes the
                // ProcessingException to the callback.
                Capture failedCapture = ((Handle) this.target).capture;
                Objects.requireNonNull(failedCapture);
                ThreadHelper.checkMainThread();
                if (!failedCapture.aborted) {
                    Checks.checkState("onImageCaptured() must be called before onFinalResult()", failedCapture.completion.future.isDone());
                    failedCapture.markComplete();
                    ThreadHelper.checkMainThread();
                    CallbackHolder failedHolder = failedCapture.callbacks;
                    Objects.requireNonNull(failedHolder);
                    failedHolder.executor.execute(new SwitchRunnable(5, failedHolder, this.payload));
                }
                break;
            // Kind 4 removes the payload from the registry's pending captures.
            case 4:
                ((Registry) target).pendingCaptures.remove(this.payload);
                break;
            case 5:
                // Kind 5 throws IllegalStateException instead of reporting the error when the
                // holder has no callback.
                CallbackHolder callback = (CallbackHolder) target;
                ResultCallback resultCallback = callback.callback;
                if (resultCallback != null) {
                    resultCallback.onError((ProcessingException) this.payload);
                    break;
                } else {
                    throw new IllegalStateException("One and only one callback is allowed.");
                }
            case 6:
                // Kind 6 requires both the callback and the result to be non-null, throwing
                // NullPointerException otherwise, before calling onResult.
                ResultCallback savedCallback = ((CallbackHolder) target).callback;
                Objects.requireNonNull(savedCallback);
                CaptureResult captureResult = (CaptureResult) this.payload;
                Objects.requireNonNull(captureResult);
                savedCallback.onResult(captureResult);
                break;
            case 7:
                // Kind 7 pushes the tracker's current state to every controller in the list. Each
                // controller's value is set before its update callback is called.
                List list = (List) target;
                NullChecks.checkParameter(list, "$listenersList");
                StateTracker stateTracker = (StateTracker) payload;
                NullChecks.checkParameter(stateTracker, "this$0");
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    StateController controller = (StateController) it.next();
                    // The state is read again for each controller, so a change made during the
                    // loop reaches the controllers not yet visited.
                    Object frozenValue = stateTracker.currentState;
                    controller.currentValue = frozenValue;
                    controller.updateCallback(controller.callback, frozenValue);
                }
                break;
            case 8:
                // Kind 8 chains work after a step. If the step's future holds a Cancelled value,
                // the promise is cancelled instead of the work being started.
                Step step = (Step) target;
                Promise promise = (Promise) payload;
                if (!(step.future.value instanceof Cancelled)) {
                    // Otherwise the promise follows whatever future start() returns.
                    promise.setFuture(step.work.start());
                    break;
                } else {
                    promise.cancel(true);
                    break;
                }
            case 9:
                // Kind 9 runs the snapshot's beforeApply hook, installs the snapshot on the entry,
                // then runs onUpdate. Because of this order, the hook still sees the entry's old
                // snapshot.
                Entry entry = (Entry) target;
                Objects.requireNonNull(entry);
                Snapshot snapshot = (Snapshot) payload;
                snapshot.beforeApply.run();
                entry.snapshot = snapshot;
                entry.onUpdate.run();
                break;
            case 10:
                // Kind 10 moves an entry from pending to active under the tracker's lock. It then
                // refreshes that entry and every entry that was active before.
                Tracker tracker = (Tracker) target;
                Entry entry2 = (Entry) payload;
                synchronized (tracker) {
                    // The copy is taken before the add, so the new entry appears in the loop below
                    // only if it was already active.
                    HashSet previouslyActive = new HashSet<>((HashSet) tracker.active);
                    ((HashSet) tracker.pending).remove(entry2);
                    ((HashSet) tracker.active).add(entry2);
                    Snapshot current = entry2.snapshot;
                    Link link;
                    // When the entry has no snapshot, no link, or a client that is not active, its
                    // key is removed from byKey. A null key is skipped.
                    if (current == null || (link = current.link) == null || !((Client) link.target).isActive()) {
                        Snapshot latest = entry2.snapshot;
                        if ((latest != null ? latest.key() : null) != null) {
                            HashMap byKey = (HashMap) tracker.byKey;
                            Snapshot removed = entry2.snapshot;
                            byKey.remove(removed != null ? removed.key() : null);
                        }
                    }
                    tracker.refresh(entry2);
                    for (Object other : previouslyActive) {
                        tracker.refresh((Entry) other);
                    }
                }
                break;
            case 11:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) target;
                ObservableFuture innerFuture = (ObservableFuture) payload;
                NullChecks.checkParameter(constraintTrackingWorker, "this$0");
                NullChecks.checkParameter(innerFuture, "$innerFuture");
                // When c0 is set, d0 completes with a new Retry instead of following
                // innerFuture. Both paths hold the b0 lock.
                synchronized (constraintTrackingWorker.b0) {
                    if (constraintTrackingWorker.c0) {
                        Promise promise2 = constraintTrackingWorker.d0;
                        NullChecks.checkValue(promise2, "future");
                        promise2.set(new Retry());
                    } else {
                        constraintTrackingWorker.d0.setFuture(innerFuture);
                    }
                }
                break;
            // Kind 12 passes the list payload to the owner's listener.
            case 12:
                ((Owner) target).listener.onResult((List) payload);
                break;
            case 13:
                // Kind 13 reads the source's current int value and gives it to the callback.
                int currentValue = ((Source) target).currentValue();
                ((IntCallback) payload).accept(currentValue);
                break;
            case 14:
                // Kind 14 registers a frame with the renderer. It sets the frame's event executor
                // and listener, adds the frame's surface to the GL outputs, and maps the frame to
                // that surface.
                Renderer renderer = (Renderer) target;
                Frame frame = (Frame) payload;
                TaskExecutor executor = renderer.glExecutor;
                TaskRunnable taskRunnable = new TaskRunnable(2, renderer, frame);
                boolean release;
                // The listener and any pending close request are read together under the frame's
                // lock, while the close itself runs after the lock is released.
                synchronized (frame.lock) {
                    frame.eventExecutor = executor;
                    frame.eventListener = taskRunnable;
                    release = frame.closeRequested;
                }
                // A close that was requested earlier is acted on once the listener is in place.
                if (release) {
                    frame.requestClose();
                }
                Surface surface = frame.surface;
                Gl gl = renderer.gl;
                gl.ensureState(true);
                gl.ensureThread();
                HashMap surfaceOutputs = gl.surfaceOutputs;
                // A surface already present keeps its existing output; a new surface gets
                // Gl.EMPTY_OUTPUT.
                if (!surfaceOutputs.containsKey(surface)) {
                    surfaceOutputs.put(surface, Gl.EMPTY_OUTPUT);
                }
                renderer.frameSurfaces.put(frame, surface);
                break;
            // Kind 15 adds the listener to the renderer's listener list.
            case 15:
                ((Renderer) target).listeners.add((Listener) payload);
                break;
            case 16:
                // Kind 16 creates one input surface backed by the GL texture, sized to the
                // request, and provides it to the requester together with the GL executor and a
                // wrapper.
                Renderer renderer2 = (Renderer) target;
                // Counts every input created, whether or not it is later released.
                renderer2.inputCount += 1;
                Gl gl2 = renderer2.gl;
                // The GL state and thread are checked before any texture-backed object is created.
                gl2.ensureState(true);
                gl2.ensureThread();
                SurfaceTexture surfaceTexture = new SurfaceTexture(gl2.textureId);
                OutputRequest request2 = (OutputRequest) payload;
                surfaceTexture.setDefaultBufferSize(request2.size.getWidth(), request2.size.getHeight());
                Surface surface2 = new Surface(surfaceTexture);
                Wrapper wrapper = new Wrapper(renderer2, surfaceTexture, surface2);
                request2.provide(surface2, renderer2.glExecutor, wrapper);
                // New frames on the texture are reported to the renderer on the renderer's handler
                // thread.
                surfaceTexture.setOnFrameAvailableListener(renderer2, renderer2.handler);
                break;
            case 17:
                // Kind 17 wraps the frame in a FrameEvent and gives it to the consumer held in the
                // reference. The reference is read when this runs, so the consumer current at that
                // moment is the one called.
                Frame frame2 = (Frame) target;
                AtomicReference atomicReference = (AtomicReference) payload;
                Objects.requireNonNull(frame2);
                Consumer consumer = (Consumer) atomicReference.get();
                consumer.accept(new FrameEvent(frame2));
                break;
            case 18:
                // Kind 18 applies a playback state update. pendingAcks counts outstanding
                // operations, and state is applied only when it reaches zero. For example, with 3
                // pending and an update acking 2, one remains and nothing is applied.
                PlayerImpl playerImpl = (PlayerImpl) target;
                StateUpdate update = (StateUpdate) payload;
                playerImpl.pendingAcks -= update.operationAcks;
                boolean discontinuity = true;
                // A discontinuity flagged by an update is kept, with the latest reason, until an
                // update brings the count to zero.
                if (update.hasDiscontinuity) {
                    playerImpl.pendingDiscontinuityReason = update.discontinuityReason;
                    playerImpl.hasPendingDiscontinuity = true;
                }
                if (playerImpl.pendingAcks == 0) {
                    MediaTimeline timeline = update.info.timeline;
                    MediaTimeline timeline2 = playerImpl.playbackSnapshot.timeline;
                    // Going from a non-empty to an empty timeline resets the masked index to -1
                    // and the masked position to 0.
                    if (!timeline2.isEmpty() && timeline.isEmpty()) {
                        playerImpl.maskedIndex = -1;
                        playerImpl.maskedPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // Each child timeline is copied to the playlist item at the same index.
                        // checkState fails if the two counts differ.
                        List asList = Arrays.asList(((ListTimeline) timeline).childTimelines);
                        Diagnostics.checkState(asList.size() == playerImpl.playlist.size());
                        int i = 0;
                        while (i < asList.size()) {
                            ((PlaylistItem) playerImpl.playlist.get(i)).timeline = (MediaTimeline) asList.get(i);
                            i++;
                        }
                    }
                    // The unset time is passed on unchanged whenever no discontinuity position is
                    // computed below.
                    long discontinuityPosition = TimestampAdjuster.UNSET;
                    if (playerImpl.hasPendingDiscontinuity) {
                        // The same period and the same position as the current snapshot mean no
                        // discontinuity is reported.
                        if (update.info.periodId.equals(playerImpl.playbackSnapshot.periodId)) {
                            if (update.info.requestedPosition == playerImpl.playbackSnapshot.position) {
                                discontinuity = false;
                            }
                        }
                        if (discontinuity) {
                            // For a non-nested period in a non-empty timeline, the period's offset
                            // is added. A requested position of 5000 with an offset of 1000 gives
                            // 6000.
                            if (!timeline.isEmpty() && !update.info.periodId.isNested()) {
                                PeriodInfo period = playerImpl.period;
                                timeline.getPeriod(update.info.periodId.uid, period);
                                discontinuityPosition = update.info.requestedPosition + period.offset;
                            } else {
                                discontinuityPosition = update.info.requestedPosition;
                            }
                        }
                    } else {
                        // With no pending discontinuity, the update is applied without one.
                        discontinuity = false;
                    }
                    // The flag is cleared before updateState, so later updates start unflagged.
                    // The stored reason is left in place.
                    playerImpl.hasPendingDiscontinuity = false;
                    playerImpl.updateState(update.info, 1, discontinuity, playerImpl.pendingDiscontinuityReason, discontinuityPosition, -1, false);
                    break;
                }
                break;
            case 19:
                // Kind 19 delivers a queued message unless it was cancelled. The cancel check
                // holds the message's lock, but the delivery itself does not.
                QueuedMessage message = (QueuedMessage) payload;
                Objects.requireNonNull((PlaybackLoop) target);
                try {
                    synchronized (message) {
                        if (message.canceled) {
                            break;
                        }
                    }
                    try {
                        message.target.handleMessage(message.messageType, message.content);
                    } finally {
                        // The message is marked processed even when handleMessage throws.
                        message.markProcessed(true);
                    }
                    break;
                } catch (PlayerException e4) {
                    // A PlayerException is logged, then rethrown unchecked so that it surfaces on
                    // the thread running this.
                    Diagnostics.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e4);
                    throw new RuntimeException(e4);
                }
            case 20:
                // Kind 20 sends the map to the host's event sink; with no sink, the event is
                // dropped.
                Host owner2 = (Host) target;
                StreamSink eventSink = owner2.eventSink;
                if (eventSink != null) {
                    eventSink.send((Map) payload);
                    break;
                } else {
                    break;
                }
            case 21:
                // Kind 21 replies to the sink with textureId, a nested size map of width and
                // height, currentTorchState and numberOfCameras.
                Map startingResult = MapBuilder.mapOf(new Pair[] {
                    new Pair("textureId", ((Result) payload).textureId),
                    new Pair("size", MapBuilder.mapOf(new Pair[] {
                        new Pair("width", ((Result) payload).width),
                        new Pair("height", ((Result) payload).height)
                    })),
                    new Pair("currentTorchState", ((Result) payload).torchState),
                    new Pair("numberOfCameras", ((Result) payload).cameraCount)
                });
                ((Sink) target).success(startingResult);
                break;
            case 22:
                // Kind 22 maps the exception's type to an error message sent to the sink. Any type
                // not listed reports an unknown error.
                Exception e5 = (Exception) target;
                if (e5 instanceof AlreadyStartedException) {
                    ((Sink) payload).error("MobileScanner", "Called start() while already started", null);
                    break;
                } else if (e5 instanceof SetupException) {
                    ((Sink) payload).error("MobileScanner", "Error occurred when setting up camera!", null);
                    break;
                } else if (e5 instanceof NoCameraException) {
                    ((Sink) payload).error("MobileScanner", "No camera found or failed to open camera!", null);
                    break;
                } else {
                    ((Sink) payload).error("MobileScanner", "Unknown error occurred.", null);
                    break;
                }
            case 23:
                Scanner scanner = (Scanner) target;
                // Kind 23 answers the pending reply with a barcode event, then clears it. A second
                // call therefore finds null and sends nothing.
                Sink reply = (Sink) scanner.pendingReply;
                if (reply != null) {
                    List data = (List) payload;
                    Map eventData = MapBuilder.mapOf(new Pair[] {
                        new Pair("name", "barcode"),
                        new Pair("data", data)
                    });
                    reply.success(eventData);
                }
                scanner.pendingReply = null;
                break;
            case 24:
                Scanner scanner2 = (Scanner) target;
                // Kind 24 sends the error string to the pending reply, if there is one, and then
                // clears it the same way.
                Sink sink = (Sink) scanner2.pendingReply;
                String errorMessage = (String) payload;
                if (sink != null) {
                    sink.error("MobileScanner", errorMessage, null);
                }
                scanner2.pendingReply = null;
                break;
            case 25:
                // Kind 25 sends an analytics event with id 1012, carrying the string and the value
                // 4, stamped with the dispatcher's current event time.
                Bridge bridge = (Bridge) target;
                String value = (String) payload;
                AnalyticsDispatcher dispatcher = ((PlayerHolder) bridge.owner).player.analyticsDispatcher;
                EventStamp eventTime = dispatcher.currentEventTime();
                Event event = new Event(eventTime, value, 4);
                dispatcher.sendEvent(eventTime, 1012, event);
                break;
            case 26:
                // Kind 26 posts a Task for the output event to the host bridge's handler; without
                // a handler, the event is dropped.
                Bridge hostBridge = ((AnalyticsHost) ((Holder) target).host).eventBridge;
                Handler handler = (Handler) hostBridge.handler;
                if (handler != null) {
                    OutputEvent action = (OutputEvent) payload;
                    handler.post(new Task(hostBridge, action, 1));
                    break;
                } else {
                    break;
                }
            case 27:
                // Kind 27 checks that the receiver is non-null, then passes the intent to the
                // static handler.
                Objects.requireNonNull((Receiver) target);
                Receiver.handleIntent((Intent) payload);
                break;
            case 28:
                // Kind 28 settles the completion with the provider's fetch result, or with any
                // Exception that fetch throws. Errors are not caught here.
                TaskCompletion taskCompletion = (TaskCompletion) payload;
                Provider provider = (Provider) target;
                Objects.requireNonNull(provider);
                try {
                    taskCompletion.setResult(provider.fetch());
                } catch (Exception e6) {
                    taskCompletion.setException(e6);
                }
                break;
            default:
                // Any other kind records the recorder's new video source state and reacts only
                // when the state actually changes.
                Recorder recorder = (Recorder) target;
                State state = recorder.videoSourceState;
                State state2 = (State) this.payload;
                recorder.videoSourceState = state2;
                if (state != state2) {
                    Logger.debug("Recorder", "Video source has transitioned to state: " + state2);
                    // When the source goes inactive with no source input, the recorder resets.
                    // Otherwise it marks the source stopped and finalizes a running recording with
                    // code 4.
                    if (state2 == State.INACTIVE) {
                        if (recorder.sourceInput == null) {
                            recorder.resetState(false);
                        } else {
                            recorder.sourceStopped = true;
                            Session activeRecording = recorder.activeRecording;
                            if (activeRecording != null && !activeRecording.stopped) {
                                recorder.finalizeRecording(activeRecording, 4, null);
                            }
                        }
                    } else if (state2 == State.ACTIVE_NON_STREAMING) {
                        // Entering ACTIVE_NON_STREAMING cancels a pending stop. The session is
                        // released only if that cancel succeeds and a session exists.
                        Future future = recorder.stopFuture;
                        if (future != null && future.cancel(false) && recorder.session != null) {
                            Recorder.release(recorder.session);
                        }
                    }
                } else {
                    Logger.debug("Recorder", "Video source transitions to the same state: " + state2);
                }
                break;
        }
    }
}
