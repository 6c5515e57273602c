/*
 * Serves as one handler type reused for many unrelated roles: the constructor fixes kind and fills
 * two untyped slots, primary and secondary, and each method casts those slots to whatever it
 * needs. Roles include platform-channel endpoints for device information, localization and process
 * text, forwarding media-source load and DRM events after remapping window and period ids, reading
 * transport-stream program tables, preparing and posting an ongoing notification, resolving
 * transport backends from service metadata, camera helpers for focus points, fallback rules and
 * control lookups, and an observer registry guarded by a map lock. A method therefore expects an
 * instance built by the constructor that stores the types it casts to. Some slots are filled
 * lazily on first use and then cached, so that state persists across calls.
 */
package app.bridge;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Pair;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import androidx.camera.core.impl.A_2;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.g0_2;
import androidx.camera.core.impl.m0_2;
import androidx.camera.core.impl.z_2;
import androidx.lifecycle.MutableLiveData;
import androidx.work.impl.WorkDatabase;

import async.PendingResult;
import async.ValueTask;

import base.BaseOutputFactory;

import camctl.ControlFactory;

import camera.FocusPoint;
import camera.ProcessingException;
import camera.ResultCallback;
import camera.SurfaceListener;
import camera.SurfaceRequest;

import camera2.CameraControlImpl;
import camera2.OrientedPointFactory;

import channel.CallHandler;
import channel.CallRequest;
import channel.JsonCodec;
import channel.MessageHandler;
import channel.StandardCodec;

import nullness.NullChecks;

import collect.ItemCollection;
import collect.ListUtil;

import collections.ArrayLists;
import collections.CollectionSizes;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import concurrent.Completer;

import control.ControlHelper;

import display.DisplayProvider;

import drm.DrmEventListener;

import embedding.ChannelSink;
import embedding.ProducerCallback;
import embedding.ReplyResult;

import encoder.Encoder;
import encoder.RecordingSession;

import errors.ErrorCodeTask;

import exec.CameraExecutor;

import threading.Executors2;
import executors.FutureAdapter;
import threading.ThreadHelper;

import extract.OutputSink;

import func.Mapper;

import futures.ExecutorHolder;
import futures.FutureListener;

import graph.Output;

import handlers.HandlerAdapter;

import host.HostApi;

import imaging.SaveResult;

import interop.Camera2Control;

import io.flutter.plugins.camerax.V_2;
import io.flutter.view.TextureRegistry;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import layout.BoundsCallback;

import logging.Logger;

import media.MediaData;

import mediautil.EventHandler;
import mediautil.ParsableBits;
import mediautil.ParsableBytes;
import mediautil.StateTask;
import mediautil.Timestamps;

import messaging.ReplySink;

import messenger.Channel;
import messenger.FutureResolver;
import channel.Messenger;

import notification.NotificationBuilder;
import notification.NotificationManagerHelper;
import notification.NotifyTask;
import notification.SideChannelManager;

import output.OutputConfig;
import output.OutputFactory;
import output.OutputParams;

import playback.DrmEventTask;
import playback.LoadErrorTask;
import playback.LoadEventTask;
import playback.MediaDataTask;
import playback.SourceHolder;
import playback.SourceList;

import pmt.PmtReader;

import preconditions.Checks;

import res.IconResource;

import selectors.SelectorFactory;

import source.LoadInfo;
import source.MediaPeriodId;
import source.SourceEventListener;

import state.ResourceHolder;

import status.ResultStatus;

import store.Resource;

import support.BoundFlags;
import support.NotificationOptions;

import surface.PendingOperation;
import surface.SurfaceResultListener;

import tasks.Registry;
import tasks.TripleTask;

import text.StringUtil;

import ts.SectionPayloadHandler;
import ts.SectionReader;
import ts.TrackIds;
import ts.TsParser;

import video.FallbackRule;
import video.ObserverTask;
import video.RecorderState;
import video.VideoQuality;
import video.VideoRecorder;

import work.ResultSetter;

