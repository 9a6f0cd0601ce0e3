/*
 * Stand-in for UCrop (com.yalantis:ucrop): the real library is built on the old Android support library,
 * which does not run beside AndroidX here. Only the members the app calls; UCropActivity really crops.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

public class UCrop {
  public static final int RESULT_ERROR = 96;
  static final String EXTRA_INPUT = "com.yalantis.ucrop.InputUri";
  static final String EXTRA_OUTPUT = "com.yalantis.ucrop.OutputUri";
  static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
  static final String EXTRA_ASPECT_X = "com.yalantis.ucrop.AspectRatioX";
  static final String EXTRA_ASPECT_Y = "com.yalantis.ucrop.AspectRatioY";
  static final String EXTRA_MAX_X = "com.yalantis.ucrop.MaxSizeX";
  static final String EXTRA_MAX_Y = "com.yalantis.ucrop.MaxSizeY";
  static final String EXTRA_FORMAT = "com.yalantis.ucrop.CompressionFormatName";
  static final String EXTRA_QUALITY = "com.yalantis.ucrop.CompressionQuality";

  private final Intent intent = new Intent();

  private UCrop(Uri source, Uri destination) {
    intent.putExtra(EXTRA_INPUT, source);
    intent.putExtra(EXTRA_OUTPUT, destination);
  }

  public static UCrop of(Uri source, Uri destination) {
    return new UCrop(source, destination);
  }

  public UCrop withAspectRatio(float x, float y) {
    intent.putExtra(EXTRA_ASPECT_X, x);
    intent.putExtra(EXTRA_ASPECT_Y, y);
    return this;
  }

  public UCrop withMaxResultSize(int width, int height) {
    intent.putExtra(EXTRA_MAX_X, width);
    intent.putExtra(EXTRA_MAX_Y, height);
    return this;
  }

  public UCrop withOptions(Options options) {
    intent.putExtras(options.bundle);
    return this;
  }

  public Intent getIntent(Context context) {
    return new Intent(intent).setClass(context, UCropActivity.class);
  }

  public static Uri getOutput(Intent result) {
    return result.getParcelableExtra(EXTRA_OUTPUT);
  }

  public static Throwable getError(Intent result) {
    return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
  }

  public static class Options {
    final android.os.Bundle bundle = new android.os.Bundle();

    public void setCompressionFormat(Bitmap.CompressFormat format) {
      bundle.putString(EXTRA_FORMAT, format.name());
    }

    public void setCompressionQuality(int quality) {
      bundle.putInt(EXTRA_QUALITY, quality);
    }
  }
}
