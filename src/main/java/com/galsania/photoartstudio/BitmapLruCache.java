package com.galsania.photoartstudio;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.util.LruCache;

/**
 * Caché en memoria para los mapas de bits, medida en KB
 */
class BitmapLruCache extends LruCache<String, Bitmap> {

    final CachedImageActivity owner;

    BitmapLruCache(CachedImageActivity owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    /**
     * Entry size in KB, the unit of the cache budget; a 100x100 ARGB_8888 bitmap is 40000 bytes,
     * so 39.
     */
    @Override
    @SuppressLint("NewApi")
    protected int sizeOf(String key, Bitmap bitmap) {
        int size = 0;
        // Tamaño de cada entrada de la caché en KB
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR1) {
            size = bitmap.getByteCount();
        } else {
            // getRowBytes() devuelve el tamaño de una fila de mapa de bits en memoria
            size = bitmap.getRowBytes() * bitmap.getHeight();
        }
        // Integer division, so bitmaps under 1024 bytes count as zero.
        return size / 1024;
    }
}
