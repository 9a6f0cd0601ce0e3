/*
 * Stand-in for UCrop's crop screen (see UCrop.java): crops the picture's centre to the aspect ratio asked for,
 * scales it down to the maximum size, writes it to the output Uri and returns at once (no gestures).
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent in = getIntent();
    Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT);
    try (InputStream source = getContentResolver().openInputStream(in.getParcelableExtra(UCrop.EXTRA_INPUT))) {
      Bitmap picture = BitmapFactory.decodeStream(source);
      float ratio = in.getFloatExtra(UCrop.EXTRA_ASPECT_X, 0f) / Math.max(in.getFloatExtra(UCrop.EXTRA_ASPECT_Y, 0f), 1e-6f);
      int width = picture.getWidth(), height = picture.getHeight();
      if (ratio > 0) {
        if (width > height * ratio) width = Math.round(height * ratio); else height = Math.round(width / ratio);
      }
      Bitmap cropped = Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2, (picture.getHeight() - height) / 2, width, height);
      float scale = Math.min(1f, Math.min(in.getIntExtra(UCrop.EXTRA_MAX_X, width) / (float) width,
          in.getIntExtra(UCrop.EXTRA_MAX_Y, height) / (float) height));
      Bitmap result = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
      String format = in.getStringExtra(UCrop.EXTRA_FORMAT);
      try (OutputStream out = getContentResolver().openOutputStream(output)) {
        result.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format),
            in.getIntExtra(UCrop.EXTRA_QUALITY, 90), out);
      }
      setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, output));
    } catch (Exception e) {
      setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
    }
    finish();
  }
}
