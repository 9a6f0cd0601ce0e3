/*
 * Wraps one object in the delegate field and plays many unrelated roles: notification parameter
 * reader, consent state map, video frame listener, content provider query, DRM session stub,
 * content info builder, future completer and log router. The constructor that runs sets the tag,
 * and the tag decides what the delegate holds and which branch tag-switching methods take. Each
 * method casts the delegate to the type its own role expects, so an instance only works for the
 * methods that match how it was built. The notification methods read a copied Bundle and resolve
 * short "gcm.n." keys through getParamValue, and the other parsing helpers build on that lookup.
 */
package app.notification.internal;

import app.calendar.ConfigRecord;
import app.calendar.AppCore;
import app.calendar.ConsentStatus;
import app.calendar.ConsentType;
import app.calendar.EventSink;
import app.calendar.EventSinkImpl;
import app.calendar.EventTask;
import app.calendar.LogSink;
import app.calendar.ServiceBase;

import app.tasks.EmptyStateBinding;

import fonts.ProviderQuery;

import helpers.DefaultHelper;
import helpers.FixedHelper;
import helpers.Helper;
import helpers.HelperProvider;

import viewsupport.ContentBuilder;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.process.SessionDataStore;
import app.process.TokenHolder;

import video.FirstFrameTask;
import video.FrameListener;
import video.VideoEventDispatcher;
import video.VideoRenderer;

import androidx.camera.camera2.compat.quirk.DeviceQuirks;

import androidx.camera.core.impl.Quirks;

import tuning.Tolerance;

import settings.SettingsStore;

import di.InstanceProvider;

import factories.InstanceFactory;

import androidx.media3.exoplayer.drm.DrmSession;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import androidx.core.util.Preconditions;

import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.core.impl.utils.futures.FutureCompleters;
import androidx.camera.core.impl.utils.futures.FutureCallback;

import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import androidx.camera.camera2.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;

import com.google.android.gms.internal.measurement.zzr;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.appbar.CollapsingToolbarInsets;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeoutException;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import org.json.JSONArray;
import org.json.JSONException;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.decoder.CryptoConfig;
import media.MediaItem;

import androidx.media3.exoplayer.RendererCapabilities;

import tracking.Tracker;

