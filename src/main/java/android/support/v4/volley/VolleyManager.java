/*
 * Holds one app-wide Volley queue and image loader in static fields. init must run before
 * getRequestQueue or either loadImage, because both fields are null until then. Images are looked
 * up by URL in a bitmap LruCache first; on a miss the loader fetches them through the same queue
 * and stores the result back into the cache.
 */
package android.support.v4.volley;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The app's Volley helper: one request queue for the app, and an image loader over it with a
 * small in-memory cache.
 */
public class VolleyManager {
	private static RequestQueue queue;
	private static ImageLoader imageLoader;

	/** Makes the queue and the image loader; called once by the Application. */
	public static void init(Context context) {
		queue = Volley.newRequestQueue(context);
		// The capacity is 4,194,304 bytes because sizeOf counts each bitmap's bytes. For example,
		// a 200×200 ARGB_8888 bitmap takes 160,000 bytes, so about 26 fit before the least
		// recently used one is evicted.
		final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getByteCount();
			}
		};
		imageLoader = new ImageLoader(queue, new ImageLoader.ImageCache() {
			@Override
			public Bitmap getBitmap(String url) {
				return cache.get(url);
			}

			@Override
			public void putBitmap(String url, Bitmap bitmap) {
				cache.put(url, bitmap);
			}
		});
	}

	public static RequestQueue getRequestQueue() {
		return queue;
	}

	/** Loads the image at url into view. */
	public static void loadImage(String url, ImageView view) {
		// Passing 0 for both resource ids means no image is shown while loading or on failure.
		loadImage(url, view, 0, 0);
	}

	/** Loads the image at url into view, showing defaultImage meanwhile and errorImage on failure. */
	public static void loadImage(String url, ImageView view, int defaultImage, int errorImage) {
		imageLoader.get(url, ImageLoader.getImageListener(view, defaultImage, errorImage));
	}
}
