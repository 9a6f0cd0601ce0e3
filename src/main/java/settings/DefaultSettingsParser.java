/*
 * Gathers default implementations for many unrelated hook interfaces, most of them one-line
 * pass-throughs to platform calls or fixed answers. Bitmap, camcorder-profile and executor methods
 * delegate straight to Android and java.util.concurrent, and ByteBuffer sources are wrapped in
 * ByteBufferDataSource for both MediaExtractor and MediaMetadataRetriever. parseSettings turns a
 * settings JSON object into SettingsData, filling defaults for absent keys and deriving an expiry
 * time. updateIndicator and computeTabBounds work out where a TabLayout indicator sits while it
 * moves between two tabs. The class has no fields, so its methods can be called in any order.
 */
package settings;

import photos.MediaItemBinder;

import results.ResultData;
import results.Status;

import app.calendar.CompositeHandler;

import bindings.RowBinding;

import display.DensityUtils;

import entries.EntryWrapper;

import media.MediaItem;

import math.RangeUtils;

import subtitles.SubtitleParser;
import subtitles.SubtitleParserFactory;

import formats.Format;

import json.JsonParser;

import tabviews.MeasuredView;

import datasource.ByteBufferDataSource;
import datasource.MediaDataFactory;

import threading.ResourceHolder;
import threading.ThreadFactories;

import capture.CacheProvider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.CamcorderProfile;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;

import androidx.media3.common.C;

