package com.galsania.photoartstudio;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.util.LruCache;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Base activity that decodes resource bitmaps on a background task and keeps them in a memory
 * cache keyed by resource id.
 */
public class CachedImageActivity extends android.support.v7.app.AppCompatActivity implements AbsListView.OnScrollListener {
    private Bitmap placeholderBitmap;
    protected boolean paused = false;
    private final Object pauseLock = new Object();
  /**
   * Caché en memoria de los mapas de bits ya cargados, indexada por el id del recurso.
   */
    private LruCache<String, Bitmap> memoryCache;
  /**
   * Drawable provisional que guarda la tarea de carga de su vista, para que la tarea
   * pueda cancelarse.
   */
    public static class AsyncDrawable extends BitmapDrawable {
        /**
         * Weak, so the drawable does not keep the task alive and the getter may return null.
         */
        private final WeakReference<BitmapWorkerTask> workerReference;
        public AsyncDrawable(Resources res, Bitmap bitmap, BitmapWorkerTask worker) {
            super(res, bitmap);
            workerReference = new WeakReference<>(worker);
        }
        public BitmapWorkerTask getBitmapLoaderTask() {
            return workerReference.get();
        }
    }
    /**
     * Cancela la carga de bitmap si se vuelve innecesaria en la vista.
     *
     * return false si no se requiere ninguna acción para continuar con la nueva ID;
     */
    public static boolean cancelPotentialWork(int id, ImageView imageView) {
        BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);
        if (bitmapWorkerTask != null) {
            // loadedId is set only when doInBackground starts, so a task still queued holds 0 and
            // is cancelled for any other id.
            if (bitmapWorkerTask.loadedId != id) {
                bitmapWorkerTask.cancel(true);
            } else {
                // The same work is already in progress
                return false;
            }
        }
        // Ninguna tarea asociada a esta vista de imagen, o la anterior se ha cancelado
        return true;
    }
    private static BitmapWorkerTask getBitmapWorkerTask(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                return asyncDrawable.getBitmapLoaderTask();
            }
        }
        return null;
    }
    /**
     * Inicializa la caché de imágenes de mapa de bits
     */
    private void initImageCache() {
        // Obtenemos mapa de bits para mostrar mientras carga el mapa de bits real.
        placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.empty_photo);
        // Obtiene la memoria máxima disponible en KB para la aplicación.
        // Se utilizará para crear un caché de memoria.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // Half the heap in KB, the same unit as the entry sizes; a 262144 KB heap gives 131072 KB.
        final int cacheSize = maxMemory / 2;
        // Establece el tamaño de la memoria en caché para imágenes
        memoryCache = new BitmapLruCache(this, cacheSize);
    }
    public Bitmap getBitmapFromMemCache(String key) {
        return memoryCache.get(key);
    }
    public void addBitmapToMemCache(String key, Bitmap bitmap) {
        // An existing entry for the key is kept and never replaced.
        if (getBitmapFromMemCache(key) == null) {
            memoryCache.put(key, bitmap);
        }
    }
    public void setPauseWork(boolean pauseWork) {
        synchronized (pauseLock) {
            paused = pauseWork;
            // Threads waiting on pauseLock are woken only when pausing ends.
            if (!paused) {
                pauseLock.notifyAll();
            }
        }
    }
    /**
     * Carga de forma asíncrona el mapa de bits en la ImageView proporcionada, cargándolo desde el
     * recurso o desde la memoria caché
     */
    public void loadBitmap(int resId, ImageView imageView) {
        // The key must match the String.valueOf(resId) key the task uses when it caches its
        // result.
        Bitmap bitmap = getBitmapFromMemCache(String.valueOf(resId));
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else if (cancelPotentialWork(resId, imageView)) {
            BitmapWorkerTask task = new BitmapWorkerTask(imageView);
            // The placeholder carries the task, so a later load into the same view can find and
            // cancel it.
            AsyncDrawable asyncDrawable = new AsyncDrawable(getResources(), placeholderBitmap, task);
            imageView.setImageDrawable(asyncDrawable);
            task.execute(resId);
        }
    }
    class BitmapWorkerTask extends AsyncTask<Integer, Void, Bitmap> {
        private final WeakReference<ImageView> imageViewReference;
        private int loadedId = 0;
        public BitmapWorkerTask(ImageView imageView) {
            imageViewReference = new WeakReference<>(imageView);
        }
        @Override
        protected Bitmap doInBackground(Integer... params) {
            loadedId = params[0];
            final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), params[0]);
            // The bitmap is cached even if the task is cancelled later.
            addBitmapToMemCache(String.valueOf(params[0]), bitmap);
            return bitmap;
        }
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (isCancelled()) {
                bitmap = null;
            }
            // A cancelled task never touches the view.
            if (imageViewReference != null && bitmap != null) {
                final ImageView imageView = imageViewReference.get();
                final BitmapWorkerTask bitmapLoaderTask = getBitmapWorkerTask(imageView);
                // Only the task still attached to the view may set the bitmap, so an older load
                // cannot overwrite a reused view.
                if (this == bitmapLoaderTask && imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImageCache();
    }
    public void onDestroy() {
        super.onDestroy();
        memoryCache.evictAll();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    public void onPause() {
        super.onPause();
        setPauseWork(false);
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }
    @Override
    protected void onResume() {
        super.onResume();
        setPauseWork(false);
    }
    // This method is called when the listView is being scrolled
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
    /**
     * Flinging pauses loading only below Honeycomb; every other scroll state resumes it.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Pause fetcher to ensure smoother scrolling when flinging
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            // Before Honeycomb pause image loading on scroll to help with performance
            if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                setPauseWork(true);
            }
        } else {
            setPauseWork(false);
        }
    }
}
