/*
 * Shows status files as a grid of Glide thumbnails and reports taps to one of two listener types.
 * The constructor used decides the mode: the image one sets only imageListener and the video one
 * only videoListener. That choice both shows or hides the play icon and picks which callback a tap
 * reaches. The list can be swapped later through updateList or setItems.
 */
package adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

import java.util.ArrayList;

import models.StatusImageItem;

/**
 * The grid of a status tab. A tap on a row tells the tab which file (name and URI) was tapped: an image tab
 * listens with OnImageActionListener, the video tab with Callback.
 */
public final class StatusImageAdapter extends RecyclerView.Adapter<StatusImageAdapter.Holder> {

    public interface OnImageActionListener {
        void onImageClick(String caption, Uri uri);

        void onImageSelected(Uri imageUri);
    }

    public interface Callback {
        void onVideoClick(String url, Uri bitmap);

        void onImageSelected(Uri imageUri);
    }

    private final Context context;
    private ArrayList<StatusImageItem> items;
    /**
     * Exactly one of these two listeners is non-null, fixed by the constructor.
     */
    private final OnImageActionListener imageListener;
    private final Callback videoListener;

    public StatusImageAdapter(Context context, ArrayList<StatusImageItem> items, OnImageActionListener listener) {
        this.context = context;
        this.items = items;
        this.imageListener = listener;
        this.videoListener = null;
    }

    public StatusImageAdapter(Context context, ArrayList<StatusImageItem> items, Callback callback) {
        this.context = context;
        this.items = items;
        this.imageListener = null;
        this.videoListener = callback;
    }

    /**
     * Replaces the list reference without copying and redraws every row, since no finer change is
     * known.
     */
    public void updateList(ArrayList<StatusImageItem> list) {
        items = list;
        notifyDataSetChanged();
    }

    /**
     * Same as updateList.
     */
    public void setItems(ArrayList<StatusImageItem> list) {
        updateList(list);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_status_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        StatusImageItem item = items.get(position);
        // Glide loads from the item's URI into the reused thumbnail view.
        Glide.with(context).load(item.uri).into(holder.thumbnail);
        // The play badge appears only in the video mode.
        holder.playIcon.setVisibility(videoListener != null ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // item is captured at bind time, so a tap reports the name and URI the row was bound
            // with; with no imageListener the tap goes to videoListener.
            if (imageListener != null) {
                imageListener.onImageClick(item.name, item.uri);
            } else {
                videoListener.onVideoClick(item.name, item.uri);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final ImageView playIcon;

        Holder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.statusThumbnail);
            playIcon = view.findViewById(R.id.playIcon);
        }
    }
}