import com.google.android.material.tabs.TabLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultSettingsParser implements SettingsParser, EntryWrapper, modules.ModuleVersionPolicy, SubtitleParserFactory, hooks.MediaHooks, extraction.ExtractorHooks, MediaDataFactory, ResourceHolder, CacheProvider, MediaItemBinder {
    /**
     * Cached pool: threads are created on demand and idle ones reused, named by ThreadFactories
     * from the given pattern.
     */
    @Override
    public Object createExecutorService() {
        return Executors.newCachedThreadPool(ThreadFactories.named("grpc-okhttp-%d"));
    }

    @Override
    public CamcorderProfile getCamcorderProfile(int i, int i2) {
        return CamcorderProfile.get(i, i2);
    }

    /**
     * Reports support level 1 for every format, whatever its fields hold.
     */
    @Override
    public int getSupportLevel(Format format) {
        return 1;
    }

    @Override
    public Bitmap createBitmap(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    /**
     * The bitmap must not be null; once recycled, its pixels can no longer be drawn or read.
     */
    @Override
    public void recycleBitmap(Bitmap bitmap) {
        bitmap.recycle();
    }

    /**
     * Prefers the local version: if it is non-zero, selection becomes -1 and the remote version is
     * never queried; otherwise a non-zero remote version gives selection 1. Example: local 0 and
     * remote 5 give remoteVersion 5 and selection 1, while both 0 leave selection at the
     * SelectionResult default.
     */
    @Override
    public resolution.SelectionResult selectModule(Context context, String moduleId, modules.ModuleVersions versions) {
        resolution.SelectionResult selectionResult = new resolution.SelectionResult();
        if ((selectionResult.localVersion = versions.getLocalVersion(context, moduleId)) != 0) {
            selectionResult.selection = -1;
        } else if ((selectionResult.remoteVersion = versions.getRemoteVersion(context, moduleId, true)) != 0) {
            selectionResult.selection = 1;
        }
        return selectionResult;
    }

    /**
     * Only the first line of the stream is parsed as JSON and later lines are ignored; an empty
     * stream hands null to the parser.
     */
    @Override
    public Object readUri(Uri uri, streams.DataSourceInputStream inputStream) throws IOException {
        return JsonParser.parse(new BufferedReader(new InputStreamReader(inputStream)).readLine());
    }

    /**
     * The data source must be a ByteBuffer, or the cast throws ClassCastException.
     */
    @Override
    public void setExtractorDataSource(MediaExtractor extractor, Object dataSource) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) dataSource;
        extractor.setDataSource(new ByteBufferDataSource(byteBuffer));
    }

    /**
     * Tunneling is reported as unsupported for every format.
     */
    @Override
    public boolean supportsTunneling(Format format) {
        return false;
    }

    @Override
    public long getLength(results.DataSpec dataSpec) {
        return -1L;
    }

    /**
     * The Status starts with media3's C.TIME_UNSET, its marker for a time that is not known.
     */
    @Override
    public ResultData createResultData() {
        return new Status(C.TIME_UNSET);
    }

    @Override
    public void bindItem(MediaItem item, RowBinding binding) {
    }

    @Override
    public boolean supportsProfile(int cameraId, int quality) {
        return CamcorderProfile.hasProfile(cameraId, quality);
    }

    /**
     * Every call throws, so callers must not request a parser from this factory.
     */
    @Override
    public SubtitleParser createSubtitleParser(Format format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    /**
     * Same result as createBitmap; both delegate to Bitmap.createBitmap with the given size and
     * config.
     */
    @Override
    public Bitmap allocateBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void setOutputLevel(int level) {
    }

    /**
     * Returns null for every item, so callers receive no cache file.
     */
    @Override
    public File getCacheFile(MediaItem item) {
        return null;
    }

    /**
     * As with the extractor, the source must be a ByteBuffer or the cast throws.
     */
    @Override
    public void setRetrieverDataSource(MediaMetadataRetriever retriever, Object dataSource) {
        ByteBuffer buffer = (ByteBuffer) dataSource;
        retriever.setDataSource(new ByteBufferDataSource(buffer));
    }

    @Override
    public void reset() {
    }

    @Override
    public void setTimestamp(long timestampUs) {
    }

    /**
     * The executor must be an ExecutorService; shutdown lets queued tasks finish but rejects new
     * ones.
     */
    @Override
    public void shutdownExecutor(Object executor) {
        ((ExecutorService) ((Executor) executor)).shutdown();
    }

    /**
     * Absent keys fall back to defaults: cache_duration 3600 s, upload rate 10.0, backoff base
     * 1.2, step 60 s and 8 custom exception events.
     */
    @Override
    public SettingsData parseSettings(CompositeHandler handler, JSONObject json) throws JSONException {
        // The settings version is read but not used
        json.optInt("settings_version", 0);
        int cacheDuration = json.optInt("cache_duration", 3600);
        double ratePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2d);
        int stepDuration = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        // Without a session object, an empty JSONObject is read, so the same default of 8 applies.
        session.SessionConfig sessionConfig = json.has("session") ?
            new session.SessionConfig(json.getJSONObject("session").optInt("max_custom_exception_events", 8)) :
            new session.SessionConfig(new JSONObject().optInt("max_custom_exception_events", 8));
        // features is the one key without a fallback; getJSONObject throws JSONException when it
        // is missing or not an object.
        JSONObject featuresJson = json.getJSONObject("features");
        // collect_reports defaults to true, while collect_anrs and collect_build_ids default to
        // false.
        features.FeatureFlags featureFlags = new features.FeatureFlags(
            featuresJson.optBoolean("collect_reports", true),
            featuresJson.optBoolean("collect_anrs", false),
            featuresJson.optBoolean("collect_build_ids", false)
        );
        // Example: with no expires_at and cache_duration 3600, expiry is now plus 3600000 ms; a
        // present expires_at is used as it stands.
        long expiresAt = json.has("expires_at") ?
            json.optLong("expires_at") :
            (cacheDuration * 1000L) + System.currentTimeMillis();
        return new SettingsData(expiresAt, sessionConfig, featureFlags, ratePerMinute, backoffBase, stepDuration);
    }

    /**
     * Left and right edges each come from RangeUtils.interpolate of the selected tab's edge,
     * intermediatePercentage and the hovered tab's edge, while top and bottom keep the indicator's
     * current values; a null tab contributes an all-zero rect.
     */
    public void updateIndicator(TabLayout tabLayout, View selectedTab, View hoveredTab, float intermediatePercentage, Drawable indicator) {
        RectF start = computeTabBounds(tabLayout, selectedTab);
        RectF end = computeTabBounds(tabLayout, hoveredTab);
        indicator.setBounds(RangeUtils.interpolate((int) start.left, intermediatePercentage, (int) end.left), indicator.getBounds().top, RangeUtils.interpolate((int) start.right, intermediatePercentage, (int) end.right), indicator.getBounds().bottom);
    }

    // Bounds of the tab's content, at least 24dp wide and centred in the tab; the whole tab otherwise
    public static RectF computeTabBounds(TabLayout tabLayout, View tabView) {
        int width;
        if (tabView == null) {
            return new RectF();
        }
        // Full-width indicator mode, or a view that does not report a content size, uses the tab's
        // whole frame.
        if (tabLayout.isTabIndicatorFullWidth() || !(tabView instanceof MeasuredView)) {
            return new RectF(tabView.getLeft(), tabView.getTop(), tabView.getRight(), tabView.getBottom());
        }
        MeasuredView measuredView = (MeasuredView) tabView;
        int contentWidth = measuredView.getContentWidth();
        int contentHeight = measuredView.getContentHeight();
        // 24 dp is the floor, so a short label still gets an indicator of visible width.
        int minWidth = (int) DensityUtils.dpToPx(measuredView.getContext(), 24);
        if (contentWidth < minWidth) {
            width = minWidth;
        } else {
            width = contentWidth;
        }
        // Example: a tab spanning 100 to 300 px with 80 px of content and 24 dp = 72 px gives
        // width 80, centre 200 and bounds 160 to 240.
        int centerX = (measuredView.getRight() + measuredView.getLeft()) / 2;
        int centerY = (measuredView.getBottom() + measuredView.getTop()) / 2;
        // Integer halving drops odd pixels, so a width of 81 yields a half of 40 and a rect 80
        // wide.
        int halfWidth = width / 2;
        int halfHeight = contentHeight / 2;
        return new RectF(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }
}
