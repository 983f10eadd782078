/*
 * Shows a paged list of notices in a RecyclerView, with a spinner row at the end while another
 * page loads. Callers add pages with add or addAll, append a blank placeholder with
 * addLoadingFooter and take it off with removeLoadingFooter. While the isLoadingAdded flag is set,
 * getItemViewType treats the last position as the spinner. A notice row renders its text as HTML
 * in a WebView and shows its picture, if any, through Picasso. Meanwhile ImageLoaderClass saves a
 * copy of the picture under the SbsmSchool folder of external storage with DownloadManager.
 * Tapping the picture opens a dialog that reads that saved copy.
 */
package com.renmerix.sbsmschool.view.adapter;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.model.noticelist.NoticeListRecordsItem;
import com.renmerix.sbsmschool.utils.Singleton;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NoticeListPaginationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private List<NoticeListRecordsItem> noticeListResults;
    private Context context;
    /**
     * True from addLoadingFooter until removeLoadingFooter or clear. While true, the last list
     * entry is the placeholder, not a notice.
     */
    private boolean isLoadingAdded = false;
    /**
     * Cleaned picture path of the last bound row that had a picture. It is shared by every row and
     * overwritten on each such bind.
     */
    private String url=null;
    FragmentManager fragmentManager;

    public NoticeListPaginationAdapter(Context context, FragmentManager fragmentManager) {
        this.context = context;
        noticeListResults = new ArrayList<>();
        this.fragmentManager = fragmentManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A viewType other than ITEM or LOADING leaves viewHolder null.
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
        View v1 = inflater.inflate(R.layout.noticeboard_item, parent, false);
        viewHolder = new NoticeListVH(v1);
        return viewHolder;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The entry is fetched for every position, including the footer, whose entry is the blank
        // placeholder.
        NoticeListRecordsItem result = noticeListResults.get(position);

        switch (getItemViewType(position)) {
            case ITEM:
                final NoticeListVH noticeVH = (NoticeListVH) holder;
                String date = Singleton.getInstance().parseDateToddMMyyyy(context, result.getDate());
                // Body, picture and click listener are bound only when the notice text is
                // non-empty; otherwise a recycled row's are cleared.
                if(!TextUtils.isEmpty(result.getText())) {
                    // Passing the text through fromHtml and then toHtml normalises the notice
                    // markup. The result is wrapped in a page whose body style justifies the text
                    // in black.
                    String htmlString = "<html><body style=text-align:justify;color:black;>" + Html.toHtml(Html.fromHtml(result.getText().trim())) + "</body></html>";
                    // JavaScript is turned off before loading, so scripts in the notice markup do
                    // not run.
                    noticeVH.noticeDescription.getSettings().setJavaScriptEnabled(false);
                    // With a null base URL and a null history URL, the page is built from the
                    // string alone.
                    noticeVH.noticeDescription.loadDataWithBaseURL(null, htmlString.trim(), "text/html; charset=utf-8", "UTF-8", null);
                    // A picture path ending in "notice/" has no file name after the folder, so it
                    // is treated as no picture.
                    if(!TextUtils.isEmpty(result.getPicture())&&!result.getPicture().trim().endsWith("notice/")){
                        // Quotes and backslashes are stripped and spaces escaped. For example,
                        // "notice/a b.jpg" becomes "notice/a%20b.jpg", and the saved file name is
                        // then "a%20b.jpg".
                        url= result.getPicture().replace("\"", "").replace("\\", "").replaceAll(" ", "%20");
                        noticeVH.noticePicLoader.setVisibility(View.VISIBLE);
                        noticeVH.imageLoader.setVisibility(View.VISIBLE);
                        // The task gets the full URL for the request and the relative path in
                        // args[0]. From args[0] it takes the file name and the download title.
                        new ImageLoaderClass(noticeVH.noticePicture,"http://school-server.example/"+url).execute(new String[]{url});
                        // Picasso loads the same URL straight into the row, separately from the
                        // download. fit() resizes the image to the view's measured size.
                        Picasso.with(context).load("http://school-server.example/"+url).fit().into(noticeVH.noticePicture, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                // Only the spinner is hidden and noticePicLoader stays visible. On
                                // error nothing changes, so the spinner keeps showing.
                                noticeVH.imageLoader.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                            }
                        });
                    }else{
                        // Hides the picture area for rows without a picture. The click listener
                        // below is still attached.
                        noticeVH.noticePicLoader.setVisibility(View.GONE);
                    }
                    // Picture path of this item, kept apart from the shared field
                    final String pictureUrl = url;
                    noticeVH.noticePicture.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog shows the local copy saved by ImageLoaderClass, not the
                            // network image. Until that download finishes, the file is not there.
                            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SbsmSchool";
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View dialogLayout = inflater.inflate(R.layout.custom_photo_preview_layout, null);
                            PhotoView photoView = dialogLayout.findViewById(R.id.imageView);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            // The file name is the text after the last slash, the same rule
                            // doInBackground uses, so both refer to the same file.
                            int index = pictureUrl.lastIndexOf("/");
                            String fileName = pictureUrl.substring(index + 1);
                            Uri myUri = null;
                            try {
                                myUri = Uri.fromFile(new File(path + "/" + fileName));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            photoView.setImageURI(myUri);
                            photoView.setLayoutParams(params);
                            builder.setView(dialogLayout);
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    });
                } else {
                    // Empties the body and hides the picture area so a recycled row shows no
                    // leftover notice.
                    noticeVH.noticeDescription.loadDataWithBaseURL(null, "", "text/html; charset=utf-8", "UTF-8", null);
                    noticeVH.noticePicLoader.setVisibility(View.GONE);
                    noticeVH.noticePicture.setOnClickListener(null);
                }
                noticeVH.noticeCreatedOn.setText(date);
                break;

            case LOADING:
