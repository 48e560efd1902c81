package app.debug;

import android.content.Context;

import kotlin.collections.EmptyList;

import app.io2.Policy;
import app.jigsaw.util.BannerAdWrapper;
import app.jigsaw.util.CacheOptions;
import app.request.Defaults;
import app.util.lazy.LazyFactory;
import app.util.lazy.Lazy;
import app.util.lazy.LazyValue;
import app.util.lazy.SerializedValueLazy;

/**
 * Builder for [ImageLoader].
 *
 * @param context A context.
 */
public final class ImageLoaderBuilder {
   public final Context context;

   public Defaults defaults;
   public Lazy memoryCache;
   public SerializedValueLazy diskCache;

   public CacheOptions options;

   public ImageLoaderBuilder(final Context context) {

      // Keeps the application context so the loader does not hold an activity or other short-lived
      // context.
      this.context = context.getApplicationContext();

      this.defaults = BannerAdWrapper.DEFAULT;
      this.memoryCache = null;
      this.diskCache = null;
      this.options = new CacheOptions(true, true, true, 4, Policy.RESPECT_PERFORMANCE);
   }

   public final ImageLoader build() {
      Defaults defaults = this.defaults;
      // Always built lazily from factory 0, because no builder field overrides this cache.
      Lazy memCache = LazyFactory.create(new ImageCacheFactory(this, 0));
      // A memoryCache set on the builder replaces the lazy factory 1 default.
      Lazy cache1 = this.memoryCache == null ? LazyFactory.create(new ImageCacheFactory(this, 1)) : this.memoryCache;
      // A null diskCache falls back to a lazily created DebugAction(0) value.
      LazyValue cache3 = this.diskCache == null ? LazyFactory.create(new DebugAction(0)) : this.diskCache;
      EmptyList list = EmptyList.INSTANCE;
      // All five lists are the same shared empty list.
      ListBundle cache4 = new ListBundle(list, list, list, list, list);
      CacheOptions options = this.options;
      Context appContext = this.context;
      return new ImageLoader(appContext, defaults, memCache, cache1, cache3, cache4, options);
   }
}
