/*
 * Shows the items of a GalleryAdapter in a three-column grid. onAttach keeps the host context.
 * onCreateView binds the views, shows the activity toolbar and calls setRecyclerView, which sets
 * the grid layout, an item animator, a touch listener from GalleryAdapter and the adapter, in that
 * order. Back presses pop the activity's back stack.
 */
package com.renmerix.sbsmschool.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.interfaces.OnBackPressedListener;
import com.renmerix.sbsmschool.view.activity.MainActivity;
import com.renmerix.sbsmschool.view.adapter.GalleryAdapter;
import com.renmerix.sbsmschool.view.base.BaseFragment;

import java.util.ArrayList;

public class GalleryFragment extends BaseFragment implements OnBackPressedListener {
    Context context;
    @BindView(R.id.recyclerViewGallery)
    RecyclerView recyclerViewGallery;
    @BindView(R.id.retryBtn)
    LinearLayout retryBtn;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.galleryDataLayout)
    RelativeLayout galleryDataLayout;
    Unbinder unbinder;
    private ArrayList<String> images;

    public GalleryFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context handed to onAttach, stored for later use by the fragment.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_gallery_fragment, container, false);
        // Binding must come before setRecyclerView, which uses the bound recyclerViewGallery.
        unbinder = ButterKnife.bind(this, view);
        MainActivity.getInstance().toolbar.setVisibility(View.VISIBLE);
        setRecyclerView();

        return view;
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
    }

    public void setRecyclerView() {
        // A span count of 3 puts three items in each row. For example, positions 0 to 2 fill the
        // first row, 3 to 5 the second, and position 6 starts the third.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);

        recyclerViewGallery.setLayoutManager(layoutManager);


        recyclerViewGallery.setItemAnimator(new DefaultItemAnimator());
        // Taps and long presses are detected by a touch listener on the RecyclerView itself. It
        // receives the RecyclerView and reports the view and position to the callbacks below.
        recyclerViewGallery.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getActivity(), recyclerViewGallery, new GalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {


                Bundle bundle = new Bundle();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // The adapter is built from the activity alone; this fragment supplies it no data.
        GalleryAdapter adapter = new GalleryAdapter(getActivity());
        recyclerViewGallery.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; they must not be used after this point.
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // Without an activity, that is when the fragment is detached, nothing is popped.
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