//                Do nothing
                break;
        }

    }

    @Override
    public int getItemCount() {
        // The count includes the footer placeholder when it is present.
        return noticeListResults == null ? 0 : noticeListResults.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the footer, so the placeholder must stay the last entry.
        // Adding notices after addLoadingFooter would make the last notice show as a spinner.
        return (position == noticeListResults.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }


    /*
       Helpers -
               _________________________________________________________________________________________________
    */

    public void add(NoticeListRecordsItem noticeListRecordsItem) {
        noticeListResults.add(noticeListRecordsItem);
        // Each insertion is announced on its own, so addAll of n items sends n insert
        // notifications.
        notifyItemInserted(noticeListResults.size() - 1);
    }

    public void addAll(List<NoticeListRecordsItem> noticeListRecordsItems) {
        for (NoticeListRecordsItem result : noticeListRecordsItems) {
            add(result);
        }
    }

    public void remove(NoticeListRecordsItem noticeListRecordsItem) {
        // indexOf matches with the item's equals, so only the first matching entry is removed. An
        // item not in the list is ignored.
        int position = noticeListResults.indexOf(noticeListRecordsItem);
        if (position > -1) {
            noticeListResults.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // The flag is reset first so no position counts as the footer while entries are removed
        // from the front. Each removal sends its own notification.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The footer is an empty NoticeListRecordsItem in the data list, so it takes up a position
        // and counts toward getItemCount.
        add(new NoticeListRecordsItem());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Removes whatever entry is last, on the assumption that it is the footer. On an empty
        // list the position is -1 and getItem throws IndexOutOfBoundsException, so call this only
        // after addLoadingFooter.
        int position = noticeListResults.size() - 1;
        NoticeListRecordsItem result = getItem(position);

        if (result != null) {
            noticeListResults.remove(position);
            notifyItemRemoved(position);
        }
    }

    public NoticeListRecordsItem getItem(int position) {
        return noticeListResults.get(position);
    }


    /*
   View Holders
   _________________________________________________________________________________________________
    */

    /**
     * Main list's content ViewHolder
     */
    protected class NoticeListVH extends RecyclerView.ViewHolder {
        /**
         * These fields are filled by ButterKnife.bind in the constructor from the noticeboard_item
         * layout.
         */
        @BindView(R.id.noticeCreatedOn)
        TextView noticeCreatedOn;
        @BindView(R.id.noticeDescription)
        WebView noticeDescription;
        @BindView(R.id.notice_pic_loader)
        RelativeLayout noticePicLoader;
        @BindView(R.id.noticePicture)
        RoundedImageView noticePicture;
        @BindView(R.id.imageLoader)
        AVLoadingIndicatorView imageLoader;
        public NoticeListVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

    /**
     * Holds the item_progress row and binds nothing.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);

        }
    }

    /**
     * Queues a DownloadManager download of one notice picture into the SbsmSchool folder of
     * external public storage. A file of the same name already there means nothing is queued.
     */
    public class ImageLoaderClass extends AsyncTask<String, String, Uri> {
        private ImageView imageView;
        private static final String TAG = "AsyncTaskLoadImage";
        String url;
        /**
         * Set to the parsed download URI and returned, but onPostExecute does nothing with it.
         */
        Uri imageUri;

        public ImageLoaderClass(RoundedImageView imageView, String url) {
            this.imageView = imageView;
            this.url = url;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        /**
         * Runs off the main thread. Any exception is printed and swallowed, so imageUri may still
         * be null when returned.
         */
        protected Uri doInBackground(String... args) {
            try {
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SbsmSchool";
                DownloadManager dm = (DownloadManager) context
                        .getSystemService(Context.DOWNLOAD_SERVICE);
                Uri downloadUri = Uri.parse(url);
                imageUri = downloadUri;
                int index = args[0].lastIndexOf("/");
                String fileName = args[0].substring(index + 1);
                File file = new File(path + "/" + fileName);
                // The check is by file name only, so a picture already saved under that name is
                // never downloaded again.
                if (!file.exists()) {
                    DownloadManager.Request request = new DownloadManager.Request(
                            downloadUri);
                    // Allows Wi-Fi and mobile data but not roaming. The download is listed in the
                    // system Downloads UI.
                    request.setAllowedNetworkTypes(
                            DownloadManager.Request.NETWORK_WIFI
                                    | DownloadManager.Request.NETWORK_MOBILE)
                            .setAllowedOverRoaming(false).setTitle(args[0])
                            .setDescription("downloading...")
                            .setVisibleInDownloadsUi(true)
                            .setDestinationInExternalPublicDir("/SbsmSchool", fileName);
                    dm.enqueue(request);
                    // The receiver is registered only when a download was queued. It unregisters
                    // itself on the first download-complete broadcast it gets, whichever download
                    // that broadcast is for.
                    context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return imageUri;
        }

        @Override
        protected void onPostExecute(Uri result) {

        }

        BroadcastReceiver onComplete = new BroadcastReceiver() {

            @Override
            public void onReceive(Context ctxt, Intent intent) {
                // Unregisters with the adapter's context, the same one used to register.
                context.unregisterReceiver(onComplete);


            }
        };
    }

}
