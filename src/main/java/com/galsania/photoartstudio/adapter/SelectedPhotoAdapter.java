/*
 * Shows the entries of a picked list, decoding each thumbnail with PhotoGridAdapter.decodeSampled
 * during bind. The list is held by reference and never changed here. A remove tap only reports the
 * entry and its current position to OnPhotoRemoveListener, and the list change and the
 * notification are left to that listener. getItemCount reads the list's size on each call, so
 * outside edits appear once the adapter is notified.
 */
package com.galsania.photoartstudio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galsania.photoartstudio.R;
import com.galsania.photoartstudio.listener.OnPhotoRemoveListener;
import com.galsania.photoartstudio.model.SelectedPhoto;

import java.util.List;

/** The strip of picked photos; each has a remove control. */
public class SelectedPhotoAdapter extends RecyclerView.Adapter<SelectedPhotoAdapter.SelectedViewHolder> {
    /**
     * The same photo can appear in several entries, and each gets its own cell.
     */
    private final List<SelectedPhoto> selectedPhotos;
    private final int thumbnailSize;
    private final OnPhotoRemoveListener onPhotoRemoveListener;

    public SelectedPhotoAdapter(List<SelectedPhoto> selectedPhotos, int thumbnailSize, OnPhotoRemoveListener onPhotoRemoveListener) {
        this.selectedPhotos = selectedPhotos;
        this.thumbnailSize = thumbnailSize;
        this.onPhotoRemoveListener = onPhotoRemoveListener;
    }

    @Override
    public SelectedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(final SelectedViewHolder holder, int position) {
        holder.photoView.setImageBitmap(PhotoGridAdapter.decodeSampled(selectedPhotos.get(position).getPhoto().getPath(), thumbnailSize));
        holder.removeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, not captured at bind, because removing earlier entries shifts
                // this entry's place.
                int index = holder.getAdapterPosition();
                onPhotoRemoveListener.onPhotoRemove(index, selectedPhotos.get(index));
            }
        });
    }

    @Override
    public int getItemCount() {
        return selectedPhotos.size();
    }

    static class SelectedViewHolder extends RecyclerView.ViewHolder {
        final ImageView photoView;
        final View removeView;

        SelectedViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.iv_photo);
            removeView = itemView.findViewById(R.id.v_remove);
        }
    }
}