/** Multi-purpose callback whose delegate and behaviour depend on its tag. */
public class TaggedDelegate implements zzr, ProviderQuery, HelperProvider, OnSuccessListener, OnFailureListener,
        OnCanceledListener, ContentBuilder, FutureCallback, DrmSession, OnApplyWindowInsetsListener, InstanceFactory,
        CallbackToFutureAdapter.Resolver, FrameListener
{
    public static volatile TaggedDelegate instance;
    /**
     * Fixed at construction; tag-switching methods such as onSuccess, attachCompleter, logEvent
     * and toString branch on it.
     */
    public final int          tag;
    /**
     * Its type depends on the constructor, for example a Bundle for tag 15 or a
     * ContentInfo.Builder for tag 20. A method whose cast does not match that type throws
     * ClassCastException.
     */
    public       Object       delegate;

    /**
     * The delegate stays null here, and getCachedHelper creates and caches its helper on first
     * use.
     */
    public TaggedDelegate(int tag, boolean marker) {
        this.tag      = tag;
    }

    public TaggedDelegate(Object task, int tag) {
        this.tag      = tag;
        this.delegate = task;
    }

    /**
     * Each listed tag gets a fresh delegate of the type its methods cast to. Any other tag gets an
     * empty consent EnumMap, the same as tag 2.
     */
    public TaggedDelegate(int tag) {
        this.tag      = tag;

        switch (tag) {
            case 2: {
                delegate = new EnumMap<ConsentType, ConsentStatus>(ConsentType.class);
                break;
            }

            case 6: {
                // The delegate holds whatever the device quirk registry returns for this quirk
                // class.
                SmallDisplaySizeQuirk quirk = (SmallDisplaySizeQuirk) DeviceQuirks.all.get(SmallDisplaySizeQuirk.class);
                delegate = quirk;
                break;
            }

            case 8: {
                ExtraCroppingQuirk quirk = (ExtraCroppingQuirk) DeviceQuirks.all.get(ExtraCroppingQuirk.class);
                delegate = quirk;
                break;
            }

            case 10: {
                delegate = new Tolerance(5, 1.0f, false);
                break;
            }

            case 11: {
                delegate = new ArrayList<>();
                break;
            }

            case 18: {
                delegate = new EmptyStateBinding(this);
                break;
            }

            case 19: {
                // With a count of 1, the first of onSuccess (tag 19), onCanceled or
                // onFailure(Exception) releases any waiter, and later calls have no further
                // effect.
                delegate = new CountDownLatch(1);
                break;
            }

            case 23: {
                delegate = new SettingsStore(4);
                break;
            }

            case 24: {
                delegate = new CopyOnWriteArrayList<>();
                break;
            }

            default: {
                delegate = new EnumMap<ConsentType, ConsentStatus>(ConsentType.class);
                break;
            }
        }
    }

    // The held value (a capture's saved Uri), as callers read it.
    public Object getValue() {
        return delegate;
    }

    public TaggedDelegate(Bundle extras) {
        tag = 15;
        // Copies the extras, so later changes to the caller's Bundle do not reach the notification
        // parameter lookups.
        delegate = new Bundle(extras);
    }

    // Copies the given consent states into a new map.
    public TaggedDelegate(EnumMap<ConsentType, ConsentStatus> state) {
        tag        = 2;
        // Building a new map instead of keeping the argument means later putPriority and
        // setStatusFromCode calls do not change the caller's map.
        delegate = new EnumMap<ConsentType, ConsentStatus>(ConsentType.class);
        ((EnumMap<ConsentType, ConsentStatus>) delegate).putAll(state);
    }

    public TaggedDelegate(Context context, Uri uri) {
        tag        = 16;
        // The acquired client may be null if no provider matches the Uri, and both query and close
        // check for that.
        delegate = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public TaggedDelegate(Quirks quirks) {
        tag        = 7;
        delegate = (CaptureSessionOnClosedNotCalledQuirk) quirks.get(CaptureSessionOnClosedNotCalledQuirk.class);
    }

    public TaggedDelegate(ClipData clip, int source) {
        tag        = 20;
        // Holds a platform ContentInfo.Builder, which the setters below configure and build()
        // turns into a compat object.
        delegate = new ContentInfo.Builder(clip, source);
    }

    /**
     * Casts to the inferred unchecked type so a checked Throwable can be thrown without being
     * declared. The RuntimeException return type lets callers write "throw rethrowUnchecked(t)" to
     * satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T { throw (T)t; }

    // Strips a leading "gcm.n." from the key, if present.
    public static String stripGcmPrefix(String key)
    {
        // For example, "gcm.n.title" becomes "title", while "gcm.notification.title" comes back
        // unchanged. Only this exact leading prefix is stripped.
        return key.startsWith("gcm.n.") ? key.substring("gcm.n.".length()) : key;
    }

    // Returns true if the "e" flag is "1" under either the short or the long key prefix.
    public static boolean isNotification(Bundle notificationData) {
        // A missing key gives null, which never equals "1", so a Bundle with neither key gives
        // false.
        return "1".equals(notificationData.getString("gcm.n.e"))
                || "1".equals(notificationData.getString("gcm.notification.e"));
    }

    @Override
    public void onFirstFrameRendered() {
        VideoRenderer renderer = (VideoRenderer) delegate;
        // Nothing is reported until an output surface is set.
        if (renderer.outputSurface != null) {
            VideoEventDispatcher eventDispatcher = renderer.eventDispatcher;
            Handler handler = eventDispatcher.handler;
            if (handler != null) {
                // The timestamp is taken before posting, so the task carries the time the frame
                // was seen, not the time the handler runs it.
                long time = SystemClock.elapsedRealtime();
                handler.post(new FirstFrameTask(eventDispatcher, renderer.outputSurface, time, 0));
            }
            // Set even when the dispatcher has no handler and no event was posted.
            renderer.firstFrameReported = true;
        }
    }

    public static int getImageSupportFlags(Format format)
    {
        String mimeType = format.sampleMimeType;
        // Null or non-image MIME types get 0 as the first argument. Image types get 4 or 1
        // depending on the type and the API level.
        if (mimeType == null || !MimeTypes.isImage(mimeType)) {
            return RendererCapabilities.create(0, 0, 0, 0);
        }

        switch (format.sampleMimeType) {
            case "image/avif":
                // For example, AVIF on API 34 gives 4, while on API 33 it gives 1.
                if (Build.VERSION.SDK_INT >= 34) return RendererCapabilities.create(4, 0, 0, 0);
                return RendererCapabilities.create(1, 0, 0, 0);
            case "image/heif":
            case "image/heic":
                // Below API 26, HEIF and HEIC fall through to the default case and get 1. Any
                // image subtype not listed here also gets 1.
                if (Build.VERSION.SDK_INT >= 26) return RendererCapabilities.create(4, 0, 0, 0);
            default:
                return RendererCapabilities.create(1, 0, 0, 0);

            case "image/png":
            case "image/webp":
            case "image/jpeg":
            case "image/bmp":
                return RendererCapabilities.create(4, 0, 0, 0);
        }
    }

    @Override
    public void setLinkUri(Uri uri) {
        ((ContentInfo.Builder)delegate).setLinkUri(uri);
    }

    @Override
    public void setExtras(Bundle extras) {
        ((ContentInfo.Builder)delegate).setExtras(extras);
    }

    @Override
    public void setFlags(int flags) {
        ((ContentInfo.Builder)delegate).setFlags(flags);
    }

    @Override
    public UUID getSchemeUuid() {
        // The DRM session methods below are fixed stubs: a nil scheme UUID, state 1, no-op acquire
        // and release, no secure decoder, and null crypto config, key status and offline key set
        // id.
        return C.UUID_NIL;
    }

    @Override
    public int getState() {
        return 1;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) delegate;

        WindowInsetsCompat oldInsets = null;
        // Insets are remembered only when the layout fits system windows. Otherwise null is
        // stored, so switching that setting also counts as a change.
        boolean fitSystemWindows = collapsingToolbarLayout.getFitsSystemWindows();
        if (fitSystemWindows) {
            oldInsets = insets;
        }

        // A relayout is requested only when the remembered insets differ from the last ones, so
        // repeated identical dispatches do not trigger layout passes.
        if (!Objects.equals(CollapsingToolbarInsets.getLastInsets(collapsingToolbarLayout), oldInsets)) {
            CollapsingToolbarInsets.setLastInsets(collapsingToolbarLayout, oldInsets);
            collapsingToolbarLayout.requestLayout();
        }
        // Returns the insets with their system window part consumed instead of the ones passed in.
        return insets.consumeSystemWindowInsets();
    }

    // Returns true if the param with the given key is "1" or "true".
    public boolean isTrueFlag(String key) {
        String value = getParamValue(key);
        // Boolean.parseBoolean ignores case and returns false for null, so "1", "true" and "TRUE"
        // give true, while a missing key or "yes" gives false.
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    @Override
    public void onMessage(MediaItem mediaItem) {
    }

    @Override
    public void acquire(DrmSessionEventListener.EventDispatcher dispatcher) {
    }

    @Override
    public void release(DrmSessionEventListener.EventDispatcher dispatcher) {
    }

    public Bundle filterUserExtras() {
        // Keys are removed from a copy while iterating the original's key set, so the set being
        // walked is never changed during the loop.
        Bundle b = new Bundle((Bundle)delegate);
        for (String key : ((Bundle)delegate).keySet()) {
            // Only "from" and keys starting with "google.c.a." survive. For example, {"from",
            // "google.c.a.e", "title"} is reduced to the first two.
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                b.remove(key);
            }
        }
        return b;
    }

    @Override
    public Object get() {
        InstanceProvider   provider = (InstanceProvider)delegate;
        // Each call asks the provider again and wraps the result in a new SessionDataStore, so
        // callers get a distinct store every time.
        TokenHolder holder = (TokenHolder)provider.get();
        return new SessionDataStore(holder);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (tag) {
            case 27: {
                FutureChain chain = (FutureChain) delegate;
                // A completer may be attached once. A second call fails the precondition check and
                // throws instead of replacing the first completer.
                Preconditions.checkState(FutureCompleters.completer(chain) == null, "The result can only set once!");
                FutureCompleters.setCompleter(chain, completer);
                // The returned string is only a label for the future. The tag 27 label includes
                // the chain, while the default label includes this object.
                return "FutureChain[" + chain + "]";
            }
            default: {
                Object combiner = delegate;
                Preconditions.checkState(FutureCompleters.completer(combiner) == null, "The result can only set once!");
                FutureCompleters.setCompleter(combiner, completer);
                return "ListFuture[" + this + "]";
            }
        }
    }

    @Override
    public Helper getCachedHelper(int extractionFlags) {
        // Flag value 5 returns the shared fixed helper and leaves the cached one untouched. Every
        // other flag value shares one lazily created DefaultHelper.
        if (extractionFlags == 5) {
            return FixedHelper.INSTANCE;
        }
        // The delegate must be null or a DefaultHelper. Any other object fails the cast.
        if (((DefaultHelper) delegate) == null) {
            delegate = new DefaultHelper();
        }
        return (DefaultHelper) delegate;
    }

    @Override
    public void zza(int type, String event, List params, boolean service, boolean remote) {
        LogSink logSink;
        // Type picks the sink: 1 debug, 4 info, and any type not listed verbose. Types 2 and 5
        // pick error or warning sinks, split by the service flag first and then by the remote
        // flag.
        switch (type) {
            case 1: {
                ConfigRecord config = ((AppCore) ((EventSinkImpl) delegate).owner).config;
                // Each branch checks that the config is initialized before reading a sink from it.
                AppCore.checkInitialized(config);
                logSink = config.debugLog;
                break;
            }

            case 2: {
                if (service) {
                    ConfigRecord config = ((AppCore) ((EventSinkImpl) delegate).owner).config;
                    AppCore.checkInitialized(config);
                    logSink = config.serviceErrorLog;
                } else if (!remote) {
                    ConfigRecord config = ((AppCore) ((EventSinkImpl) delegate).owner).config;
                    AppCore.checkInitialized(config);
                    logSink = config.localErrorLog;
                } else {
                    ConfigRecord config = ((AppCore) ((EventSinkImpl) delegate).owner).config;
                    AppCore.checkInitialized(config);
                    logSink = config.errorLog;
                }
                break;
            }

            case 4: {
                ConfigRecord config = ((AppCore) ((EventSinkImpl) delegate).owner).config;
                AppCore.checkInitialized(config);
                logSink = config.infoLog;
                break;
            }

            case 5: {
                if (service) {
                    ConfigRecord config = ((AppCore) ((EventSinkImpl) delegate).owner).config;
                    AppCore.checkInitialized(config);
                    logSink = config.serviceWarningLog;
                } else if (!remote) {
                    ConfigRecord config = ((AppCore) ((EventSinkImpl) delegate).owner).config;
                    AppCore.checkInitialized(config);
                    logSink = config.localWarningLog;
                } else {
                    ConfigRecord config = ((AppCore) ((EventSinkImpl) delegate).owner).config;
                    AppCore.checkInitialized(config);
                    logSink = config.warningLog;
                }
                break;
            }

            default: {
                ConfigRecord config = ((AppCore) ((EventSinkImpl) delegate).owner).config;
                AppCore.checkInitialized(config);
                logSink = config.verboseLog;
                break;
            }
        }

        // The parameter count picks the sink overload. With no parameters or more than three, only
        // the event text is logged and the parameters are dropped.
        switch (params.size()) {
            case 1:
                // The one- and two-argument overloads take the first parameter before the event
                // text. The three-argument overload takes the event first.
                logSink.logOneArg(params.get(0), event);
                break;
            case 2:
                logSink.logTwoArgs(params.get(0), event, params.get(1));
                break;
            case 3:
                logSink.logThreeArgs(event, params.get(0), params.get(1), params.get(2));
                break;
            default:
                logSink.log(event);
                break;
        }
    }

    @Override
    public boolean requiresSecureDecoder(String url) {
        return false;
    }

    public void logEvent(String orgBundle, String name, Bundle origin) {
        switch (tag) {
            default: {
                ServiceBase service = (ServiceBase) this.delegate;
                // Without an app id, the event is not queued. It is only reported to the error
                // log, and only if the service has an AppCore.
                if (TextUtils.isEmpty(orgBundle)) {
                    AppCore  appCore = service.appCore;
                    if (appCore != null) {
                        ConfigRecord config = appCore.config;
                        AppCore.checkInitialized(config);
                        config.errorLog.logOneArg(name, "AppId not known when logging event");
                    }
                } else {
                    // Non-empty ids are handed to the service's worker as an EventTask, so logging
                    // happens off the caller's thread.
                    service.worker().enqueue(new EventTask(this, orgBundle, name, origin));
                }
                break;
            }

            case 4: {
                // For tag 4, a non-empty id is rejected with IllegalStateException. An empty id is
                // logged straight away as an "_err" event stamped with the owner's clock.
                if (!TextUtils.isEmpty(orgBundle)) {
                    EventSink eventSink = (EventSink) this.delegate;
                    eventSink.getClass();
                    throw new IllegalStateException("Unexpected call on client side");
                }
                long    currentTimeMillis = ((AppCore) ((EventSink) this.delegate).owner).clock.currentTimeMillis();
                EventSink eventSink  = (EventSink) this.delegate;
                eventSink.logEventInternal("auto", "_err", origin, true, true, currentTimeMillis);
                break;
            }
        }
    }

    public void putPriority(ConsentType type, ConsentStatus consentStatus) {
        ((EnumMap<ConsentType, ConsentStatus>) delegate).put(type, consentStatus);
    }

    public void setStatusFromCode(ConsentType type, int code) {
        ConsentStatus consentStatus;
        // For example, code -10 stores MANIFEST and 30 stores INITIALIZATION. Both 0 and -20 store
        // API, and any unlisted code, such as 5, stores UNSET.
        switch (code) {
            case 30: {
                consentStatus = ConsentStatus.INITIALIZATION;
                break;
            }

            case 0: {
                consentStatus = ConsentStatus.API;
                break;
            }

            case -10: {
                consentStatus = ConsentStatus.MANIFEST;
                break;
            }

            case -20: {
                consentStatus = ConsentStatus.API;
                break;
            }

            case -30: {
                consentStatus = ConsentStatus.TCF;
                break;
            }

            default: {
                consentStatus = ConsentStatus.UNSET;
                break;
            }
        }
        ((EnumMap<ConsentType, ConsentStatus>) delegate).put(type, consentStatus);
    }

    @Override
    public void onFrameDropped() {
        VideoRenderer renderer = (VideoRenderer) delegate;
        // Drops are counted only while an output surface is set, the same condition
        // onFirstFrameRendered uses.
        if (renderer.outputSurface != null) {
            renderer.updateDroppedFrameCounters(0, 1);
        }
    }

    @Override
    public DrmSession.DrmSessionException getError() {
        return (DrmSession.DrmSessionException) delegate;
    }

    @Override
    public CryptoConfig getCryptoConfig() {
        return null;
    }

    @Override
    public Map<String, String> queryKeyStatus() {
        return null;
    }

    @Override
    public byte[] getOfflineLicenseKeySetId() {
        return null;
    }

    @Override
    public ContentInfoCompat build() {
        // The platform ContentInfo is built first, then wrapped as a ContentInfoCompat for callers
        // that use the compat API.
        ContentInfo contentInfo = ((ContentInfo.Builder)delegate).build();
        ContentInfoCompat contentInfoCompat = ContentInfoCompat.toContentInfoCompat(contentInfo);
        return contentInfoCompat;
    }

    @Override
    public void close() {
        try {
            ContentProviderClient contentProviderClient = (ContentProviderClient) delegate;
            // A null client, left when no provider was found, makes close a no-op.
            if (contentProviderClient != null) {
                // The client is closed through whichever interface it exposes, and release() is
                // the fallback. Any exception thrown is rethrown unchecked.
                if (contentProviderClient instanceof AutoCloseable) {
                    ((AutoCloseable)contentProviderClient).close();
                } else if (contentProviderClient instanceof ExecutorService) {
                    ((ExecutorService)contentProviderClient).shutdown();
                } else {
                    contentProviderClient.release();
                }
                return;
            }
        }
        catch (Throwable localThrowable) {
            throw rethrowUnchecked(localThrowable);
        }
    }

    @Override
    public void onStop() {
        VideoRenderer renderer = (VideoRenderer) delegate;
        Tracker audioFocusManager = renderer.tracker;
        // The renderer may have no tracker, and then stopping does nothing.
        if (audioFocusManager != null) {
            audioFocusManager.notifyStopped();
        }
    }

    // Returns: value interpreted as an Integer, or null if it's unset or an invalid int.
    public Integer getIntegerParam(String key) {
        String value = (String) getParamValue(key);
        // An empty or missing value returns null without logging. Only text that fails to parse is
        // logged, with the "gcm.n." prefix stripped from the key.
        if (!TextUtils.isEmpty(value))
        {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) + "(" + value + ") into an int");
            }
        }

        return null;
    }

    public JSONArray getJsonArrayParam(String key)
    {
        String value = getParamValue(key);
        // Like getIntegerParam, a missing value returns null silently, and malformed JSON such as
        // "[1," is logged and also gives null.
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException e) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + value + ", falling back to default");
            }
        }

        return null;
    }

    // Returns the param's value if set, otherwise the string resource named by its "_loc_key" param,
    // formatted with the values of its "_loc_args" param when present.
    public String getLocalizedParam(Resources resources, String packageName, String key)
    {
        String value = getParamValue(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }

        // For example, for key "gcm.n.body" with no value, this reads "gcm.n.body_loc_key" as a
        // string resource name to look up in packageName.
        String messageBodyStringResource = getParamValue(key.concat("_loc_key"));
        if (TextUtils.isEmpty(messageBodyStringResource)) {
            return null;
        }

        int resId = resources.getIdentifier(messageBodyStringResource, "string", packageName);
        // getIdentifier returns 0 when no string resource has that name, and the lookup then gives
        // null.
        if (resId == 0) {
            Log.w("NotificationParams", stripGcmPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
            return null;
        }

        JSONArray argsArray = getJsonArrayParam(key.concat("_loc_args"));
        String messageBody[];
        if (argsArray != null) {
            int length = argsArray.length();
            messageBody = new String[length];
            for (int i = 0; i < length; ++i) {
                // optString turns each element into text, and non-string elements are converted
                // with their string form, so a JSON array like [3,"Ann"] gives the format
                // arguments "3" and "Ann".
                messageBody[i] = argsArray.optString(i);
            }
        } else {
            messageBody = null;
        }
        if (messageBody != null) {
            try {
                // Too few arguments for the resource's placeholders throws
                // MissingFormatArgumentException, which is logged and gives null instead of a
                // partly formatted string.
                return resources.getString(resId, (Object[])messageBody);
            } catch (MissingFormatArgumentException e) {
                String s1 = Arrays.toString(messageBody);
                String s2 = stripGcmPrefix(key);
                Log.w("NotificationParams", "Missing format argument for " + s2 + ": " + s1 + " Default value will be used.", e);
                return null;
            }
        }
        // Without a "_loc_args" array, the raw resource string is returned unformatted.
        return resources.getString(resId);
    }

    // Returns the value of a param, falling back to its "gcm.notification."-prefixed form
    // when the "gcm.n." key is absent.
    public String getParamValue(String key) {
        // Keys present as given, and keys without the short prefix, are read directly. A missing
        // "gcm.n.title" is then retried as "gcm.notification.title".
        if (((Bundle)delegate).containsKey(key) || !key.startsWith("gcm.n."))
        {
            return ((Bundle)delegate).getString(key);
        }

        if (!key.startsWith("gcm.n."))
        {
            return ((Bundle)delegate).getString(key);
        }

        key = key.replace("gcm.n.", "gcm.notification.");

        return ((Bundle)delegate).getString(key);
    }

    @Override
    public void onFailure(Throwable e) {
        // Only a timeout fails the future. Any other failure completes it with an empty list, so
        // callers see no results instead of an error.
        if (e instanceof TimeoutException) {
            ((CallbackToFutureAdapter.Completer)delegate).setException(e);
        } else {
            ((CallbackToFutureAdapter.Completer)delegate).set(Collections.EMPTY_LIST);
        }
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch)delegate).countDown();
    }

    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch)delegate).countDown();
    }

    @Override
    public void onSuccess(Object result) {
        // Tag 19 only releases the latch and ignores the result. Every other tag copies the result
        // list into the completer.
        switch (tag) {
            default: {
                List list = (List) result;
                // A null result throws here, before the completer is touched.
                Objects.requireNonNull(list);
                ArrayList arrayList = new ArrayList<>(list);
                ((CallbackToFutureAdapter.Completer) delegate).set(arrayList);
                break;
            }

            case 19: {
                ((CountDownLatch) delegate).countDown();
                break;
            }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient acquireUnstableContentProviderClient = (ContentProviderClient) delegate;
        // A missing provider client gives null instead of a Cursor.
        if (acquireUnstableContentProviderClient == null) {
            return null;
        }

        try {
            // The selection is fixed to "query = ?", so selectionArgs should hold exactly one
            // value to bind.
            return acquireUnstableContentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            // A remote failure is logged and gives null, so callers treat it like a missing
            // provider.
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public String toString() {
        EnumMap<ConsentType, ConsentStatus> states;
        switch (tag) {
            case 2:
                // For tag 2, the output is "1" followed by one status code per ConsentType in
                // declaration order. Types missing from the map write UNSET's code, so an empty
                // map still yields a full-length string.
                StringBuilder builder = new StringBuilder("1");
                for (ConsentType type : ConsentType.values()) {
                     states = ((EnumMap<ConsentType, ConsentStatus>) delegate);
                    ConsentStatus status = states.get(type);
                    if (status == null) {
                        status = ConsentStatus.UNSET;
                    }
                    builder.append(status.code);
                }
                return builder.toString();
        }

        // Tags other than 2 use the default Object representation.
        return super.toString();
    }
}
