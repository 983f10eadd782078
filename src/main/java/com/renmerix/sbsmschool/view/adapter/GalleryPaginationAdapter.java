/*
 * Shows a paged photo gallery in a RecyclerView, with a spinner row at the end while the next page
 * loads. Pages arrive through addAll, and each load is bracketed by addLoadingFooter and
 * removeLoadingFooter. These append and drop an empty GalleryRecordItem, while isLoadingAdded
 * makes getItemViewType report that last position as LOADING. Photo rows show title and date, load
 * the cleaned picture URL with Picasso behind a loading indicator, and open a zoom dialog through
 * Singleton when tapped.
 */
package com.renmerix.sbsmschool.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.model.gallery.GalleryRecordItem;
import com.renmerix.sbsmschool.utils.Singleton;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class GalleryPaginationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * ITEM and LOADING are the view type codes produced by getItemViewType and switched on when
     * creating and binding rows.
     */
    private static final int ITEM = 0;
    FragmentManager fragmentManager;
    private static final int LOADING = 1;
    private Context context;
    /**
     * While true, the last element of galleryListResults is the footer placeholder rather than a
     * photo.
     */
    private boolean isLoadingAdded = false;
    private List<GalleryRecordItem> galleryListResults;
    private static final String BASE_URL_IMG = "http://school.example/";

    public GalleryPaginationAdapter(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.galleryListResults = new ArrayList<>();
        this.fragmentManager = fragmentManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
        }
        return viewHolder;
    }

    @NonNull
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.layout_gallery_item, parent, false);
        viewHolder = new GalleryVH(v1);
        return viewHolder;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        GalleryRecordItem result = galleryListResults.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                final GalleryVH galleryVh = (GalleryVH) holder;
                galleryVh.imageTitle.setText(result.getTitle());
                galleryVh.imageDate.setText(result.getDate());
                // The stored picture value is used as the whole URL after every double quote and
                // backslash is stripped and spaces are encoded; a quoted value a b.jpg, for
                // example, becomes a%20b.jpg.
                final String imageUrl = result.getPicture().replace("\"" ,"").replace("\\" ,"").replaceAll(" ","%20");
                // The indicator is shown again on every bind because a reused row may have hidden
                // it. Only onSuccess hides it, so after a failed load it stays visible.
                galleryVh.imageLoader.setVisibility(View.VISIBLE);
                // fit waits until the thumbnail is measured and scales the image to its bounds.
                // Picasso also cancels any earlier request aimed at the same ImageView, so a
                // reused row does not receive its previous photo.
                Picasso.with(context).load(imageUrl).fit()
                        .into(galleryVh.thumbnail, new Callback() {
                            @Override
                            public void onSuccess() {
                                galleryVh.imageLoader.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                            }

                        });

                // The listener captures this bind's imageUrl, and each rebind installs a fresh
                // one, so a tap always zooms the photo the row currently shows.
                galleryVh.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Singleton.getInstance().zoomDialog(context,null,imageUrl,"");
                    }
                });
                break;
            case LOADING:

                break;
        }
    }

    @Override
    public int getItemCount() {
        return galleryListResults == null ? 0 : galleryListResults.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: ten photos plus the footer make eleven items, so position 10 is LOADING while
        // the flag is set.
        return (position == galleryListResults.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /**
     * Sends one insertion notice per item at the new last index; addAll calls this in a loop, one
     * notice per element.
     */
    public void add(GalleryRecordItem galleryRecordItem) {
        galleryListResults.add(galleryRecordItem);
        notifyItemInserted(galleryListResults.size() - 1);
    }

    public void addAll(List<GalleryRecordItem> galleryRecordItems) {
        for (GalleryRecordItem result : galleryRecordItems) {
            add(result);
        }
    }

    /**
     * Removes the first element equal to the argument and does nothing when none matches.
     */
    public void remove(GalleryRecordItem galleryRecordItem) {
        int position = galleryListResults.indexOf(galleryRecordItem);
        if (position > -1) {
            galleryListResults.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Resetting the flag first keeps any row from being typed as the footer while the list is
     * emptied from the front.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Needs a matching removeLoadingFooter before the next addAll, because the placeholder keeps
     * the last slot until it is removed.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new GalleryRecordItem());
    }

    /**
     * Drops the last element, whichever it is; on an empty list getItem throws before the null
     * check is reached.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = galleryListResults.size() - 1;
        GalleryRecordItem result = getItem(position);

        if (result != null) {
            galleryListResults.remove(position);
            notifyItemRemoved(position);
        }
    }

    public GalleryRecordItem getItem(int position) {
        return galleryListResults.get(position);
    }

    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    protected class GalleryVH extends RecyclerView.ViewHolder {
        @BindView(R.id.thumbnail)
        ImageView thumbnail;
        @BindView(R.id.imageLoader)
        AVLoadingIndicatorView imageLoader;
        @BindView(R.id.image_title)
        TextView imageTitle;
        @BindView(R.id.image_date)
        TextView imageDate;

        public GalleryVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
