package app.clicks;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Choreographer;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.collection.SimpleArrayMap;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataRepo;
import androidx.camera.core.impl.utils.Threads;
import androidx.swiperefreshlayout.widget.SwipeRefreshReset;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.media3.ui.PlayerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import app.buffer.BufferWriter;
import app.cache.CacheEntry;
import app.cache.CacheHandle;
import app.cache.CacheMap;
import app.cache.CacheWriter;
import app.capture.CaptureHandle;
import app.capture.CaptureSession;
import app.dispatch.DispatchRunnable;
import app.emoji.FontLoader;
import app.engine.SurfaceListener;
import app.executor.TaskExecutor;
import app.frames.FrameCallbackAdapter;
import core.ValueHolder;
import app.media.PlaybackSession;
import app.motion.StateLayout;
import app.motion.StateWatcher;
import app.overlay.OverlayHandle;
import app.physics.MotionState;
import app.player.PlayerHost;
import app.player.PlayerQueue;
import app.preview.PreviewRequest;
import app.refs.TargetRef;
import app.render.SurfaceController;
import app.scheduler.SerialScheduler;
import app.services.ServiceTaskHolder;
import app.sessions.SessionState;
import app.spring.FrameScheduler;
import app.spring.ScaleChangeListener;
import app.spring.SpringModel;
import app.spring.SpringMotion;
import app.sync.SyncJob;
import app.tasks.ServiceIntentRequest;
import app.tasks.SurveyFormHolder;
import app.video.Recording;
import app.video.RecordingState;
import app.work.CountdownTask;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void buildTypefaceAndNotify() {
        FontLoader loader = (FontLoader) this.target;
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontInfo fontInfo = loader.fetchFont();
            int result = fontInfo.getResultCode();
            if (result == 2) {
                synchronized (loader.lock) {
                }
            }
            if (result == 0) {
                MetadataRepo binding;
                try {
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                    FontRequestEmojiCompatConfig.FontProviderHelper resultHandler = loader.resultHandler;
                    Context context = loader.context;
                    resultHandler.getClass();
                    FontInfo[] fonts = new FontInfo[]{fontInfo};
                    Trace.beginSection("TypefaceCompat.createFromFontInfo");
                    Typeface typeface;
                    try {
                        typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, 0);
                    } catch (Throwable createError) {
                        Trace.endSection();
                        throw createError;
                    }
                    Trace.endSection();
                    MappedByteBuffer buffer = (MappedByteBuffer) TypefaceCompatUtil.mmap(loader.context, null, fontInfo.getUri());
                    if (buffer == null || typeface == null) {
                        throw new RuntimeException("Unable to open file.");
                    }
                    try {
                        Trace.beginSection("EmojiCompat.MetadataRepo.create");
                        binding = MetadataRepo.create(typeface, buffer);
                    } catch (Throwable metadataError) {
                        Trace.endSection();
                        throw metadataError;
                    }
                    Trace.endSection();
                } catch (Throwable buildError) {
                    Trace.endSection();
                    throw buildError;
                }
                Trace.endSection();
                synchronized (loader.lock) {
                    EmojiCompat.MetadataRepoLoaderCallback callback = loader.callback;
                    if (callback != null) {
                        callback.onLoaded(binding);
                    }
                }
                loader.cleanUp();
                return;
            } else {
                throw new RuntimeException("fetchFonts result is not OK. (" + result + ")");
            }
        } catch (Throwable error) {
            synchronized (loader.lock) {
                EmojiCompat.MetadataRepoLoaderCallback failureCallback = loader.callback;
                if (failureCallback != null) {
                    failureCallback.onFailed(error);
                }
            }
            loader.cleanUp();
        }
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                ((AnimatedIndicatorView) this.target).update(false);
                return;
            case 1:
                ((ClickHandler) this.target).handle();
                return;
            case 2:
                ((PlayerView) this.target).invalidate();
                return;
            case 3:
                ((PlaybackSession) this.target).refresh();
                return;
            case 4: {
                PreviewRequest request = (PreviewRequest) this.target;
                Completer completer = request.completer;
                if (completer != null) {
                    completer.set(null);
                    request.completer = null;
                }
                return;
            }
            case 5: {
                Runnable runnable = (Runnable) this.target;
                // Raise the thread priority slightly above foreground before running the task
                android.os.Process.setThreadPriority(-3);
                runnable.run();
                return;
            }
            case 6:
                ((CaptureSession) this.target).reset();
                return;
            case 7: {
                SurveyFormHolder holder = (SurveyFormHolder) this.target;
                synchronized ((ArrayDeque) holder.fifth) {
                    SharedPreferences.Editor editor = ((SharedPreferences) holder.second).edit();
                    String key = (String) holder.third;
                    StringBuilder builder = new StringBuilder();
                    for (String item : (ArrayDeque<String>) holder.fifth) {
                        builder.append(item);
                        builder.append((String) holder.fourth);
                    }
                    editor.putString(key, builder.toString()).commit();
                    return;
                }
            }
            case 8: {
                ServiceIntentRequest request = (ServiceIntentRequest) this.target;
                Log.w("FirebaseMessaging",
                        "Service took too long to process intent: " + request.intent.getAction() + " finishing.");
                request.completionSource.trySetResult(null);
                return;
            }
            case 9:
                countDown();
                return;
            case 10: {
                Recording recording = (Recording) ((ValueHolder) ((CaptureHandle) this.target).holder).value;
                if (recording != null) {
                    RecordingState state = recording.state;
                    Threads.checkMainThread();
                    if (!state.closed && !state.closing) {
                        state.closing = true;
                    }
                }
                return;
            }
            case 11: {
                StateWatcher watcher = (StateWatcher) this.target;
                if (watcher.layout.state == 4 || watcher.layout.state == 5) {
                    watcher.layout.settle(false);
                }
                return;
            }
            case 12: {
                TargetRef ref = (TargetRef) this.target;
                if (((StateLayout) ref.target).state == 10) {
                    ((StateLayout) ref.target).restart();
                }
                return;
            }
            case 13:
                ((ListenableFuture) this.target).cancel(true);
                return;
            case 14: {
                View view = ((OverlayHandle) this.target).view;
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
                return;
            }
            case 15:
                ((PlayerHost) this.target).controller.update();
                return;
            case 16:
                ((PlayerQueue) this.target).pendingCount--;
                return;
            case 17: {
                SurfaceController controller = (SurfaceController) this.target;
                Surface surface = controller.surface;
                if (surface != null) {
                    for (SurfaceListener listener : (CopyOnWriteArrayList<SurfaceListener>) controller.listeners) {
                        listener.player.setOutputSurface(null);
                    }
                }
                SurfaceTexture texture = controller.surfaceTexture;
                if (texture != null) {
                    texture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                controller.surfaceTexture = null;
                controller.surface = null;
                return;
            }
            case 18: {
                SwipeRefreshLayout layout = (SwipeRefreshLayout) this.target;
                int[] attrs = SwipeRefreshReset.LAYOUT_ATTRS;
                SwipeRefreshReset.reset(layout);
                return;
            }
            case 19:
                ((MaterialButton) this.target).invalidate();
                return;
            case 20:
                ((CacheHandle) this.target).close();
                return;
            case 21: {
                CacheWriter writer = (CacheWriter) this.target;
                writer.closed = true;
                writer.flush();
                return;
            }
            case 22: {
                AbstractMap entries = (CacheMap) ((SessionState) this.target).entries;
                if (entries != null) {
                    for (CacheEntry entry : (Collection<CacheEntry>) entries.values()) {
                        entry.release();
                    }
                }
                return;
            }
            case 23: {
                BufferWriter writer = (BufferWriter) this.target;
                writer.closed = true;
                writer.flush();
                return;
            }
            case 24: {
                AbstractMap entries = (CacheMap) ((SurveyFormHolder) this.target).fifth;
                if (entries != null) {
                    for (CacheEntry entry : (Collection<CacheEntry>) entries.values()) {
                        entry.release();
                    }
                }
                return;
            }
            case 25:
                ((CarouselLayoutManager) this.target).setCarouselAlignment(((CarouselLayoutManager) this.target).getCarouselAlignment());
                return;
            case 26:
                // Advances every running spring animation by one frame
                FrameScheduler scheduler = (FrameScheduler) ((FrameScheduler) this.target).owner.scheduler;
                long frameTime = SystemClock.uptimeMillis();
                ArrayList animations = scheduler.animations;
                long now = SystemClock.uptimeMillis();
                int index = 0;
                while (index < animations.size()) {
                    SpringMotion motion = (SpringMotion) animations.get(index);
                    if (motion != null) {
                        SimpleArrayMap delays = scheduler.delayedStarts;
                        Long delay = (Long) delays.get(motion);
                        if (delay != null) {
                            if (delay.longValue() >= now) {
                                index++;
                                continue;
                            }
                            delays.remove(motion);
                        }
                        long lastTime = motion.lastFrameTime;
                        if (lastTime == 0) {
                            motion.lastFrameTime = frameTime;
                            motion.setPropertyValue(motion.value);
                        } else {
                            long elapsed = frameTime - lastTime;
                            motion.lastFrameTime = frameTime;
                            float scale = SpringMotion.scheduler().durationScale;
                            long deltaTime = ((double) scale) == 0.0d ? Integer.MAX_VALUE : (long) (((float) elapsed) / scale);
                            boolean finished = true;
                            if (motion.endRequested) {
                                float pendingPosition = motion.pendingPosition;
                                if (pendingPosition != Float.MAX_VALUE) {
                                    motion.spring.finalPosition = pendingPosition;
                                    motion.pendingPosition = Float.MAX_VALUE;
                                }
                                motion.value = (float) motion.spring.finalPosition;
                                motion.velocity = 0.0f;
                                motion.endRequested = false;
                            } else {
                                if (motion.pendingPosition != Float.MAX_VALUE) {
                                    SpringModel spring = motion.spring;
                                    double value = (double) motion.value;
                                    double velocity = (double) motion.velocity;
                                    long halfDelta = deltaTime / 2;
                                    MotionState state = spring.updateValues(value, velocity, halfDelta);
                                    SpringModel nextSpring = motion.spring;
                                    nextSpring.finalPosition = (double) motion.pendingPosition;
                                    motion.pendingPosition = Float.MAX_VALUE;
                                    MotionState nextState = nextSpring.updateValues((double) state.position, (double) state.velocity, halfDelta);
                                    motion.value = (float) nextState.position;
                                    motion.velocity = (float) nextState.velocity;
                                } else {
                                    MotionState state = motion.spring.updateValues((double) motion.value, (double) motion.velocity, deltaTime);
                                    motion.value = (float) state.position;
                                    motion.velocity = (float) state.velocity;
                                }
                                float clamped = Math.max(motion.value, -3.4028235E38f);
                                motion.value = clamped;
                                motion.value = Math.min(clamped, Float.MAX_VALUE);
                                float clampedValue = motion.value;
                                float currentVelocity = motion.velocity;
                                SpringModel model = motion.spring;
                                model.getClass();
                                if (!(Math.abs(currentVelocity) < model.velocityThreshold)
                                        || !(Math.abs(clampedValue - (float) model.finalPosition) < model.valueThreshold)) {
                                    finished = false;
                                } else {
                                    motion.value = (float) motion.spring.finalPosition;
                                    motion.velocity = 0.0f;
                                }
                            }
                            float bounded = Math.max(motion.value, -3.4028235E38f);
                            motion.value = bounded;
                            motion.value = Math.min(bounded, Float.MAX_VALUE);
                            motion.setPropertyValue(motion.value);
                            if (finished) {
                                ArrayList endListeners = motion.endListeners;
                                motion.running = false;
                                FrameScheduler current = SpringMotion.scheduler();
                                current.delayedStarts.remove(motion);
                                ArrayList active = current.animations;
                                int position = active.indexOf(motion);
                                if (position >= 0) {
                                    active.set(position, null);
                                    current.listDirty = true;
                                }
                                motion.lastFrameTime = 0;
                                motion.startValueIsSet = false;
                                for (int i = 0; i < endListeners.size(); i++) {
                                    if (endListeners.get(i) != null) {
                                        endListeners.get(i).getClass();
                                        throw new ClassCastException();
                                    }
                                }
                                for (int size = endListeners.size() - 1; size >= 0; size--) {
                                    if (endListeners.get(size) == null) {
                                        endListeners.remove(size);
                                    }
                                }
                            }
                        }
                    }
                    index++;
                }
                if (scheduler.listDirty) {
                    for (int size = animations.size() - 1; size >= 0; size--) {
                        if (animations.get(size) == null) {
                            animations.remove(size);
                        }
                    }
                    if (animations.size() == 0) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            ServiceTaskHolder listenerHolder = scheduler.scaleListenerHolder;
                            ValueAnimator.unregisterDurationScaleChangeListener((ScaleChangeListener) listenerHolder.target);
                            listenerHolder.target = null;
                        }
                    }
                    scheduler.listDirty = false;
                }
                if (animations.size() > 0) {
                    ServiceTaskHolder choreographerHolder = scheduler.choreographerHolder;
                    SwitchRunnable frameCallback = scheduler.frameCallback;
                    ((Choreographer) choreographerHolder.target).postFrameCallback(new FrameCallbackAdapter(frameCallback));
                    return;
                }
                return;
            case 27: {
                ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) this.target;
                // ProcessLifecycleOwner's delayed pause: ON_PAUSE once no activity is resumed, then ON_STOP once none is started
                LifecycleRegistry registry = (LifecycleRegistry) lifecycleOwner.getLifecycle();
                lifecycleOwner.dispatchPauseIfNeeded$lifecycle_process();
                lifecycleOwner.dispatchStopIfNeeded$lifecycle_process();
                return;
            }
            case 28:
                buildTypefaceAndNotify();
                return;
            default: {
                SyncJob job = (SyncJob) this.target;
                TaskExecutor executor = job.executor;
                DispatchRunnable runnable = new DispatchRunnable(job, 11);
                ((SerialScheduler) executor).enqueue(runnable);
                return;
            }
        }
    }

    private final void countDown() {
        CountdownTask task = (CountdownTask) this.target;
        synchronized (task.lock) {
            if (!task.cancelled) {
                long remaining = task.remaining - 1;
                task.remaining = remaining;
                if (remaining <= 0) {
                    if (remaining < 0) {
                        task.fail(new IllegalStateException());
                    } else {
                        task.complete();
                    }
                }
            }
        }
    }
}
