/*
 * Loads images for views on a background executor, checking a disk cache before falling back to an
 * HTTP download, and stores decoded bitmaps on the request or in a shared memory cache.
 * loadAndDisplay runs on the main thread. It records the view's current request in pendingTasks
 * and shows an existing bitmap at once. Otherwise it builds an ImageLoader holding a one-request
 * list and a LoadTask for the view, and submits an ImageLoadRunnable to ItemQuantity.executor.
 * loadSync runs off the main thread over the loader's requests and reports size mismatches. cancel
 * drops a view's pending entry.
 */
package ads.parse;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.WeakHashMap;

import images.ImageRequest;
import results.ImageResult;
import reports.ErrorReport;
import com.my.tracker.obfuscated.G_2;
import tasks.LoadTask;
import logging.Logger2;
import loaders.ImageLoadRunnable;
import errors.ErrorLog;

public final class ImageLoader {

    /**
     * Maps each view to the request it currently waits on. Requests are compared with ==, so an
     * equal but separate request object counts as a different request.
     */
    public static final WeakHashMap pendingTasks = new WeakHashMap();

    /**
     * Set by loadAndDisplay for the view being filled. loadSync never reads it.
     */
    public LoadTask loadTask;

    /**
     * Read only when a size-mismatch report is built in loadSync.
     */
    public int priority = 0;
    /**
     * Also read only for that report, where a null tag is passed through unchanged.
     */
    public String tag;
    /**
     * loadSync processes these requests in order and casts each element to ImageRequest, so the
     * list must hold nothing else. loadAndDisplay puts exactly one request in it.
     */
    public final ArrayList tasks;

    public ImageLoader(ArrayList arrayList) {
        // The caller's list is kept as is, not copied, so later changes to it are seen by
        // loadSync.
        this.tasks = arrayList;
    }

