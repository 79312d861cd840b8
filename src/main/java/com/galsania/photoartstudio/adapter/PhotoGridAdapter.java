/*
 * Binds each Photo to a grid cell and decodes its thumbnail from the file during bind. Taps go to
 * the two listener interfaces with the cell's current adapter position. Each change to the picked
 * list also moves the Photo's selectedCount, and that count decides whether a cell's check shows
 * as selected. None of these methods notifies a RecyclerView, so callers must refresh the grid and
 * the strip after changing picks.
 */
package com.galsania.photoartstudio.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galsania.photoartstudio.R;
import com.galsania.photoartstudio.listener.OnPhotoCheckListener;
import com.galsania.photoartstudio.listener.OnPhotoClickListener;
import com.galsania.photoartstudio.model.Photo;
import com.galsania.photoartstudio.model.SelectedPhoto;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's photos; a tap on a cell's check goes to the check listener, a tap on the photo to
 * the click listener. Also keeps the picked list that the strip shows.
 */
public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.PhotoViewHolder> {
    private final List<Photo> photos;
    /**
     * May hold the same Photo more than once; each entry matches one increment of that photo's
     * selectedCount.
     */
    private final List<SelectedPhoto> selectedItems = new ArrayList<>();
    private final int thumbnailSize;
    private final OnPhotoCheckListener onPhotoCheckListener;
    private final OnPhotoClickListener onPhotoClickListener;

    public PhotoGridAdapter(List<Photo> photos, int thumbnailSize, OnPhotoCheckListener onPhotoCheckListener,
                            OnPhotoClickListener onPhotoClickListener) {
        this.photos = photos;
        this.thumbnailSize = thumbnailSize;
        this.onPhotoCheckListener = onPhotoCheckListener;
        this.onPhotoClickListener = onPhotoClickListener;
    }

    /** Decodes the photo at path with the largest power-of-two subsampling that keeps both sides at least size. */
    public static Bitmap decodeSampled(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Example: a 4000x3000 photo with size 500 goes to 2 (2000x1500), then 4 (1000x750); at 8
        // the height would be 375, below 500, so inSampleSize stays 4.
        while (options.outWidth / (options.inSampleSize * 2) >= size && options.outHeight / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // Decodes the pixels at the chosen sample size; for a file that can't be decoded
        // BitmapFactory returns null.
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Paths in grid order, so a position from onPhotoClick indexes the same photo here.
     */
    public ArrayList<String> getPhotoPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (Photo photo : photos) {
            paths.add(photo.getPath());
        }
        return paths;
    }

    /**
     * Returns the live list, not a copy, so outside changes act on the adapter's picks.
     */
    public List<SelectedPhoto> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Duplicates are allowed: picking the same photo twice adds two entries and raises its count
     * to 2.
     */
    public void addSelectedPhoto(Photo photo) {
        photo.increaseSelectedCount();
        selectedItems.add(new SelectedPhoto(photo));
    }

    /** Removes every pick of the photo. */
    public void removeSelectedPhoto(Photo photo) {
        // Walks backwards so each removal shifts only entries already checked; it matches the
        // Photo object by identity, not by path.
        for (int i = selectedItems.size() - 1; i >= 0; i--) {
            if (selectedItems.get(i).getPhoto() == photo) {
                removeSelectedPhotoAt(i);
            }
        }
    }

    public void removeSelectedPhotoAt(int index) {
        // Every removal passes through here, so the count drops by one per removed entry; a bad
        // index throws before the count changes.
        selectedItems.remove(index).getPhoto().decreaseSelectedCount();
    }

    public void clearSelectedPhotos() {
        // Removing from the front one at a time keeps the counts in step; three entries of one
        // photo take its count 3, 2, 1, 0.
        while (!selectedItems.isEmpty()) {
            removeSelectedPhotoAt(0);
        }
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {
        final Photo photo = photos.get(position);
        // Decodes on every bind, so a cell that scrolls back in reads its file again.
        holder.photoView.setImageBitmap(decodeSampled(photo.getPath(), thumbnailSize));
        // The check shows as selected while any entry for this photo is picked.
        holder.checkView.setSelected(photo.getSelectedCount() > 0);
        holder.checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because the bound position can go stale; it is
                // NO_POSITION (-1) while a layout is pending. The sizes are read just before the
                // call, before the listener changes anything.
                onPhotoCheckListener.onPhotoChecked(holder.getAdapterPosition(), photo, selectedItems.size(), photo.getSelectedCount());
            }
        });
        holder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPhotoClickListener.onPhotoClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        final ImageView photoView;
        final View checkView;

        PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.iv_photo);
            checkView = itemView.findViewById(R.id.v_selected);
        }
    }
}
