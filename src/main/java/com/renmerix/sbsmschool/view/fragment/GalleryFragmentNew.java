/*
 * Shows school pictures in a two-column grid and fetches them from the server one page at a time.
 * onCreateView builds a fresh adapter, resets the paging state and requests the first page. The
 * scroll listener then requests each later page after a one-second delay. currentPage, isLoading,
 * isLastPage and TOTAL_PAGES are shared by the listener and both Retrofit callbacks, and each
 * request reads currentPage through callGalleryApi, so the page number must be set before a call
 * is built. Offline, the grid gives way to a layout whose retry button rebuilds the whole view.
 */
package com.renmerix.sbsmschool.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.api.WebApiClient1;
import com.renmerix.sbsmschool.api.WebApiClientEndPoints1;
import com.renmerix.sbsmschool.interfaces.Constants;
import com.renmerix.sbsmschool.interfaces.OnBackPressedListener;
import com.renmerix.sbsmschool.interfaces.ToggleButtonIconChangeListener;
import com.renmerix.sbsmschool.interfaces.ToolbarTitleChangeListener;
import com.renmerix.sbsmschool.model.gallery.GalleryRecordItem;
import com.renmerix.sbsmschool.model.gallery.GalleryResponse;
import com.renmerix.sbsmschool.receiver.InternetConnectionReceiver;
import com.renmerix.sbsmschool.utils.PaginationScrollListener;
import com.renmerix.sbsmschool.utils.Singleton;
import com.renmerix.sbsmschool.view.activity.MainActivity;
import com.renmerix.sbsmschool.view.adapter.GalleryPaginationAdapter;
import com.renmerix.sbsmschool.view.base.BaseFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Back presses reach this fragment through OnBackPressedListener, but onBackPressed leaves them
 * unhandled here.
 */
