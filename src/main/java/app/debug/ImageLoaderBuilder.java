package app.debug;

import android.content.Context;

import coil.ComponentRegistry;
import coil.EventListener;
import coil.ImageLoader;
import coil.RealImageLoader;
import coil.decode.ExifOrientationPolicy;
import coil.request.DefaultRequestOptions;
import coil.util.ImageLoaderOptions;
import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.OkHttpClient;

/**
 * Builder for [ImageLoader].
 *
 * @param context A context.
 */
public final class ImageLoaderBuilder {
   public final Context context;

   public DefaultRequestOptions defaults;
   public Lazy memoryCache;
   public Lazy diskCache;
   public Lazy callFactory;

   public ImageLoaderOptions options;

   public ImageLoaderBuilder(final Context context) {

      // Keeps the application context so the loader does not hold an activity or other short-lived
      // context.
      this.context = context.getApplicationContext();

      this.defaults = new DefaultRequestOptions();
      this.memoryCache = null;
      this.diskCache = null;
      this.callFactory = null;
      this.options = new ImageLoaderOptions(true, true, true, 4, ExifOrientationPolicy.RESPECT_PERFORMANCE);
   }

   public final ImageLoader build() {
      DefaultRequestOptions defaults = this.defaults;
      // A memoryCache set on the builder replaces the lazy factory 0 default.
      Lazy memCache = this.memoryCache == null ? LazyKt.lazy(new ImageCacheFactory(this, 0)) : this.memoryCache;
      // A diskCache set on the builder replaces the lazy factory 1 default.
      Lazy cache1 = this.diskCache == null ? LazyKt.lazy(new ImageCacheFactory(this, 1)) : this.diskCache;
      // A null callFactory falls back to a lazily created OkHttpClient.
      Lazy cache3 = this.callFactory == null ? LazyKt.lazy(() -> new OkHttpClient()) : this.callFactory;
      // The registry starts with its five lists empty.
      ComponentRegistry cache4 = new ComponentRegistry();
      ImageLoaderOptions options = this.options;
      Context appContext = this.context;
      return new RealImageLoader(appContext, defaults, memCache, cache1, cache3, EventListener.Factory.NONE, cache4, options, null);
   }
}
