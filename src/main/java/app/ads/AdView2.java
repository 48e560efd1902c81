/*
 * Reads, checks and keeps ad settings for a banner view, and cleans that view up. Each field is
 * typed as Object and cast to a concrete type where it is used. loadSettings reads JSON through
 * settingsRequest, picks a parser by settings_version and rejects expired results, returning null
 * on any failure. getCachedSettings reads the stored snapshot from an AtomicReference. destroy
 * cancels any pending interaction and detaches the layout listener. scaleRect maps each edge of a
 * rectangle through the context.
 */
package app.ads;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.webkit.WebView;

import com.google.android.exoplayer2.ui.ihhvnum_2;
import com.moloco.sdk.internal.publisher.nativead.ccjpvt3g_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ht05_2;

import app.coroutine.Cancellable;
import app.coroutine.Interaction2;
import app.legacysettings.LegacySettingsParser;
import app.settings.CacheBehavior;
import app.settingsv3.SettingsV3Parser;
import app.time.TimeProvider;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class AdView2 implements ht05_2 {
  /**
   * Because the fields are typed as Object, a wrong type assigned here fails with
   * ClassCastException only when a method casts it, not at assignment.
   */
  public Object settingsRequest;
  public Object adContainer;
  public Object imageFetcher;
  public Object layoutListener;
  public Object bannerView;
  public Object dimensions;
  public Object context;
  public Object interaction;
  /**
   * getCachedSettings reads this field as an AtomicReference holding a CachedSettings.
   */
  public Object cachedSettings;

  @Override
  public void destroy() {
    // The interaction is cancelled only if one was set; bannerView must be non-null before the
    // listener removal below.
    Cancellable interaction = (Interaction2) this.interaction;
    if (interaction != null) {
      interaction.cancel(null);
    }
    ihhvnum_2 listener = (ihhvnum_2) layoutListener;
    ((WebView) bannerView).removeOnLayoutChangeListener(listener);
  }

  public CachedSettings getCachedSettings() {
    return (CachedSettings) ((AtomicReference) cachedSettings).get();
  }

  /**
   * Returns null when CacheBehavior.matches(2, generation) holds, when no JSON is read, when
   * anything throws, or when the settings have expired; otherwise it returns the newly parsed
   * settings without storing them.
   */
  public CachedSettings loadSettings(int generation) {
    CachedSettings parsedSettings;
    try {
      if (CacheBehavior.matches(2, generation)) {
        return null;
      }
      JSONObject json = ((TrackLabelHolder) settingsRequest).readSettingsJson();
      if (json == null) {
        Log.isLoggable("FirebaseCrashlytics", 3);
        return null;
      }
      // If settings_version is missing, getInt throws and the catch returns null; any version
      // other than 3, for example 2, goes to the legacy parser.
      TrackLabelHolder holder = (TrackLabelHolder) interaction;
      holder.getClass();
      // Settings version 3 uses its own parser
      parsedSettings = (json.getInt("settings_version") != 3 ? new LegacySettingsParser(1) : new SettingsV3Parser(1))
          .parse((TimeProvider) holder.timeProvider, json);

      json.toString();
      Log.isLoggable("FirebaseCrashlytics", 3);

      ((TimeProvider) layoutListener).getClass();
      // The expiry check uses the system wall clock, not a TimeProvider.
      long currentTime = System.currentTimeMillis();

      // Expiry is skipped when CacheBehavior.matches(3, generation) holds; otherwise expiresAt
      // 1000 read at time 1001 is rejected, while expiresAt equal to the current time passes
      // because the comparison is strict.
      if (!CacheBehavior.matches(3, generation) && parsedSettings.expiresAt < currentTime) {
        Log.isLoggable("FirebaseCrashlytics", 2);
        return null;
      }
    } catch (Exception e) {
      return null;
    }
    try {
      Log.isLoggable("FirebaseCrashlytics", 2);
    } catch (Exception e) {
    }
    return parsedSettings;
  }

  /*
   * Coordinates
   */

  public void scaleRect(Rect src, Rect dst) {
    Context ctx = (Context) bannerView;
    dst.set(
        ccjpvt3g_2.gqptn(src.left, ctx),
        ccjpvt3g_2.gqptn(src.top, ctx),
        ccjpvt3g_2.gqptn(src.right, ctx),
        ccjpvt3g_2.gqptn(src.bottom, ctx));
  }
}
