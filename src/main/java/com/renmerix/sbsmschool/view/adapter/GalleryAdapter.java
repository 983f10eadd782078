/*
 * Supplies gallery rows, each inflated from layout_gallery_item with a thumbnail and a loading
 * indicator, and reports a fixed count of 21 rows. RecyclerTouchListener is attached to a
 * RecyclerView separately; it turns taps and long presses on that view's children into
 * ClickListener calls carrying the child view and its position.
 */
package com.renmerix.sbsmschool.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renmerix.sbsmschool.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MyViewHolder> {

    private Context mContext;
    private List<String> images;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        AVLoadingIndicatorView imageLoader;

        public MyViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            imageLoader = view.findViewById(R.id.imageLoader);
        }
    }

    public GalleryAdapter(Context mContext) {
        this.mContext = mContext;


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_gallery_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

    }

    /**
     * images is cleared only when it has been set, but the full refresh notice is sent either way.
     */
    public void clearAdapter() {
        if (images != null) {
            images.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return 21;
    }

    /**
     * Receives onClick for a recognised single tap and onLongClick for a long press, each with the
     * child view under the touch and that child's position.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }


    /**
     * RecyclerTouchListener for click event of the items in RecyclerView
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private ClickListener clicklistener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final RecyclerView recycleView, final ClickListener clicklistener) {

            this.clicklistener = clicklistener;
            // onSingleTapUp returns true so that gestureDetector.onTouchEvent reports the tap back
            // to onInterceptTouchEvent. Long presses are handled inside the detector, which looks
            // up the child under the press point itself.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recycleView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clicklistener != null) {
                        clicklistener.onLongClick(child, recycleView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            // The checks short-circuit, so the detector only sees events that land on a child
            // while a listener is set. The click fires on the event where it recognises a tap.
            // Returning false leaves scrolling and child touches to the RecyclerView.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clicklistener != null && gestureDetector.onTouchEvent(e)) {
                clicklistener.onClick(child, rv.getChildPosition(child));
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            Log.d("touc1111h", String.valueOf(rv));
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            Log.d("boolea", String.valueOf(disallowIntercept));
        }
    }
}
