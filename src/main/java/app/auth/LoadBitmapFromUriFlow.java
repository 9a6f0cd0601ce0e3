/*
 * Reads an image from a content Uri through the activity's ContentResolver, decodes it to a
 * Bitmap, and returns what CameraActivity.saveBitmapToCache gives for it. Unlike the sibling
 * flows, invoke returns the body's value, so the caller receives that result or null. Null comes
 * back when the resolver yields no stream, when decoding yields no bitmap, or when any Exception
 * occurs along the way. Such an Exception is printed rather than passed on.
 */
package app.auth;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import lanvovan.melravo._superapp.activities.CameraActivity;

import java.io.InputStream;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class LoadBitmapFromUriFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraActivity activity;
    public final Uri uri;

    /**
     * Takes the continuation first and the activity last, and create keeps this order when copying
     * the fields.
     */
    public LoadBitmapFromUriFlow(
            Continuation continuation, Uri uri, CameraActivity cameraActivity) {
        super(2, continuation);
        this.activity = cameraActivity;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CameraActivity context = this.activity;
        return new LoadBitmapFromUriFlow(continuation, this.uri, context);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadBitmapFromUriFlow flow = (LoadBitmapFromUriFlow) create((CoroutineScope) obj, (Continuation) obj2);
        return flow.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CameraActivity context = this.activity;

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = this.uri;
            // openInputStream can also throw, for example FileNotFoundException for a missing Uri.
            // The outer catch turns that into null.
            InputStream input = contentResolver.openInputStream(uri);
            if (input != null) {
                Bitmap bitmap;
                try {
                    // decodeStream returns null for data it cannot decode rather than throwing.
                    bitmap = BitmapFactory.decodeStream(input);
                } catch (Throwable th) {
                    // Close the stream, keeping the decode failure as the primary th
                    kotlin.io.CloseableKt.closeFinally(input, th);
                    // Throwables that are not Exceptions, such as an OutOfMemoryError, get past
                    // the outer catch and reach the caller.
                    throw th;
                }
                // Reached only after a successful decode. An IOException from close is caught
                // below and yields null.
                input.close();

                if (bitmap != null) {
                    // The stream is already closed here, so the save works only from the in-memory
                    // bitmap.
                    return CameraActivity.saveBitmapToCache(context, bitmap);
                }
                return null;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