public class GalleryFragmentNew extends BaseFragment implements OnBackPressedListener {
    private static final String TAG = "GalleryFragmentNew";
    GalleryPaginationAdapter adapter;
    /**
     * Holds a two-column GridLayoutManager; the same instance drives the RecyclerView and is
     * handed to the pagination listener.
     */
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.recyclerViewGallery)
    RecyclerView rv;

    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.galleryDataLayout)
    RelativeLayout galleryDataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;

    @BindView(R.id.retryBtn)
    LinearLayout retryBtn;
    Unbinder unbinder;
    ViewGroup viewGroup;
    ToggleButtonIconChangeListener toggleButtonIconChangeListener;
    private ToolbarTitleChangeListener toolbarTitleChangeListener;
    private FragmentManager fragmentManager;

    /**
     * Page numbers sent to the server start at 1. currentPage holds the page most recently
     * requested, unless that request was put back.
     */
    private static final int PAGE_START = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Starts at 5 until the first page's reply supplies the picture count; getTotalPageCount
     * reports whatever value it holds at the time.
     */
    private int TOTAL_PAGES = 5;
    private int currentPage = PAGE_START;


    private WebApiClientEndPoints1 webApiClientEndPoints1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_gallery_fragment, container, false);

        // The activity's content root, passed to showSnackAlert as the view the offline alert
        // appears on.
        viewGroup = getActivity().findViewById(android.R.id.content);
        unbinder = ButterKnife.bind(this, view);
        fragmentManager = getActivity().getSupportFragmentManager();

        MainActivity.getInstance().toolbar.setVisibility(View.VISIBLE);

        // A new adapter per view, so a rebuilt view never shows pictures from an earlier load.
        adapter = new GalleryPaginationAdapter(getActivity(), fragmentManager);
        // A rebuilt view (retry) starts over from the first page with the new, empty adapter.
        currentPage = PAGE_START;
        isLoading = false;
        isLastPage = false;

        linearLayoutManager = new GridLayoutManager(getActivity(), 2);
        rv.setLayoutManager(linearLayoutManager);

        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Both are set before the delay. The listener will not fire again while this
                // request waits, and the request below already sees the new page number. Offline,
                // both are put back so that the next scroll asks for the page again.
                isLoading = true;
                currentPage++;
                // The Handler is created on the main thread during a scroll, so the delayed
                // runnable also runs on the main thread, one second later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing is loaded once the gallery was left during the delay.
                        if (getView() == null) return;
                        if (InternetConnectionReceiver.isConnected()) {
                            loadNextPage();
                        } else {
                            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                            isLoading = false;
                            currentPage--;
                        }
                    }
                }, 1000);
            }

            // The listener reads the same fields the callbacks update, so its view of the paging
            // state is always current.
            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        // The endpoint object is built before either load below, because callGalleryApi needs it.
        webApiClientEndPoints1 = WebApiClient1
                .getClient()
                .create(WebApiClientEndPoints1.class);

        // Online, the first page is requested; offline, the data layout is hidden and the retry
        // layout shown instead.
        if (InternetConnectionReceiver.isConnected()) {
            loadFirstPage();
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
            galleryDataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);

        }

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Detaching and re-attaching destroys and recreates the view, so onCreateView runs again,
     * resets paging and retries the first request.
     */
    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        if (getActivity() != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            fragmentTransaction.detach(this).attach(this).commit();
        }
    }

    private void loadFirstPage() {
        Log.d(TAG, "loadFirstPage: ");
        // The progress dialog is hidden in both callbacks before the view check, so it closes even
        // if the gallery was left.
        Singleton.getInstance().showProgressDialog(getActivity(), "Loading Gallery");
        callGalleryApi().enqueue(new Callback<GalleryResponse>() {
            @Override
            public void onResponse(Call<GalleryResponse> call, Response<GalleryResponse> response) {
                Singleton.getInstance().hideProgressDialog();
                // The gallery was left before the reply: its views are unbound.
                if (getView() == null) return;
                Log.d(TAG, "Object-: " + String.valueOf(response.body()));

                GalleryResponse galleryResponse = response.body();
                Log.d(TAG, "galleryResponse-: " + galleryResponse);
                // Only status 1 fills the grid. Any other status, or an HTTP error without a body,
                // hides the list and shows the no-data text.
                if (galleryResponse != null && galleryResponse.getStatus() == 1) {
                    List<GalleryRecordItem> galleryRecordItemList = galleryResponse.getMessage();

                    // Pages hold ten pictures. For example, 25 pictures gives 24 / 10 = 2, so
                    // TOTAL_PAGES = 3, and 20 gives 1, so 2. With 10 or fewer it gives 0, so
                    // TOTAL_PAGES is 0 and the first page is marked last.
                    int pageCount = (galleryResponse.getTotalPictures() - 1) / 10;
                    if (pageCount == 0) {
                        TOTAL_PAGES = pageCount;
                    } else {
                        TOTAL_PAGES = pageCount + 1;
                    }

                    adapter.addAll(galleryRecordItemList);

                    // With currentPage at 1, 25 pictures (TOTAL_PAGES 3) add a footer for more
                    // pages, while 8 pictures (TOTAL_PAGES 0) mark this page the last.
                    if (currentPage <= TOTAL_PAGES) adapter.addLoadingFooter();
                    else isLastPage = true;
                } else {
                    rv.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<GalleryResponse> call, Throwable t) {
                Singleton.getInstance().hideProgressDialog();
                if (getView() == null) return;
                // A failed first request leaves the grid empty and shows only this toast; it
                // offers no retry layout.
                Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Expects a non-null body; its only caller checks the body before calling.
     */
    private List<GalleryRecordItem> fetchResults(Response<GalleryResponse> response) {
        GalleryResponse galleryResponse = response.body();
        return galleryResponse.getMessage();
    }

    /**
     * Runs with currentPage already raised by the scroll listener, so the call asks for the next
     * page.
     */
    private void loadNextPage() {
        Log.d(TAG, "loadNextPage: " + currentPage);
        callGalleryApi().enqueue(new Callback<GalleryResponse>() {
            @Override
            public void onResponse(Call<GalleryResponse> call, Response<GalleryResponse> response) {
                // The footer comes off first in every outcome. It is added again after the new
                // items while pages remain, or after a failure.
                adapter.removeLoadingFooter();
                if (response.body() != null && response.body().getStatus() == 1) {
                    isLoading = false;

                    List<GalleryRecordItem> nextPageList = fetchResults(response);
                    adapter.addAll(nextPageList);
                    // With TOTAL_PAGES 3, the reply for page 2 adds the footer back, and the reply
                    // for page 3 sets isLastPage, which stops further loads.
                    if (currentPage != TOTAL_PAGES) adapter.addLoadingFooter();
                    else isLastPage = true;
                } else {
                    // The footer and the page are put back, so that the next scroll asks for
                    // this page again.
                    adapter.addLoadingFooter();
                    isLoading = false;
                    currentPage--;
                }
            }

            @Override
            public void onFailure(Call<GalleryResponse> call, Throwable t) {
                t.printStackTrace();
                adapter.removeLoadingFooter();
                // As for a status other than 1, the footer and the page are put back.
                adapter.addLoadingFooter();
                isLoading = false;
                currentPage--;
                if (getView() == null) return;
                Toast.makeText(getActivity(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The page number travels as a string, alongside the action name and the school id from
     * Constants.
     */
    private Call<GalleryResponse> callGalleryApi() {

        Log.d(TAG, "action-->:get_pictures===28===" + currentPage);

        return webApiClientEndPoints1.getGalleryData("get_pictures", Constants.SCHOOLID, String.valueOf(currentPage));
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * Unbinding nulls the bound view fields, and the callbacks check getView before touching them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