    public static void cancel(ImageRequest imageRequest, BaseImageView baseImageView) {
        // Only the main thread touches pendingTasks, which keeps the unsynchronized WeakHashMap
        // consistent. Calls from other threads are logged and ignored.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Logger2.warn((String) null, "ImageLoader: Method cancel called from worker thread");
            return;
        }
        WeakHashMap weakHashMap = pendingTasks;
        // The entry is removed only if the view still maps to this request, so cancelling a stale
        // request leaves a newer one in place.
        if (weakHashMap.get(baseImageView) == imageRequest) {
            weakHashMap.remove(baseImageView);
        }
    }


    public static void loadAndDisplay(ImageRequest imageRequest, BaseImageView baseImageView, DisplayOptions displayOptions) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Logger2.warn((String) null, "ImageLoader: Method loadAndDisplay called from worker thread");
            return;
        }
        WeakHashMap weakHashMap = pendingTasks;
        // A view already waiting on this same request keeps its pending load and no second task
        // starts. A different request replaces the mapping, so later calls like cancel only match
        // the newest request for that view.
        if (weakHashMap.get(baseImageView) == imageRequest) {
            return;
        }
        // The old entry is removed before the bitmap check, so a view switched to an
        // already-decoded image no longer has an older request pending.
        weakHashMap.remove(baseImageView);
        // An already-decoded bitmap is shown at once, without touching the executor or the pending
        // map.
        if (imageRequest.getBitmap() != null) {
            displayBitmap(imageRequest.getBitmap(), baseImageView);
            return;
        }
        // The weak map key lets a detached view be collected while its load is still running, and
        // the task holds the view only through a WeakReference.
        weakHashMap.put(baseImageView, imageRequest);
        WeakReference weakReference = new WeakReference(baseImageView);
        ArrayList arrayList = new ArrayList();
        arrayList.add(imageRequest);
        ImageLoader imageLoader = new ImageLoader(arrayList);
        imageLoader.loadTask = new LoadTask(7, weakReference, imageRequest, displayOptions);
        // Read while this method still holds the view strongly. Later the task reaches the view
        // only through the weak reference.
        Context context = baseImageView.getContext();
        // The list was just given one request, so this branch does not run here. The executor path
        // below is the one taken.
        if (arrayList.isEmpty()) {
            if (imageLoader.loadTask != null) {
                ItemQuantity.post(new G_2(imageLoader, 21));
            }
            return;
        }
        // The runnable gets the application context rather than the view's own context.
        ItemQuantity.executor.execute(new ImageLoadRunnable(11, imageLoader, context.getApplicationContext()));
    }

    /**
     * Touches view properties, so it belongs on the main thread like its caller, loadAndDisplay.
     */
    public static void displayBitmap(Bitmap bitmap, ImageView imageView) {
        if (imageView instanceof BaseImageView) {
            BaseImageView baseImageView = (BaseImageView) imageView;
            // Fades the bitmap in from transparent over 300 ms. Views that are not BaseImageView
            // get the bitmap with no animation.
            baseImageView.setAlpha(0.0f);
            baseImageView.setImageBitmap(bitmap);
            baseImageView.animate().alpha(1.0f).setDuration(300L);
            return;
        }
        imageView.setImageBitmap(bitmap);
    }


    public final void loadSync(Context context) {
        // This method does disk and network I/O and blocks, so it must run off the main thread. A
        // call from the main thread returns without loading anything.
        if (ItemQuantity.isMainThread()) {
            Logger2.warn((String) null, "ImageLoader: Method loadSync called from main thread");
            return;
        }
        Context applicationContext = context.getApplicationContext();
        HttpRequest httpRequest = new HttpRequest(false);
        ArrayList arrayList = this.tasks;
        Iterator it = arrayList.iterator();
        // Each request is handled on its own. A failure only marks the shared result, and the loop
        // moves on to the next request.
        while (it.hasNext()) {
            ImageRequest imageRequest = (ImageRequest) it.next();
            // Requests that already hold a bitmap are skipped. Results are written into the
            // request or the shared memory cache, not returned.
            if (imageRequest.getBitmap() == null) {
                // The URL is both the disk-cache key and the memory-cache key.
                String str = imageRequest.url;
                // One HttpRequest and its result object serve every request. Clearing the bitmap
                // first keeps a previous image from being credited to this URL.
                httpRequest.result.bitmap = null;
                // Opened again for every request. A null result means no disk cache is available:
                // the request then goes to the network or, in caching-only mode, fails.
                DiskCache diskCache = DiskCache.open(applicationContext);
                // Falls back to the network unless the disk cache already settled the request
                boolean download = true;
                if (diskCache != null) {
                    // In caching-only mode an existing cache file is enough. No bitmap is decoded,
                    // and result.bitmap stays null on purpose.
                    if (httpRequest.cachingOnly) {
                        if (diskCache.getCachedFile(str, ".img") != null) {
                            Logger2.debug((String) null, "HttpImageRequest: Image request (caching only) - image already cached");
                            httpRequest.result.bitmap = null;
                            download = false;
                        }
                    } else {
                        ImageResult cacheResult = httpRequest.result;
                        Bitmap cached = null;
                        // Locking on the cache instance keeps prepare, the existence check and the
                        // decode from interleaving with other threads using the same DiskCache,
                        // including concurrent writes of the same file.
                        synchronized (diskCache) {
                            diskCache.prepare();
                            File file = diskCache.getFile(str, ".img");
                            if (file.exists()) {
                                Logger2.debug((String) null, "DiskCache: Get image - " + file.getPath());
                                try {
                                    // Decoding a full-size bitmap can exhaust the heap. The first
                                    // OutOfMemoryError triggers a GC and one retry at half
                                    // resolution, and a second failure leaves cached null, so the
                                    // request falls through to a download.
                                    cached = BitmapFactory.decodeFile(file.getAbsolutePath());
                                } catch (OutOfMemoryError e) {
                                    System.gc();
                                    Logger2.error("DiskCache OOME, trying once again");
                                    try {
                                        // Retry at half resolution after freeing memory
                                        BitmapFactory.Options options = new BitmapFactory.Options();
                                        // inSampleSize 2 halves each dimension, so a 2000 x 1000
                                        // image decodes as 1000 x 500, about a quarter of the
                                        // pixel memory.
                                        options.inSampleSize = 2;
                                        cached = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                                    } catch (OutOfMemoryError e2) {
                                        Logger2.error("DiskCache OOME, called twice - " + e);
                                    }
                                } catch (Throwable e) {
                                    Logger2.error("DiskCache exception - " + e);
                                }
                            }
                        }
                        // A missing file or a failed decode leaves null here, which keeps download
                        // true.
                        cacheResult.bitmap = cached;
                        if (httpRequest.result.bitmap != null) {
                            download = false;
                        }
                    }
                } else {
                    Logger2.debug((String) null, "HttpImageRequest: Unable to open disk cache and get image - " + str);
                    // Caching-only mode cannot succeed without a disk cache, so it fails here
                    // instead of downloading a file it could not store.
                    if (httpRequest.cachingOnly) {
                        ImageResult errorResult = httpRequest.result;
                        errorResult.success = false;
                        errorResult.message = "Image request (caching only) error - can't cache image";
                        ErrorLog.appendAndLog(new StringBuilder("HttpImageRequest: "), (String) httpRequest.result.message, null);
                        download = false;
                    }
                }
                if (download) {
                    ImageResult response = httpRequest.result;
                    HttpURLConnection connection = null;
                    try {
                        Logger2.debug((String) null, "HttpImageRequest: Send image request - " + str);
                        connection = (HttpURLConnection) new URL(str).openConnection();
                        // Both timeouts are 10000 ms. A stalled server therefore fails the request
                        // after about 10 s per phase instead of holding the executor thread
                        // indefinitely.
                        connection.setReadTimeout(10000);
                        connection.setConnectTimeout(10000);
                        connection.setInstanceFollowRedirects(true);
                        // Asks the server to close the connection after this response, matching
                        // the disconnect below.
                        connection.setRequestProperty("connection", "close");
                        connection.connect();
                        int responseCode = connection.getResponseCode();
                        response.responseCode = responseCode;
                        // Any status other than 200, including redirects the connection did not
                        // follow, is recorded as a failure with the code in the message.
                        if (responseCode == 200) {
                            InputStream inputStream = connection.getInputStream();
                            // With a disk cache, the stream is handed to loadIntoCache instead of
                            // being decoded here.
                            if (diskCache != null) {
                                // Any decoded bitmap has to come back through httpRequest.result,
                                // which is what the code after the download reads.
                                httpRequest.loadIntoCache(diskCache, inputStream, str);
                            } else {
                                BufferedInputStream stream = new BufferedInputStream(inputStream, 8192);
                                // decodeStream returns null for data it cannot decode. That leaves
                                // the request without a bitmap and skips the caching and size
                                // check below.
                                response.bitmap = BitmapFactory.decodeStream(stream);
                                try {
                                    stream.close();
                                } catch (Throwable e) {
                                    Logger2.debug((String) null, "HttpImageRequest: Load in memory error - " + e.getMessage());
                                }
                            }
                        } else {
                            response.success = false;
                            response.message = "Image request error - response code " + responseCode;
                            Logger2.debug((String) null, "HttpImageRequest: " + (String) response.message);
                        }
                    } catch (Throwable e) {
                        response.success = false;
                        response.message = e.getMessage();
                        ErrorLog.appendAndLog(new StringBuilder("HttpImageRequest: Image request error - "), (String) response.message, null);
                    }
                    // Runs after both success and caught errors, so the connection is always
                    // released once it was opened.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // The bitmap is read from the shared result whichever source produced it, the disk
                // cache or the network.
                ImageResult load = httpRequest.result;
                Bitmap bitmap = (Bitmap) load.bitmap;
                // A null bitmap stores nothing and skips the size check. This covers a failed
                // download and caching-only mode.
                if (bitmap != null) {
                    // Cacheable requests store the bitmap in the shared memory cache keyed by URL.
                    // Other requests keep it on the request object itself.
                    if (imageRequest.useCache) {
                        ImageRequest.memoryCache.put(imageRequest.url, bitmap);
                    } else {
                        imageRequest.bitmap = bitmap;
                    }
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // A request with either dimension unknown (0) adopts the bitmap's size, so the
                    // mismatch check below only fires when both dimensions were declared up front.
                    if (imageRequest.height == 0 || imageRequest.width == 0) {
                        imageRequest.height = height;
                        imageRequest.width = width;
                    }
                    // Declared and decoded sizes must match exactly; for example 300 x 250
                    // declared against 600 x 500 loaded is reported as a "Bad value" error with
                    // the URL attached.
                    if (imageRequest.width != width || imageRequest.height != height) {
                        String format = String.format(Locale.getDefault(), "JSON image params (%d x %d) differ than loaded bitmap params (%d x %d)", Integer.valueOf(imageRequest.width), Integer.valueOf(imageRequest.height), Integer.valueOf(width), Integer.valueOf(height));
                        // The logcat warning depends on Logger2.enabled, but the report below is
                        // sent either way.
                        if (Logger2.enabled) {
                            Log.w("[myTarget]", Logger2.format((String) null, format));
                        }
                        ErrorReport errorReport = new ErrorReport("Bad value");
                        errorReport.message = format;
                        // Negative priorities are clamped to 0 in the report.
                        errorReport.priority = Math.max(this.priority, 0);
                        errorReport.url = str;
                        String str2 = this.tag;
                        if (str2 == null) {
                            str2 = null;
                        }
                        errorReport.tag = str2;
                        // Sent with the context passed to loadSync, not the application context
                        // derived at its start.
                        errorReport.send(context);
                    }
                }
            }
        }
    }
}