public final class PluginHandler implements FutureListener, CallHandler, SourceEventListener, DrmEventListener,
        ResourceHolder, SectionPayloadHandler, OutputFactory, MessageHandler, Observable,
        ResultCallback, SurfaceListener {
    public static PluginHandler instance;
    public static Registry registry;
    /**
     * Fixed per instance; onResult and onFailure switch on it, and the constructor that was used
     * decides its value and what the two slots contain.
     */
    public final int kind;
    /**
     * Untyped slot whose content depends on the constructor, for example a Context, a Channel, a
     * PackageManager, a surface producer or a HashMap; a method called on an instance built for
     * another role fails at its cast or first use.
     */
    public Object primary;
    /**
     * Second untyped slot; getBackendFactory and getValues fill it lazily, so for those roles null
     * here means the cached value has not been computed yet.
     */
    public Object secondary;

    public PluginHandler(int kind) {
        this.kind = kind;
        // Kind 8 leaves both slots null; kinds 11 and 20 get fresh containers, and any other kind
        // starts with an empty HashMap in primary and null in secondary, which is the state
        // getValues expects.
        switch (kind) {
            case 8:
                return;
            case 11:
                this.primary = new LongSparseArray();
                this.secondary = new PriorityQueue();
                return;
            case 20:
                this.primary = new MutableLiveData();
                this.secondary = new HashMap();
                return;
            default:
                this.primary = new HashMap();
                return;
        }
    }

    /**
     * Note the parameter order: secondary comes before primary here, while the four-argument
     * overload takes primary first; that overload's boolean only selects it and is not stored.
     */
    public PluginHandler(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    public PluginHandler(int kind, Object primary, Object secondary, boolean ignored) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Creates a JSON-coded channel named flutter/localization, keeps it in primary, and installs a
     * HandlerAdapter that is given this instance, so incoming calls are routed back here.
     */
    public PluginHandler(Messenger binaryMessenger) {
        this.kind = 17;
        HandlerAdapter localizationHandler = new HandlerAdapter(this, 2);
        Channel channel = new Channel(binaryMessenger, "flutter/localization", JsonCodec.INSTANCE, null);
        this.primary = channel;
        channel.setHandler(localizationHandler);
    }

    /**
     * Only the PackageManager is stored; the flutter/processtext channel gets its handler here but
     * is not kept in either slot.
     */
    public PluginHandler(Messenger binaryMessenger, PackageManager packageManager) {
        this.kind = 18;
        HandlerAdapter channelHandler = new HandlerAdapter(this, 4);
        this.primary = packageManager;
        Channel channel = new Channel(binaryMessenger, "flutter/processtext", StandardCodec.INSTANCE, null);
        channel.setHandler(channelHandler);
    }

    /**
     * primary is a four-byte scratch buffer that consume refills for each four-byte program entry;
     * secondary is the parser whose reader map consume updates.
     */
    public PluginHandler(TsParser outer) {
        this.kind = 10;
        this.secondary = outer;
        this.primary = new ParsableBits(4, new byte[4]);
    }

    /**
     * secondary is a reusable BoundFlags scratch object that findViewWithinBounds overwrites for
     * each child, so concurrent calls on one instance would share it.
     */
    public PluginHandler(BoundsCallback layoutManager) {
        this.kind = 14;
        this.primary = layoutManager;
        BoundFlags helper = new BoundFlags(0);
        helper.flags = 0;
        this.secondary = helper;
    }

    /**
     * The list made from items is handed to each CallbackHolder that create and createDefault
     * return.
     */
    public PluginHandler(BaseOutputFactory outer, ItemCollection items) {
        this.kind = 16;
        this.primary = outer;
        this.secondary = ListUtil.copyOf(items);
    }

    /**
     * Kind 2 routes onResult and onFailure into this completer.
     */
    public PluginHandler(Completer completer) {
        this.kind = 2;
        this.primary = completer;
        this.secondary = ExecutorHolder.DIRECT;
    }

    public PluginHandler(Context context) {
        // secondary starts null so getBackendFactory builds the backend map on its first call.
        this.kind = 22;
        this.secondary = null;
        this.primary = context;
    }

    /**
     * The builder is created for the channel id with high priority, then filled from options
     * without being posted, because notify is false.
     */
    public PluginHandler(Context context, NotificationOptions options) {
        this.kind = 12;
        this.primary = context;
        NotificationBuilder builder = new NotificationBuilder(context, "geolocator_channel_01");
        builder.priority = Notification.PRIORITY_HIGH;
        this.secondary = builder;
        showNotification(options, false);
    }

    public PluginHandler(WorkDatabase database) {
        this.kind = 0;
        this.primary = database;
        this.secondary = new InsertionAdapter(database, 3);
    }

    /**
     * Assigns the sink's handler field to an adapter given this instance, so the wiring is in
     * place as soon as construction ends.
     */
    public PluginHandler(HostApi messenger, ChannelSink channel) {
        this.kind = 21;
        this.primary = messenger;
        this.secondary = channel;
        channel.handler = new HandlerAdapter(this, 9);
    }

    public PluginHandler(io.flutter.plugins.camerax.e0_2 manager, int kind) {
        this.kind = kind;
        // Each branch stores the manager in primary; the kind decides the helper in secondary: a
        // DisplayProvider for kind 26, which setFocusPoint reads, a ControlFactory for kind 28,
        // and otherwise a SelectorFactory, which setFallbackStrategy checks for.
        switch (kind) {
            case 26:
                DisplayProvider activityProvider = new DisplayProvider();
                this.primary = manager;
                this.secondary = activityProvider;
                break;
            case 28:
                ControlFactory controls = new ControlFactory(15);
                this.primary = manager;
                this.secondary = controls;
                break;
            default:
                SelectorFactory listener = new SelectorFactory(14);
                this.primary = manager;
                this.secondary = listener;
                break;
        }
    }

    /**
     * Kind 23 pairs the manager with a ControlHelper, which getCameraControlState requires, and
     * stores the context on that helper.
     */
    public PluginHandler(io.flutter.plugins.camerax.e0_2 manager, Context context) {
        this.kind = 23;
        ControlHelper helper = new ControlHelper();
        this.primary = manager;
        this.secondary = helper;
        helper.context = context;
    }

    /**
     * Resolves a backend name to a new instance of the class registered for it in the
     * TransportBackendDiscovery service metadata. The name-to-class map is built once and cached
     * in secondary; later calls only do the lookup and reflection. Unknown names and reflection
     * failures give null and are logged under BackendRegistry.
     */
    public CctBackendFactory getBackendFactory(String name) {
        // Null means the map is not built yet; once built it is kept even if empty, so metadata is
        // not re-read after a failed lookup.
        if (this.secondary == null) {
            Context context = (Context) this.primary;
            BaseBundle metadata;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    metadata = null;
                } else {
                    // GET_META_DATA is needed for info.metaData to be filled in.
                    ServiceInfo info = packageManager.getServiceInfo(
                            new ComponentName(context, TransportBackendDiscovery.class),
                            PackageManager.GET_META_DATA);
                    if (info == null) {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        metadata = null;
                    } else {
                        metadata = info.metaData;
                    }
                }
            } catch (PackageManager.NameNotFoundException me) {
                // Thrown when the component is not known to the package manager; handled like
                // missing metadata, so the cached map ends up empty.
                Log.w("BackendRegistry", "Application info not found.");
                metadata = null;
            }
            Map backends;
            if (metadata == null) {
                Log.w(
                        "BackendRegistry",
                        "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.emptyMap();
            } else {
                // Maps every backend name listed under a "backend:<class>" key to that class.
                HashMap found = new HashMap();
                // Example: key backend:pkg.Foo with value "a, b" yields entries a and b, both
                // mapped to pkg.Foo; substring(8) drops the eight characters of the backend:
                // prefix. If two keys list the same name, the key seen later in keySet order wins.
                for (String key : metadata.keySet()) {
                    Object obj = metadata.get(key);
                    if ((obj instanceof String) && key.startsWith("backend:")) {
                        // The -1 limit keeps trailing empty pieces, which the isEmpty check then
                        // drops, as it does for values made only of commas and spaces.
                        for (String cls : ((String) obj).split(",", -1)) {
                            String trim = cls.trim();
                            if (!trim.isEmpty()) {
                                found.put(trim, key.substring(8));
                            }
                        }
                    }
                }
                backends = found;
            }
            this.secondary = backends;
        }
        // A null result means no metadata key listed this name, so no class is loaded.
        String str = (String) ((Map) this.secondary).get(name);
        if (str == null) {
            return null;
        }
        try {
            // The named class must extend CctBackendFactory and have a no-argument constructor;
            // each failure to load or construct it is logged and gives null.
            return (CctBackendFactory) Class.forName(str)
                    .asSubclass(CctBackendFactory.class)
                    .getDeclaredConstructor()
                    .newInstance();
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + str + " is not found.", e);
            return null;
        } catch (IllegalAccessException | InstantiationException e2) {
            Log.w("BackendRegistry", "Could not instantiate " + str + ".", e2);
            return null;
        } catch (NoSuchMethodException | InvocationTargetException e3) {
            Log.w("BackendRegistry", "Could not instantiate " + str, e3);
            return null;
        }
    }

    /**
     * Translates an event from a child source into the outer playlist's terms. windowIndex is
     * shifted by holder.firstWindowIndex, and periodId is matched against holder.activePeriodIds
     * by windowSequenceNumber, then copied with a period uid that pairs holder.uid with the
     * child's own uid. A null periodId passes through as null, but a non-null one with no match
     * yields null, so callers drop the event.
     */
    public Pair getEventParameters(int windowIndex, MediaPeriodId periodId) {
        MediaPeriodId mappedPeriodId;
        SourceHolder holder = (SourceHolder) this.primary;
        if (periodId == null) {
            mappedPeriodId = null;
        } else {
            // Linear scan; the first active id with the same windowSequenceNumber decides.
            int index = 0;
            while (true) {
                if (index >= holder.activePeriodIds.size()) {
                    mappedPeriodId = null;
                    break;
                }
                if (((MediaPeriodId) holder.activePeriodIds.get(index)).windowSequenceNumber
                        == periodId.windowSequenceNumber) {
                    Object uid = holder.uid;
                    mappedPeriodId = periodId.copyWithPeriodUid(Pair.create(uid, periodId.periodUid));
                    break;
                }
                index++;
            }
            if (mappedPeriodId == null) {
                return null;
            }
        }
        // Example: windowIndex 2 from a child whose firstWindowIndex is 5 is reported as window 7.
        return Pair.create(windowIndex + holder.firstWindowIndex, mappedPeriodId);
    }

    /**
     * The forwarding callbacks share one pattern: translate with getEventParameters, drop the
     * event on null, otherwise post a task to the SourceList's event handler instead of calling
     * listeners directly. The trailing 2 marks the canceled case; onLoadStarted passes 0 and
     * onLoadCompleted 1 to the same task type.
     */
    @Override
    public void onLoadCanceled(int windowIndex, MediaPeriodId periodId, LoadInfo loadInfo, MediaData mediaData) {
        Pair pair = getEventParameters(windowIndex, periodId);
        if (pair != null) {
            EventHandler handler = ((SourceList) this.secondary).eventHandler;
            LoadEventTask task = new LoadEventTask(this, pair, loadInfo, mediaData, 2);
            handler.post(task);
        }
    }

    @Override
    public void onLoadCompleted(int windowIndex, MediaPeriodId periodId, LoadInfo loadInfo, MediaData mediaData) {
        Pair pair = getEventParameters(windowIndex, periodId);
        if (pair != null) {
            EventHandler handler = ((SourceList) this.secondary).eventHandler;
            LoadEventTask task = new LoadEventTask(this, pair, loadInfo, mediaData, 1);
            handler.post(task);
        }
    }

    /**
     * Passes the absolute path of the File held in secondary to primary; the SaveResult argument
     * is not read.
     */
    @Override
    public void onImageSaved(SaveResult result) {
        String absolutePath = ((File) this.secondary).getAbsolutePath();
        ((V_2) this.primary).a(absolutePath);
    }

    /**
     * Synchronized, so only one thread builds the snapshot; the first call copies primary into an
     * unmodifiable map cached in secondary, and entries added to primary afterwards are not seen
     * by later calls.
     */
    public synchronized Map getValues() {
        if (this.secondary == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap(((HashMap) this.primary)));
        }
        return (Map) this.secondary;
    }

    /**
     * DrmEventTask selectors used in this class: 0 keys loaded, 1 keys restored, 2 keys removed, 3
     * session released.
     */
    @Override
    public void onDrmKeysLoaded(int windowIndex, MediaPeriodId periodId) {
        Pair pair = getEventParameters(windowIndex, periodId);
        if (pair != null) {
            EventHandler handler = ((SourceList) this.secondary).eventHandler;
            DrmEventTask task = new DrmEventTask(this, pair, 0);
            handler.post(task);
        }
    }

    @Override
    public void onLoadError(int windowIndex, MediaPeriodId periodId, LoadInfo loadInfo, MediaData mediaData,
            IOException error, boolean wasCanceled) {
        // The IOException and wasCanceled reach the posted task unchanged.
        Pair pair = getEventParameters(windowIndex, periodId);
        if (pair != null) {
            EventHandler handler = ((SourceList) this.secondary).eventHandler;
            LoadErrorTask task = new LoadErrorTask(this, pair, loadInfo, mediaData, error, wasCanceled, 0);
            handler.post(task);
        }
    }

    /**
     * Code 0 means success and posts the value; any other code, negative included, posts an
     * ErrorCodeTask carrying that code. Both go through the Handler in secondary rather than to
     * the sink directly.
     */
    public void postResult(ResultStatus status) {
        int code = status.code;
        Handler handler = (Handler) this.secondary;
        ChannelSink sink = (ChannelSink) this.primary;
        if (code == 0) {
            handler.post(new ValueTask(10, sink, status.value));
        } else {
            handler.post(new ErrorCodeTask(sink, code));
        }
    }

    @Override
    public void onDrmSessionAcquired(int windowIndex, MediaPeriodId periodId, int state) {
        // The DRM session state is forwarded with StateTask selector 1.
        Pair pair = getEventParameters(windowIndex, periodId);
        if (pair != null) {
            EventHandler handler = ((SourceList) this.secondary).eventHandler;
            StateTask task = new StateTask(this, pair, state, 1);
            handler.post(task);
        }
    }

    /**
     * Answers only getDeviceInfo, replying with Build fields, ABI lists, an emulator verdict,
     * system features, version data, low-RAM status and serial number; any other method gets
     * notImplemented. primary must be a PackageManager and secondary an ActivityManager.
     */
    @Override
    public void onMethodCall(CallRequest call, ReplyResult result) {
        HashMap deviceInfo;
        boolean isEmulator;
        NullChecks.checkParameter(call, "call");
        if (call.method.equals("getDeviceInfo")) {
            deviceInfo = new HashMap();
            String boardName = android.os.Build.BOARD;
            deviceInfo.put("board", boardName);
            String bootloaderName = android.os.Build.BOOTLOADER;
            deviceInfo.put("bootloader", bootloaderName);
            String brandName = android.os.Build.BRAND;
            deviceInfo.put("brand", brandName);
            String deviceName = android.os.Build.DEVICE;
            deviceInfo.put("device", deviceName);
            String displayName = android.os.Build.DISPLAY;
            deviceInfo.put("display", displayName);
            String fingerprintName = android.os.Build.FINGERPRINT;
            deviceInfo.put("fingerprint", fingerprintName);
            String hardwareName = android.os.Build.HARDWARE;
            deviceInfo.put("hardware", hardwareName);
            String hostName = android.os.Build.HOST;
            deviceInfo.put("host", hostName);
            String idName = android.os.Build.ID;
            deviceInfo.put("id", idName);
            String manufacturerName = android.os.Build.MANUFACTURER;
            deviceInfo.put("manufacturer", manufacturerName);
            String modelName = android.os.Build.MODEL;
            deviceInfo.put("model", modelName);
            String productName = android.os.Build.PRODUCT;
            deviceInfo.put("product", productName);
            // Arrays.copyOf gives a fresh array, so the list built from it does not share storage
            // with the Build arrays.
            deviceInfo.put(
                    "supported32BitAbis", ArrayLists.listOf(Arrays.copyOf(Build.SUPPORTED_32_BIT_ABIS, Build.SUPPORTED_32_BIT_ABIS.length)));
            deviceInfo.put(
                    "supported64BitAbis", ArrayLists.listOf(Arrays.copyOf(Build.SUPPORTED_64_BIT_ABIS, Build.SUPPORTED_64_BIT_ABIS.length)));
            deviceInfo.put(
                    "supportedAbis", ArrayLists.listOf(Arrays.copyOf(Build.SUPPORTED_ABIS, Build.SUPPORTED_ABIS.length)));
            String tagsName = android.os.Build.TAGS;
            deviceInfo.put("tags", tagsName);
            String typeName = android.os.Build.TYPE;
            deviceInfo.put("type", typeName);
            NullChecks.checkValue(brandName, "BRAND");
            // Known emulator markers in the build properties.
            emulatorCheck:
            {
                // Brand and device must both start with generic to count; a brand-only match falls
                // through to the fingerprint tests. Example: brand generic_x86 with device phone1
                // goes on to test FINGERPRINT.
                if (StringUtil.startsWith(brandName, "generic")) {
                    NullChecks.checkValue(deviceName, "DEVICE");
                    if (StringUtil.startsWith(deviceName, "generic")) {
                        isEmulator = true;
                        break emulatorCheck;
                    }
                }
                // The remaining tests run in a fixed order and stop at the first hit: fingerprint
                // prefixes, then substrings of HARDWARE, MODEL, MANUFACTURER and PRODUCT. If none
                // hits, isEmulator takes the last PRODUCT test, which is then false.
                NullChecks.checkValue(fingerprintName, "FINGERPRINT");
                if (StringUtil.startsWith(fingerprintName, "generic")) {
                    isEmulator = true;
                } else if (StringUtil.startsWith(fingerprintName, "unknown")) {
                    isEmulator = true;
                } else {
                    NullChecks.checkValue(hardwareName, "HARDWARE");
                    if (StringUtil.contains(hardwareName, "goldfish")) {
                        isEmulator = true;
                    } else if (StringUtil.contains(hardwareName, "ranchu")) {
                        isEmulator = true;
                    } else {
                        NullChecks.checkValue(modelName, "MODEL");
                        if (StringUtil.contains(modelName, "google_sdk")) {
                            isEmulator = true;
                        } else if (StringUtil.contains(modelName, "Emulator")) {
                            isEmulator = true;
                        } else if (StringUtil.contains(modelName, "Android SDK built for x86")) {
                            isEmulator = true;
                        } else {
                            NullChecks.checkValue(manufacturerName, "MANUFACTURER");
                            if (StringUtil.contains(manufacturerName, "Genymotion")) {
                                isEmulator = true;
                            } else {
                                NullChecks.checkValue(productName, "PRODUCT");
                                if (StringUtil.contains(productName, "sdk")) {
                                    isEmulator = true;
                                } else if (StringUtil.contains(productName, "vbox86p")) {
                                    isEmulator = true;
                                } else if (StringUtil.contains(productName, "emulator")) {
                                    isEmulator = true;
                                } else {
                                    isEmulator = StringUtil.contains(productName, "simulator");
                                }
                            }
                        }
                    }
                }
            }
            // Reported as the inverse of the emulator verdict.
            deviceInfo.put("isPhysicalDevice", Boolean.valueOf(!isEmulator));
            FeatureInfo[] featureInfoArr = ((PackageManager) this.primary).getSystemAvailableFeatures();
            NullChecks.checkValue(featureInfoArr, "getSystemAvailableFeatures(...)");
            // Features with a null name are dropped first, then only the names go into the reply.
            ArrayList arrayList = new ArrayList();
            for (FeatureInfo featureInfo : featureInfoArr) {
                if (featureInfo.name != null) {
                    arrayList.add(featureInfo);
                }
            }
            ArrayList featureNames = new ArrayList(CollectionSizes.sizeOrDefault(arrayList));
            Iterator featureIterator = arrayList.iterator();
            while (featureIterator.hasNext()) {
                featureNames.add(((FeatureInfo) featureIterator.next()).name);
            }
            deviceInfo.put("systemFeatures", featureNames);
            HashMap version = new HashMap();
            version.put("baseOS", Build.VERSION.BASE_OS);
            version.put("previewSdkInt", Build.VERSION.PREVIEW_SDK_INT);
            version.put("securityPatch", Build.VERSION.SECURITY_PATCH);
            version.put("codename", Build.VERSION.CODENAME);
            version.put("incremental", Build.VERSION.INCREMENTAL);
            version.put("release", Build.VERSION.RELEASE);
            version.put("sdkInt", Build.VERSION.SDK_INT);
            deviceInfo.put("version", version);
            // Requires secondary to be an ActivityManager.
            deviceInfo.put("isLowRamDevice", Boolean.valueOf(((ActivityManager) this.secondary).isLowRamDevice()));
            // From Android O on, the serial comes from Build.getSerial, which throws
            // SecurityException when the app lacks the required permission; that case reports
            // unknown. Older releases read the static Build.SERIAL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String serialName;
                try {
                    serialName = Build.getSerial();
                } catch (SecurityException e) {
                    serialName = "unknown";
                }
                deviceInfo.put("serialNumber", serialName);
            } else {
                deviceInfo.put("serialNumber", Build.SERIAL);
            }
            // Replies once with the whole map and returns, so notImplemented is not also sent.
            result.success(deviceInfo);
            return;
        }
        result.notImplemented();
    }

    /**
     * Copies title, text, icon, launch intent, ongoing flag and optional color from options onto
     * the NotificationBuilder in secondary, and posts the result only when notify is true.
     */
    public void showNotification(NotificationOptions options, boolean notify) {
        IconResource icon = (IconResource) options.icon;
        String iconName = icon.name;
        String iconType = icon.type;
        Context context = (Context) this.primary;
        // getIdentifier returns 0 when no resource of that name and type exists, so a missing icon
        // falls back to the app's mipmap ic_launcher.
        int resourceId = context.getResources().getIdentifier(iconName, iconType, context.getPackageName());
        if (resourceId == 0) {
            resourceId = context.getResources().getIdentifier("ic_launcher", "mipmap", context.getPackageName());
        }
        NotificationBuilder builder = (NotificationBuilder) this.secondary;
        String title = (String) options.title;
        builder.contentTitle = NotificationBuilder.limitLength(title);
        builder.notification.icon = resourceId;
        builder.contentText = NotificationBuilder.limitLength((String) options.text);
        // Tapping the notification opens the app's launch activity; when the package has no launch
        // intent the content intent is null.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent activity;
        if (launchIntent == null) {
            activity = null;
        } else {
            launchIntent.setPackage(null);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // FLAG_IMMUTABLE states the mutability newer Android releases require for
            // PendingIntents, and FLAG_UPDATE_CURRENT refreshes an existing matching
            // PendingIntent; request code 0 is the same on each call.
            activity = PendingIntent.getActivity(context, 0, launchIntent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        builder.contentIntent = activity;
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, options.ongoing);
        this.secondary = builder;
        // A null color leaves the builder's current color unchanged.
        Integer num = (Integer) options.color;
        if (num != null) {
            builder.color = num;
            this.secondary = builder;
        }
        // The fixed id 75415 is used for every post and cancel here, so repeated calls replace the
        // same notification instead of adding another.
        if (notify) {
            NotificationManagerHelper manager = new NotificationManagerHelper(context);
            Notification notification = ((NotificationBuilder) this.secondary).build();
            BaseBundle bundle = notification.extras;
            // Posts directly unless the notification's extras ask for the side channel; missing
            // extras count as no.
            if (bundle == null || !bundle.getBoolean("android.support.useSideChannel")) {
                manager.manager.notify(null, 75415, notification);
            } else {
                NotifyTask sideChannelTask = new NotifyTask(context.getPackageName(), 75415, notification);
                // The shared side channel is created lazily under the helper's lock, so concurrent
                // callers end up with one instance; the task is then queued to its handler as
                // message 0.
                synchronized (NotificationManagerHelper.LOCK) {
                    if (NotificationManagerHelper.sideChannel == null) {
                        NotificationManagerHelper.sideChannel = new SideChannelManager(context.getApplicationContext());
                    }
                    NotificationManagerHelper.sideChannel.handler.obtainMessage(0, sideChannelTask).sendToTarget();
                }
                // After handing the notification to the side channel, any copy posted directly
                // under the same id is cancelled.
                manager.manager.cancel(null, 75415);
            }
        }
    }

    @Override
    public Resource getResource() {
        return (Resource) this.primary;
    }

    /**
     * Releasing completes the ResultSetter in secondary with null.
     */
    @Override
    public void release() {
        ((ResultSetter) this.secondary).set(null);
    }

    /**
     * Success callback; the kind picks the action. Kind 1 ignores the result. Kind 2 completes
     * primary with secondary's mapping of the result, and an exception from that mapping completes
     * it exceptionally instead. Kind 7 completes primary with the value in secondary, ignoring
     * obj.
     */
    @Override
    public void onResult(Object obj) {
        switch (this.kind) {
            case 1:
                return;
            case 2: {
                Completer completer = (Completer) this.primary;
                try {
                    completer.set(((Mapper) this.secondary).apply(obj));
                } catch (Throwable th) {
                    completer.setException(th);
                }
                return;
            }
            case 7:
                ((Completer) this.primary).set(this.secondary);
                return;
            // Any other kind treats the result as an encoder that may now be released, with
            // secondary as the recorder and primary as the state to restore; a null result does
            // nothing beyond the log line.
            default: {
                Encoder encoder = (Encoder) obj;
                Logger.debug("Recorder", "VideoEncoder can be released: " + encoder);
                if (encoder != null) {
                    VideoRecorder recorder = (VideoRecorder) this.secondary;
                    Future future = recorder.encoderReleaseFuture;
                    // cancel(false) succeeds only if the pending release had not already completed
                    // or been cancelled, so the encoder is released here at most once, and only
                    // while it is still the recorder's current one.
                    if (future != null && future.cancel(false)) {
                        RecordingSession recordingSession = recorder.videoEncoder;
                        if (recordingSession != null && recordingSession == encoder) {
                            VideoRecorder.releaseEncoder(recordingSession);
                        }
                    }
                    // Whether or not a release happened, the recorder's cached state is reset from
                    // primary, its encoder cleared and its state recomputed.
                    recorder.cachedState = (RecorderState) this.primary;
                    recorder.setVideoEncoder(null);
                    recorder.setState(recorder.currentState());
                }
                return;
            }
        }
    }

    /**
     * Parses one program association section of a transport stream and registers a section reader
     * for each program map PID it lists, counting the new ones on the parser.
     */
    @Override
    public void consume(ParsableBytes data) {
        // The first byte must be table id 0 and the second must have its top bit, the section
        // syntax indicator, set; otherwise the section is ignored.
        if (data.readUnsignedByte() != 0) {
            return;
        }
        if ((data.readUnsignedByte() & 0x80) == 0) {
            return;
        }
        // Skips the rest of the header after the first two bytes: the low byte of the section
        // length, a two-byte stream id, then the version, section number and last section number
        // bytes.
        data.skipBytes(6);
        // Each remaining four-byte group is one program entry; a leftover shorter than four bytes
        // is dropped by the integer division.
        int programCount = data.bytesLeft() / 4;
        TsParser parser = (TsParser) this.secondary;
        for (int index = 0; index < programCount; index++) {
            ParsableBits bits = (ParsableBits) this.primary;
            data.readBytes(bits.data, 0, 4);
            bits.setPosition(0);
            // Example: entry bytes 00 01 E1 00 give program number 1, three reserved bits 111, and
            // PID 0x100, which is 256.
            int programNumber = bits.readBits(16);
            bits.skipBits(3);
            // Program number 0 carries a network PID rather than a program map, so its 13 bits are
            // skipped.
            if (programNumber == 0) {
                bits.skipBits(13);
            } else {
                int pid = bits.readBits(13);
                // A PID already in the reader map is not registered again, so remainingPmts counts
                // only readers added here.
                if (parser.payloadReaders.get(pid) == null) {
                    parser.payloadReaders.put(pid, new SectionReader(new PmtReader(parser, pid)));
                    parser.remainingPmts++;
                }
            }
        }
        // Unless the parser's mode is 2, the reader for PID 0 is removed so this table is not
        // parsed again.
        if (parser.mode != 2) {
            parser.payloadReaders.remove(0);
        }
    }

    /**
     * Hands the request a surface from the surface producer in primary: installs a
     * ProducerCallback for the request, sizes the producer to the requested resolution, then
     * fetches its surface. A new single-thread executor is created on each call for the result
     * listener.
     */
    @Override
    public void configureSurface(SurfaceRequest surfaceRequest) {
        ProducerCallback callback = new ProducerCallback(surfaceRequest, 9);
        TextureRegistry.SurfaceProducer surfaceProducer = (TextureRegistry.SurfaceProducer) this.primary;
        surfaceProducer.setCallback(callback);
        surfaceProducer.setSize(surfaceRequest.resolution.getWidth(), surfaceRequest.resolution.getHeight());
        Surface surface = surfaceProducer.getSurface();
        surfaceRequest.provideSurface(surface, Executors.newSingleThreadExecutor(),
                new SurfaceResultListener(4, this, surface));
    }

    @Override
    public void init(Timestamps timestamps, OutputSink output, TrackIds trackIds) {}

    /**
     * Failure callback, paired with onResult by kind. Kind 1 must run on the main thread and
     * clears the holder's pending operation only if it is still the one this instance tracks, so a
     * newer operation is left alone. Kinds 2 and 7 fail the completer in primary; other kinds only
     * log.
     */
    @Override
    public void onFailure(Throwable th) {
        switch (this.kind) {
            case 1: {
                ThreadHelper.checkMainThread();
                CallbackHolder holder = (CallbackHolder) this.secondary;
                PendingOperation operation = (PendingOperation) holder.primary;
                if (this.primary == operation) {
                    holder.primary = null;
                }
                return;
            }
            case 2:
                ((Completer) this.primary).setException(th);
                return;
            case 7:
                ((Completer) this.primary).setException(th);
                return;
            default:
                Logger.debug("Recorder", "Error in ReadyToReleaseFuture: " + th);
                return;
        }
    }

    /**
     * MediaDataTask selector 0 marks an upstream discard; onDownstreamFormatChanged uses 1.
     */
    @Override
    public void onUpstreamDiscarded(int windowIndex, MediaPeriodId periodId, MediaData mediaData) {
        Pair pair = getEventParameters(windowIndex, periodId);
        if (pair != null) {
            EventHandler handler = ((SourceList) this.secondary).eventHandler;
            MediaDataTask task = new MediaDataTask(this, pair, mediaData, 0);
            handler.post(task);
        }
    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex, MediaPeriodId periodId, MediaData mediaData) {
        Pair pair = getEventParameters(windowIndex, periodId);
        if (pair != null) {
            EventHandler handler = ((SourceList) this.secondary).eventHandler;
            MediaDataTask task = new MediaDataTask(this, pair, mediaData, 1);
            handler.post(task);
        }
    }

    @Override
    public void onDrmKeysRemoved(int windowIndex, MediaPeriodId periodId) {
        Pair pair = getEventParameters(windowIndex, periodId);
        if (pair != null) {
            EventHandler handler = ((SourceList) this.secondary).eventHandler;
            DrmEventTask task = new DrmEventTask(this, pair, 2);
            handler.post(task);
        }
    }

    /**
     * The resource is fixed at construction; any attempt to replace it throws
     * IllegalStateException.
     */
    @Override
    public void setResource(Resource resource) {
        throw new IllegalStateException();
    }

    /**
     * Decodes the raw message with the channel's codec and hands it to the CallHandler in primary,
     * replying through a ReplyResult. A RuntimeException from the handler is logged with the
     * channel name and sent back as an encoded error with its message and stack trace, so the
     * caller still gets a reply. A failure inside decodeCall is outside the try and propagates out
     * of onMessage.
     */
    @Override
    public void onMessage(ByteBuffer buffer, ReplySink reply) throws Exception {
        Channel channel = (Channel) this.secondary;
        CallRequest call = channel.codec.decodeCall(buffer);
        try {
            ((CallHandler) this.primary).onMethodCall(call, new ReplyResult(1, this, reply));
        } catch (RuntimeException e) {
            Log.e("MethodChannel#" + channel.name, "Failed to handle method call", e);
            String message = e.getMessage();
            String stackTraceString = Log.getStackTraceString(e);
            reply.reply(channel.codec.encodeError(message, stackTraceString));
        }
    }

    /**
     * Selector 0 marks the start of a load.
     */
    @Override
    public void onLoadStarted(int windowIndex, MediaPeriodId periodId, LoadInfo loadInfo, MediaData mediaData) {
        Pair pair = getEventParameters(windowIndex, periodId);
        if (pair != null) {
            EventHandler handler = ((SourceList) this.secondary).eventHandler;
            LoadEventTask task = new LoadEventTask(this, pair, loadInfo, mediaData, 0);
            handler.post(task);
        }
    }

    @Override
    public void onError(ProcessingException processingException) {
        ((V_2) this.primary).e(processingException);
    }

    /**
     * Each call builds a new future through FutureAdapter, resolved by a FutureResolver given this
     * instance.
     */
    @Override
    public PendingResult fetch() {
        return FutureAdapter.getFuture(new FutureResolver(this, 14));
    }

    /**
     * Removal and the flag change happen under the map's lock, and the follow-up task runs later
     * on the main thread. Removing an observer that was never added does nothing.
     */
    @Override
    public void removeObserver(m0_2 observer) {
        synchronized ((HashMap) this.secondary) {
            g0_2 adapter = (g0_2) ((HashMap) this.secondary).remove(observer);
            if (adapter != null) {
                adapter.a.set(false);
                Executors2.mainThreadExecutor().execute(new ObserverTask(29, this, adapter));
            }
        }
    }

    /**
     * Wraps the factory output from primary in a CallbackHolder together with the list in
     * secondary; createDefault does the same for the default output.
     */
    @Override
    public Output create(OutputParams params, OutputConfig config) {
        return new CallbackHolder(16, ((OutputFactory) this.primary).create(params, config), (List) this.secondary, false);
    }

    /**
     * Adding the same observer again replaces its adapter: the old one gets a.set(false), and both
     * old and new are passed to a main-thread task, with previous null on a first add.
     */
    @Override
    public void addObserver(Executor executor, m0_2 observer) {
        synchronized ((HashMap) this.secondary) {
            g0_2 previous = (g0_2) ((HashMap) this.secondary).get(observer);
            if (previous != null) {
                previous.a.set(false);
            }
            g0_2 adapter = new g0_2((CameraExecutor) executor, observer);
            ((HashMap) this.secondary).put(observer, adapter);
            Executors2.mainThreadExecutor().execute(new TripleTask(this, previous, adapter, 17));
        }
    }

    @Override
    public void onDrmSessionReleased(int windowIndex, MediaPeriodId periodId) {
        Pair pair = getEventParameters(windowIndex, periodId);
        if (pair != null) {
            EventHandler handler = ((SourceList) this.secondary).eventHandler;
            DrmEventTask task = new DrmEventTask(this, pair, 3);
            handler.post(task);
        }
    }

    /**
     * Builds a FallbackRule from the converted quality and a code chosen by fallbackStrategy, then
     * passes it to the manager with the identifier. Each of the four strategies gets its own code
     * from 1 to 4; any other value throws IllegalArgumentException, and a null fallbackStrategy
     * fails in the switch with NullPointerException.
     */
    public void setFallbackStrategy(Long identifier, io.flutter.plugins.camerax.Y_2 quality,
            io.flutter.plugins.camerax.c0_2 fallbackStrategy) {
        // Fails with NullPointerException if secondary is null.
        Objects.requireNonNull((SelectorFactory) this.secondary);
        VideoQuality videoQuality = io.flutter.plugins.camerax.e.B(quality);
        FallbackRule rule;
        switch (fallbackStrategy) {
            case HIGHER_QUALITY_OR_LOWER_THAN: {
                rule = new FallbackRule(videoQuality, 1);
                break;
            }
            case HIGHER_QUALITY_THAN: {
                rule = new FallbackRule(videoQuality, 2);
                break;
            }
            case LOWER_QUALITY_OR_HIGHER_THAN: {
                rule = new FallbackRule(videoQuality, 3);
                break;
            }
            case LOWER_QUALITY_THAN: {
                rule = new FallbackRule(videoQuality, 4);
                break;
            }
            default:
                throw new IllegalArgumentException(
                        "Specified fallback rule " + fallbackStrategy + " unrecognized.");
        }
        // Unboxing a null identifier throws NullPointerException here.
        long longValue = identifier;
        ((io.flutter.plugins.camerax.e0_2) this.primary).a(longValue, rule);
    }

    @Override
    public Output createDefault() {
        return new CallbackHolder(16, ((OutputFactory) this.primary).createDefault(), (List) this.secondary, false);
    }

    /**
     * Creates a FocusPoint at (x, y) for the camera info that manager.f returns for
     * cameraInfoIdentifier, using the display of the activity held by the DisplayProvider, and
     * hands it to the manager under pointIdentifier.
     */
    public void setFocusPoint(Long pointIdentifier, Double x, Double y, Double size, Long cameraInfoIdentifier) {
        long longValue = cameraInfoIdentifier;
        io.flutter.plugins.camerax.e0_2 manager = (io.flutter.plugins.camerax.e0_2) this.primary;
        Object instance = manager.f(longValue);
        Objects.requireNonNull(instance);
        A_2 cameraInfo = (A_2) instance;
        DisplayProvider provider = (DisplayProvider) this.secondary;
        // Activity.getDisplay exists from Android R; earlier releases use the WindowManager's
        // default display.
        Display display = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? provider.activity.getDisplay()
                : ((WindowManager) provider.activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        OrientedPointFactory meteringPointFactory = new OrientedPointFactory(display, cameraInfo);
        float pointX = x.floatValue();
        float pointY = y.floatValue();
        // A null size falls back to 0.15.
        FocusPoint point = size == null
                ? meteringPointFactory.createPoint(pointX, pointY, 0.15f)
                : meteringPointFactory.createPoint(pointX, pointY, size.floatValue());
        manager.a(pointIdentifier, point);
    }

    /**
     * Hands the Camera2Control of the control that manager.f returns to the manager under
     * identifier. The control's a() result must be a CameraControlImpl, otherwise checkArgument
     * fails with the message shown.
     */
    public void getCameraControlState(Long identifier, Long cameraControlIdentifier) {
        long longValue = cameraControlIdentifier;
        io.flutter.plugins.camerax.e0_2 manager = (io.flutter.plugins.camerax.e0_2) this.primary;
        z_2 cameraControl = (z_2) manager.f(longValue);
        Objects.requireNonNull(cameraControl);
        Objects.requireNonNull((ControlHelper) this.secondary);
        z_2 implementation = cameraControl.a();
        Checks.checkArgument("CameraControl doesn't contain Camera2 implementation.",
                implementation instanceof CameraControlImpl);
        Camera2Control camera2Control = ((CameraControlImpl) implementation).camera2Control;
        manager.a(identifier, camera2Control);
    }

    @Override
    public void onDrmKeysRestored(int windowIndex, MediaPeriodId periodId) {
        Pair pair = getEventParameters(windowIndex, periodId);
        if (pair != null) {
            EventHandler handler = ((SourceList) this.secondary).eventHandler;
            DrmEventTask task = new DrmEventTask(this, pair, 1);
            handler.post(task);
        }
    }

    // Returns the first child whose bounds match the preferred flags, else the last one matching the acceptable flags.
    public View findViewWithinBounds(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        int parentStart = ((BoundsCallback) this.primary).parentStart();
        int parentEnd = ((BoundsCallback) this.primary).parentEnd();
        // Walks from fromIndex toward toIndex, excluding toIndex, in either direction; equal
        // indices return null without looking at any child. Example: from 3 to 0 checks children
        // 3, 2 and 1.
        int step = toIndex > fromIndex ? 1 : -1;
        View view = null;
        while (fromIndex != toIndex) {
            View child = ((BoundsCallback) this.primary).childAt(fromIndex);
            int childStart = ((BoundsCallback) this.primary).childStart(child);
            int childEnd = ((BoundsCallback) this.primary).childEnd(child);
            // The shared BoundFlags is loaded with parent and child edges for each child, and
            // flags are set just before each boundsMatch, so the two tests do not affect each
            // other.
            BoundFlags helper = (BoundFlags) this.secondary;
            helper.rvStart = parentStart;
            helper.rvEnd = parentEnd;
            helper.childStart = childStart;
            helper.childEnd = childEnd;
            // A zero flag set skips that test; because acceptable matches overwrite view, last
            // means last in walk order, which runs backwards when toIndex is below fromIndex.
            if (preferredFlags != 0) {
                helper.flags = preferredFlags;
                if (helper.boundsMatch()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                helper.flags = acceptableFlags;
                if (helper.boundsMatch()) {
                    view = child;
                }
            }
            fromIndex += step;
        }
        return view;
    }

    @Override
    public void onDrmSessionManagerError(int windowIndex, MediaPeriodId periodId, Exception error) {
        // Forwards the DRM error as a TripleTask with selector 3, carrying the translated pair and
        // the exception.
        Pair pair = getEventParameters(windowIndex, periodId);
        if (pair != null) {
            EventHandler handler = ((SourceList) this.secondary).eventHandler;
            TripleTask task = new TripleTask(this, pair, error, 3);
            handler.post(task);
        }
    }
}
