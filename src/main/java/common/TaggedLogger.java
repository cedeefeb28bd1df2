package common;

import android.util.Log;

import java.util.Locale;

/**
 * Writes to the Android log under one tag; messages are format strings with their arguments.
 */
public final class TaggedLogger {
  public final String tag;

  public TaggedLogger(String tag) {
    this.tag = tag;
  }

  public final void log(int priority, String format, Object... args) {
    Log.println(priority, tag, String.format(Locale.US, format, args));
  }

  public final void error(Throwable error, String format, Object... args) {
    Log.e(tag, String.format(Locale.US, format, args), error);
  }
}
