/*
 * Shows a paged list of events in a RecyclerView, with a spinner row at the end while the next
 * page loads. Callers append pages through addAll and bracket each load with addLoadingFooter and
 * removeLoadingFooter. The footer is a real, empty EventListRecordsItem kept as the last element
 * of eventListResults, and the isLoadingAdded flag makes getItemViewType report that last position
 * as LOADING. Event rows render their text as HTML in a WebView, reformat the date, and fetch the
 * picture on a background ImageLoaderClass task whose handle is stored in the ImageView's tag, so
 * a reused row can cancel it.
 */
package com.renmerix.sbsmschool.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.model.event.EventListRecordsItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EventListPaginationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * ITEM and LOADING are the view type codes returned by getItemViewType and switched on in
     * onCreateViewHolder and onBindViewHolder.
     */
    private static final int ITEM = 0;
    FragmentManager fragmentManager;
    private static final int LOADING = 1;
    private Context context;
    /**
     * True from addLoadingFooter until removeLoadingFooter or clear; while it is true, the last
     * list element is the empty placeholder rather than an event.
     */
    private boolean isLoadingAdded = false;
    private List<EventListRecordsItem> eventListResults;

    public EventListPaginationAdapter(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.eventListResults = new ArrayList<>();
        this.fragmentManager = fragmentManager;
    }

    /**
     * A viewType other than ITEM or LOADING matches no case, and null is returned.
     */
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
        View v1 = inflater.inflate(R.layout.event_item, parent, false);
        viewHolder = new EventListVH(v1);
        return viewHolder;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is fetched before the type check, so a footer position reads the empty
        // placeholder and then does nothing with it.
        EventListRecordsItem result = eventListResults.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                final EventListVH eventListVH = (EventListVH) holder;
                // A download still running for an event this reused row showed before is
                // cancelled, so it cannot put that event's picture here.
                if (eventListVH.eventPicture.getTag() != null) {
                    ((ImageLoaderClass) eventListVH.eventPicture.getTag()).cancel(true);
                }
                // Null or empty text clears both the WebView and the picture for this row.
                if (!TextUtils.isEmpty(result.getText())) {
                    // Html.fromHtml parses the stored markup and Html.toHtml writes it back out,
                    // so the WebView receives markup re-serialised by Android's Html class,
                    // wrapped in a body styled for justified black text.
                    String toHtmlText = "<html><body style=text-align:justify;color:black;>" + Html.toHtml(Html.fromHtml(result.getText())) + "</body></html>";
                    eventListVH.eventDescription.getSettings().setJavaScriptEnabled(false);
                    // With a null base URL the WebView treats the page as about:blank, so relative
                    // references in the event text have nothing to resolve against.
                    eventListVH.eventDescription.loadDataWithBaseURL(null, toHtmlText, "text/html; charset=utf-8", "UTF-8", null);
                    // execute returns the task itself, and that task becomes the tag the next bind
                    // of this holder checks. The tag is replaced rather than cleared when a
                    // download finishes, and cancelling a finished task has no effect.
                    eventListVH.eventPicture.setTag(new ImageLoaderClass(eventListVH.eventPicture).execute("http://school.example/" + result.getPicture()));
                } else {
                    eventListVH.eventDescription.loadDataWithBaseURL(null, "", "text/html; charset=utf-8", "UTF-8", null);
                    eventListVH.eventPicture.setImageBitmap(null);
                }
                // The raw time is followed by the date from parseDateToddMMyyyy; when that date
                // cannot be parsed, string concatenation shows the text null in its place.
                eventListVH.eventDateTime.setText("Date : " + result.getTime() + " | " + parseDateToddMMyyyy(result.getDate()));
                break;
            case LOADING:

                break;
        }
    }

    @Override
    public int getItemCount() {
        return eventListResults == null ? 0 : eventListResults.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three events and a footer the list holds four items, so position 3 is
        // LOADING and positions 0 to 2 are ITEM. Without the flag, every position is ITEM.
        return (position == eventListResults.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /**
     * Turns a yyyy-MM-dd string into day, abbreviated month name and four-digit year, with the
     * month name taken from the device's default locale. When parsing fails, the stack trace is
     * printed and null is returned.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd MMM yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date = null;
        String str = null;
        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Each append fires its own insertion notice at the new last index, so addAll on a page of n
     * items produces n separate notices.
     */
    public void add(EventListRecordsItem eventListRecordsItem) {
        eventListResults.add(eventListRecordsItem);
        notifyItemInserted(eventListResults.size() - 1);
    }

    public void addAll(List<EventListRecordsItem> eventListRecordsItems) {
        for (EventListRecordsItem result : eventListRecordsItems) {
            add(result);
        }
    }

    /**
     * indexOf compares through the item's equals, so the first equal element is removed; an item
     * with no match is ignored.
     */
    public void remove(EventListRecordsItem eventListRecordsItem) {
        int position = eventListResults.indexOf(eventListRecordsItem);
        if (position > -1) {
            eventListResults.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * The flag is reset first so that no row is typed as the footer while rows are removed one at
     * a time from the front, each with its own removal notice.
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
     * The placeholder takes the last slot. It must be removed with removeLoadingFooter before the
     * next addAll; otherwise it would end up among real events while the flag marks the new last
     * item as LOADING.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new EventListRecordsItem());
    }

    /**
     * Drops whatever element is last, relying on it being the placeholder from addLoadingFooter;
     * on an empty list, getItem throws IndexOutOfBoundsException before any check.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = eventListResults.size() - 1;
        EventListRecordsItem result = getItem(position);

        if (result != null) {
            eventListResults.remove(position);
            notifyItemRemoved(position);
        }
    }

    public EventListRecordsItem getItem(int position) {
        return eventListResults.get(position);
    }

    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    protected class EventListVH extends RecyclerView.ViewHolder {
        @BindView(R.id.eventDateTime)
        TextView eventDateTime;
        @BindView(R.id.eventDescription)
        WebView eventDescription;
        @BindView(R.id.eventPicture)
        ImageView eventPicture;

        public EventListVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Downloads one image off the UI thread and sets it on the ImageView given at construction.
     */
    public class ImageLoaderClass extends AsyncTask<String, String, Bitmap> {
        private static final String TAG = "AsyncTaskLoadImage";
        private ImageView imageView;

        public ImageLoaderClass(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... url) {
            Bitmap bitmap = null;
            try {
                // Only the first URL argument is read; the content is cast to InputStream, and
                // try-with-resources closes it after decoding.
                try (InputStream in = (InputStream) new URL(url[0]).getContent()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } catch (IOException e) {
                // On an I/O failure the error is logged and a null bitmap is returned, which
                // onPostExecute then sets, leaving the view empty.
                Log.e(TAG, e.getMessage());
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // AsyncTask calls onCancelled instead of this method once the task is cancelled, so a
            // download cancelled during rebinding never reaches the reused view.
            imageView.setImageBitmap(bitmap);
        }
    }
}
