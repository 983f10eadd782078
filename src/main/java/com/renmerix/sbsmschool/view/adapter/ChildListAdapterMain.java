/*
 * Shows children in a RecyclerView, one row per ChildItem, with a photo that is downloaded in the
 * background. The name is shown without a label. The holder keeps the running ImageLoaderClass
 * task in the photo view's tag. Each bind cancels that task and starts a new one, and the task
 * puts its bitmap into the view when it finishes. Row taps pass the bound position to the listener
 * set through setOnChildClickListener.
 */
package com.renmerix.sbsmschool.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.interfaces.OnChildClickListener;
import com.renmerix.sbsmschool.model.childlist.ChildItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class ChildListAdapterMain extends RecyclerView.Adapter<ChildListAdapterMain.ChildListViewHolder> {

    @Override
    @NonNull
    public ChildListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.child_list_item, parent, false);
        return new ChildListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildListViewHolder holder, int position) {
        holder.setChildDetails(position, childItems.get(position));
    }

    @Override
    public int getItemCount() {
        return childItems.size();
    }

    Context context;
    List<ChildItem> childItems;

    public ChildListAdapterMain(Context context, List<ChildItem> childItems) {
        this.context = context;
        this.childItems = childItems;
    }

    public class ChildListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.childNameTV)
        TextView childNameTV;
        @BindView(R.id.childDOBTV)
        TextView childDOBTV;
        @BindView(R.id.childClassTV)
        TextView childClassTV;
        @BindView(R.id.childSectionTV)
        TextView childSectionTV;
        @BindView(R.id.childRollNo)
        TextView childRollNo;
        @BindView(R.id.main_linear)
        LinearLayout mainLinear;
        @BindView(R.id.childPic)
        ImageView childPic;

        public ChildListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setChildDetails(int position, ChildItem childItem) {
            // Every bind starts a new download and cancels the one this row started before. The URL
            // is the fixed image path followed by the file name from getStudentImage.
            if (childPic.getTag() != null) {
                ((ImageLoaderClass) childPic.getTag()).cancel(true);
            }
            // The tag holds the task returned by execute, and the next bind of this row casts the
            // tag back to that task to cancel it.
            childPic.setTag(new ImageLoaderClass(childPic).execute("http://school.example/assets/studentImg/" + childItem.getStudentImage()));
            childNameTV.setText(childItem.getName());
            childRollNo.setText("Roll No. : " + childItem.getRollNo());
            childClassTV.setText("Class : " + childItem.getClassName());
            childSectionTV.setText("Section : " + childItem.getSection());
            childDOBTV.setText("D.O.B : " + childItem.getDob());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position used here is the one captured at bind time; it is not looked up
                    // again when the row is tapped.
                    onChildClickListener.onClickChild(position);
                }
            });
        }
    }

    OnChildClickListener onChildClickListener;

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    /**
     * Fetches one image on a background thread and puts it in the image view it was created for.
     * After cancel, AsyncTask skips onPostExecute, so a cancelled download never overwrites a row
     * that has since been bound to another child.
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

        /**
         * Only the first argument is read, as the URL. The try block closes the stream from
         * getContent. An IOException is logged and the method returns null, which it also does
         * when the data cannot be decoded into a bitmap.
         */
        protected Bitmap doInBackground(String... args) {
            Bitmap bitmap = null;
            try {
                try (InputStream in = (InputStream) new URL(args[0]).getContent()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }

            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
            }
            return bitmap;
        }

        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the UI thread. A null bitmap from a failed download clears the image, so a
            // recycled row does not keep the previous child's photo.
            imageView.setImageBitmap(bitmap);
        }
    }
}
