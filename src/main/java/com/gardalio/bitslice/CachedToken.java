/*
 * Parses and writes a cached token string that is either a JSON object with token, appVersion and
 * timestamp, or a bare token. isStale treats a token as expired after seven days or when the app
 * version differs.
 */
package com.gardalio.bitslice;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class CachedToken {

  private static final long MAX_AGE_MILLIS = TimeUnit.DAYS.toMillis(7);

  public final String token;
  private String appVersion;
  private long timestamp;

  private CachedToken(String token, String appVersion, long timestamp) {
    this.token = token;
    this.appVersion = appVersion;
    this.timestamp = timestamp;
  }

  static CachedToken parse(String cachedTokenString) {
    if (TextUtils.isEmpty(cachedTokenString)) {
      return null;
    }

    // Only try to parse the cache if it's formatted as expected
    if (cachedTokenString.startsWith("{")) {
      try {
        JSONObject json = new JSONObject(cachedTokenString);
        // getString and getLong throw JSONException on a missing key, so any missing field makes
        // parse return null.
        String token = json.getString("token");
        String appVersion = json.getString("appVersion");
        long timestamp = json.getLong("timestamp");
        return new CachedToken(token, appVersion, timestamp);
      } catch (JSONException e) {
        // A malformed cache entry is treated as missing.
      }
    } else {
      // A bare token gets a null appVersion and timestamp 0, so isStale always returns true for
      // it.
      return new CachedToken(cachedTokenString, null, 0);
    }

    return null;
  }

  static String encode(String token, String appVersion, long timestamp) {
    try {
      JSONObject json = new JSONObject();
      json.put("token", token);
      json.put("appVersion", appVersion);
      json.put("timestamp", timestamp);
      return json.toString();
    } catch (JSONException e) {
      // Encoding failures yield no token string.
    }
    return null;
  }

  public boolean isStale(String currentAppVersion) {
    // For example, timestamp T expires once the clock passes T + 604,800,000 ms. A null
    // currentAppVersion throws NullPointerException.
    return System.currentTimeMillis() > timestamp + MAX_AGE_MILLIS
        || !currentAppVersion.equals(appVersion);
  }
}
