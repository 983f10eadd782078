/*
 * Lists homework entries from an array, each row showing the entry's HTML text in a WebView and,
 * when the entry has a picture address, the picture. Binding a row with a picture starts two
 * independent loads. ImageLoaderClass queues a DownloadManager download into the SbsmSchool folder
 * of external storage unless a file of that name is already there, and Picasso fetches the same
 * address into the row's image view. Tapping the image opens a dialog whose PhotoView reads the
 * saved local file, so the preview depends on that download having finished. The holder's url
 * field carries the cleaned address from binding to the click handler.
 */
package com.renmerix.sbsmschool.view.adapter;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.interfaces.OnChildClickListener;
import com.renmerix.sbsmschool.model.work.HomeWorkData;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;

public class HomeworkListAdapter extends RecyclerView.Adapter<HomeworkListAdapter.ChildListViewHolder> {

    Context context;
    HomeWorkData[] homeWorkItems;
    OnChildClickListener onChildClickListener;

    /**
     * The array is kept as passed; its length sets the row count.
     */
    public HomeworkListAdapter(Context context, HomeWorkData[] homeWorkItems) {
        this.context = context;
        this.homeWorkItems = homeWorkItems;
    }

    @NonNull
    @Override
    public ChildListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.homework_list_item, viewGroup, false);
        ChildListViewHolder viewHolder = new ChildListViewHolder(view);
        return viewHolder;
    }

    public class ChildListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.homework_description)
        WebView homeworkDescription;
        @BindView(R.id.homeWorkImage)
        RoundedImageView homeWorkImage;
        @BindView(R.id.imageLoader)
        AVLoadingIndicatorView imageLoader;
        @BindView(R.id.dataLayout)
        LinearLayout dataLayout;
        @BindView(R.id.homeworkImageLayout)
        RelativeLayout homeworkImageLayout;
        /**
         * Set during binding and read later by the click listener to work out the local file name.
         */
        private String url;

        public ChildListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setChildDetails(final int position, final HomeWorkData data) {
            // Creates the folder when it is missing, so the download and preview paths below point
            // into an existing directory.
            dataLayout.setVisibility(View.VISIBLE);
            String mPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SbsmSchool";
            File f = new File(mPath);
            if (!f.isDirectory()) {
                f.mkdirs();
            }
            if (!TextUtils.isEmpty(data.getText())) {
                // Runs the text through Spanned and back to HTML, then wraps it in a page that
                // shows it justified in black.
                Spanned spanned = Html.fromHtml(data.getText());
                String stringWithSpan = Html.toHtml(spanned);
                String html = "<html>" +
                        "<body style=text-align:justify;color:black;>" +
                        stringWithSpan +
                        "</body>" +
                        "</html>";
                // A transparent background lets the row's own background show behind the text.
                homeworkDescription.setBackgroundColor(Color.TRANSPARENT);
                homeworkDescription.getSettings().setJavaScriptEnabled(true);
                homeworkDescription.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null);
            } else {
                // An empty page stops a reused holder from keeping the previous entry's text.
                homeworkDescription.loadDataWithBaseURL(null, "", "text/html; charset=utf-8", "UTF-8", null);
            }
            // Without a picture, the whole image block is hidden. Otherwise the block and the
            // spinner are shown, and the spinner stays until Picasso succeeds.
            if (TextUtils.isEmpty(data.getPicture())) {
                homeworkImageLayout.setVisibility(View.GONE);
            } else {
                homeworkImageLayout.setVisibility(View.VISIBLE);
                imageLoader.setVisibility(View.VISIBLE);
                final String uri = data.getPicture();
                // Strips quotes and backslashes and encodes spaces: a quoted value such as
                // "img\/my pic.jpg" becomes img/my%20pic.jpg.
                url = uri.replace("\"", "");
                url = url.replace("\\", "").replaceAll(" ", "%20");
                // The task gets the cleaned address in its constructor, to download, and as its
                // argument, to name the local file.
                new ImageLoaderClass(homeWorkImage, url).execute(url);
                // fit() scales the image to the view's measured size. Only onSuccess hides the
                // spinner, so after an error it stays visible.
                Picasso.with(context).load(url).fit().into(homeWorkImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        imageLoader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
            // Set again on every bind, replacing the listener from this holder's earlier binding.
            homeWorkImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String mPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SbsmSchool";
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogLayout = inflater.inflate(R.layout.custom_photo_preview_layout, null);
                    PhotoView photoView = dialogLayout.findViewById(R.id.imageView);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                            (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // For img/my%20pic.jpg the name is my%20pic.jpg, the same name the download
                    // saved under, so the dialog opens that copy.
                    int lastIndex = url.lastIndexOf("/");
                    String fileName = url.substring(lastIndex + 1);
                    Uri uri;
                    try {
                        File file = new File(mPath + "/" + fileName);
                        uri = Uri.fromFile(file);
                    } catch (Exception e) {
                        uri = null;
                        e.printStackTrace();
                    }
                    photoView.setImageURI(uri);
                    photoView.setLayoutParams(layoutParams);
                    builder.setView(dialogLayout);
                    builder.create().show();
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ChildListViewHolder holder, int i) {
        // The position maps straight to the array index.
        holder.setChildDetails(i, homeWorkItems[i]);
    }

    @Override
    public int getItemCount() {
        return homeWorkItems.length;
    }

    /**
     * Uses a background thread only to check the local file and queue the download; the transfer
     * itself runs in the system DownloadManager.
     */
    public class ImageLoaderClass extends AsyncTask<String, String, Uri> {

        private static final String TAG = "AsyncTaskLoadImage";
        private ImageView imageView;
        String url;
        Uri imageUri;

        public ImageLoaderClass(final RoundedImageView rImageView, String uri) {
            this.imageView = rImageView;
            this.url = uri;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Uri doInBackground(String... results) {
            Uri fileUri = null;
            try {
                String mPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SbsmSchool";
                DownloadManager mgr = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

                imageUri = Uri.parse(url);
                fileUri = imageUri;

                // For img/my%20pic.jpg the last slash is at index 3, giving my%20pic.jpg. With no
                // slash, lastIndexOf is -1 and the whole string becomes the name.
                int lastIndex = results[0].lastIndexOf("/");
                String fileName = results[0].substring(lastIndex + 1);

                // Only download when the file is not cached locally yet
                File file = new File(mPath + "/" + fileName);
                if (!file.exists()) {

                    DownloadManager.Request request = new DownloadManager.Request(imageUri);
                    // Allows Wi-Fi and mobile data but not roaming, and lists the download in the
                    // system downloads UI under the address as its title.
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                            .setAllowedOverRoaming(false).setTitle(results[0])
                            .setDescription("downloading...")
                            .setVisibleInDownloadsUi(true)
                            .setDestinationInExternalPublicDir("/SbsmSchool", fileName);
                    mgr.enqueue(request);
                    // Registered on the adapter's context and removed by the receiver itself when
                    // a completion broadcast arrives.
                    context.registerReceiver(onComplete,
                            new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return fileUri;

        }

        /**
         * Unregisters on the first ACTION_DOWNLOAD_COMPLETE it receives, whichever download that
         * broadcast is for.
         */
        BroadcastReceiver onComplete = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctxt, Intent intent) {
                context.unregisterReceiver(onComplete);
            }
        };

        /**
         * The returned URI is not used; Picasso sets the row's image instead.
         */
        @Override
        protected void onPostExecute(Uri builder) {
        }
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }
}
