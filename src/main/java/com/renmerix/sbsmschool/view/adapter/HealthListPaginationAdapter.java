/*
 * Backs a paged list of health records: a plain list holds the rows, and a flag marks whether its
 * last entry is a placeholder for a loading spinner. Callers append pages with addAll, call
 * addLoadingFooter while the next page loads, and call removeLoadingFooter before adding that
 * page. getItemViewType uses the flag to give the last position the spinner type, and
 * onCreateViewHolder and onBindViewHolder switch on that type. Each change goes through add or
 * remove, so the RecyclerView is notified position by position.
 */
package com.renmerix.sbsmschool.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.model.health.HealthDataItem;
import com.renmerix.sbsmschool.utils.Singleton;

import java.util.ArrayList;
import java.util.List;

public class HealthListPaginationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on when creating and binding
     * holders.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;

    /**
     * True only while the last entry is the empty footer item. It is set before the footer is
     * added, so the insert notification already sees the spinner type.
     */
    private boolean isLoadingAdded = false;
    private Context context;

    FragmentManager fragmentManager;

    private List<HealthDataItem> healthListResult;

    public HealthListPaginationAdapter(Context context, FragmentManager fragmentManager) {
        this.context = context;
        healthListResult = new ArrayList<>();
        this.fragmentManager = fragmentManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // getItemViewType returns only ITEM or LOADING, so one of these branches sets the holder.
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
        View view = inflater.inflate(R.layout.health_row, parent, false);
        viewHolder = new NoticeListVH(view);
        return viewHolder;
    }


    /**
     * The item is fetched for every position, footer included. The footer's empty item goes unused
     * because only ITEM rows are filled. The date passes through the shared Singleton helper to
     * show as day, month and year.
     */
    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HealthDataItem checkUp = healthListResult.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                NoticeListVH noticeListVH = (NoticeListVH) holder;
                String date = Singleton.getInstance().parseDateToddMMyyyyOnly(context, checkUp.getDate());
                noticeListVH.checkDateTV.setText(date);
                noticeListVH.heightTV.setText(checkUp.getHeight());
                noticeListVH.weightTV.setText(checkUp.getWeight());
                noticeListVH.commentTV.setText(checkUp.getComments());
                break;

        }

    }

    @Override
    public int getItemCount() {
        return healthListResult == null ? 0 : healthListResult.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With four records plus a footer the size is 5, so position 4 is LOADING and 0 to 3 are
        // ITEM; with the flag off, every position is ITEM.
        return (position == healthListResult.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public void add(HealthDataItem healthDataItem) {
        healthListResult.add(healthDataItem);
        // Notifies only the new last index, so the existing rows are not rebound.
        notifyItemInserted(healthListResult.size() - 1);
    }

    /**
     * Adds records one at a time, so each one gets its own insert notification.
     */
    public void addAll(List<HealthDataItem> healthDataItems) {
        for (HealthDataItem result : healthDataItems) {
            add(result);
        }
    }

    public void remove(HealthDataItem healthDataItem) {
        // indexOf matches with HealthDataItem's equals, and only the first equal entry is removed.
        // With no match, nothing changes and no notification is sent.
        int position = healthListResult.indexOf(healthDataItem);
        if (position > -1) {
            healthListResult.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Clears the flag first, then removes index 0 until the list is empty, notifying each removal.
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
     * Appends an empty HealthDataItem as the placeholder; the flag makes its position render as
     * the spinner.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new HealthDataItem());
    }

    /**
     * Expects a non-empty list, normally right after addLoadingFooter; on an empty list the index
     * is -1 and getItem throws. It removes whatever entry is last.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = healthListResult.size() - 1;
        HealthDataItem item = getItem(position);

        if (item != null) {
            healthListResult.remove(position);
            notifyItemRemoved(position);
        }
    }

    public HealthDataItem getItem(int position) {
        return healthListResult.get(position);
    }

    /**
     * The fields are package-visible, not private, because the generated binding class assigns
     * them directly.
     */
    protected class NoticeListVH extends RecyclerView.ViewHolder {
        @BindView(R.id.checkDateTV)
        TextView checkDateTV;
        @BindView(R.id.dateLayout)
        LinearLayout dateLayout;
        @BindView(R.id.heightTV)
        TextView heightTV;
        @BindView(R.id.weightTV)
        TextView weightTV;
        @BindView(R.id.weightLayout)
        LinearLayout weightLayout;
        @BindView(R.id.commentTV)
        TextView commentTV;
        @BindView(R.id.card_view)
        CardView cardView;

        public NoticeListVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holds the item_progress spinner row; nothing is bound to it.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

}
