/*
 * Shows a paged list of events from a web API in a RecyclerView, fetching one page at a time as
 * the user scrolls. onCreateView binds the views, resets the paging state, attaches a
 * PaginationScrollListener whose loadMoreItems advances currentPage and calls loadNextPage after a
 * one-second delay, and then loads the first page if a connection is present. Both loaders build
 * their request through callEventListApi, which sends currentPage, so the counter must hold the
 * wanted page before each request. The scroll listener reads currentPage, TOTAL_PAGES, isLoading
 * and isLastPage, and the response callbacks write them. The retry button rebuilds the view, which
 * starts again from page one.
 */
package com.renmerix.sbsmschool.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.renmerix.sbsmschool.model.event.EventListRecordsItem;
import com.renmerix.sbsmschool.model.event.EventListResponse;
import com.renmerix.sbsmschool.receiver.InternetConnectionReceiver;
import com.renmerix.sbsmschool.utils.PaginationScrollListener;
import com.renmerix.sbsmschool.utils.Singleton;
import com.renmerix.sbsmschool.view.activity.MainActivity;
import com.renmerix.sbsmschool.view.adapter.EventListPaginationAdapter;
import com.renmerix.sbsmschool.view.base.BaseFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventListFragment extends BaseFragment implements OnBackPressedListener {
    @BindView(R.id.retryBtn)
    LinearLayout retryBtn;
    @BindView(R.id.dataLayout)
    LinearLayout dataLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    Unbinder unbinder;
    private static final String TAG = "EventListFragment";
    LinearLayoutManager linearLayoutManager;
    EventListPaginationAdapter adapter;

    /**
     * Starts at 5, but the first successful response replaces it with a count derived from the
     * event total; the scroll listener reads it through getTotalPageCount.
     */
    private int TOTAL_PAGES = 5;
    /**
     * Page number sent with each request. onCreateView resets it, loadMoreItems raises it, and it
     * is lowered again when a next page cannot be loaded.
     */
    private int currentPage = PAGE_START;
    @BindView(R.id.recyclerViewNoticeList)
    RecyclerView rv;
    private WebApiClientEndPoints1 webApiClientEndPoints1;
    /**
     * Returned to the scroll listener through isLoading() and isLastPage(), which it consults
     * before calling loadMoreItems.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    ToggleButtonIconChangeListener toggleButtonIconChangeListener;

    private static final int PAGE_START = 1;
    ViewGroup viewGroup;
    private FragmentManager fragmentManager;
    private ToolbarTitleChangeListener toolbarTitleChangeListener;

    public EventListFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notice_list_layout, container, false);
        // The activity's content root, used as the parent view for the snack alerts.
        this.viewGroup = getActivity().findViewById(android.R.id.content);
        unbinder = ButterKnife.bind(EventListFragment.this, view);
        fragmentManager = getActivity().getSupportFragmentManager();
        MainActivity.getInstance().toolbar.setVisibility(View.VISIBLE);
        // A new, empty adapter is created each time the view is built, so rows from an earlier
        // view are not kept.
        adapter = new EventListPaginationAdapter(getActivity(), fragmentManager);
        // A rebuilt view (retry) starts over from the first page with the new, empty adapter.
        currentPage = PAGE_START;
        isLoading = false;
        isLastPage = false;

        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());

        rv.setAdapter(adapter);
        rv.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Set before the delay so the scroll listener stops asking for more while this
                // page is pending. A successful next-page response, or a page put back, clears it.
                isLoading = true;
                // Advanced before the request because callEventListApi sends currentPage as the
                // page number.
                currentPage = currentPage + 1;

                // load the next page after a short delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing is loaded once the screen was left during the delay.
                        if (getView() == null) return;
                        if (InternetConnectionReceiver.isConnected()) {
                            loadNextPage();
                        } else {
                            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                            // Offline, the page is put back so that the next scroll asks for it again.
                            isLoading = false;
                            currentPage = currentPage - 1;
                        }
                    }
                }, 1000);
            }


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

        // Must be created before loadFirstPage, since callEventListApi uses this client.
        webApiClientEndPoints1 = WebApiClient1.getClient().create(WebApiClientEndPoints1.class);
        if (InternetConnectionReceiver.isConnected()) {
            loadFirstPage();
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
            // Offline at start, the data area is replaced by the no-internet layout, which holds
            // the retry button.
            dataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }

        unbinder = ButterKnife.bind(EventListFragment.this, view);
        return view;
    }

    private void loadFirstPage() {
        Log.d(TAG, "loadFirstPage: ");
        // Both callbacks hide this dialog before anything else, so it is closed even when the
        // screen was left.
        Singleton.getInstance().showProgressDialog(getActivity(), "Loadig Event List");
        callEventListApi().enqueue(new Callback<EventListResponse>() {
            @Override
            public void onResponse(Call<EventListResponse> call, Response<EventListResponse> response) {
                Singleton.getInstance().hideProgressDialog();
                // The screen was left before the reply: its views are unbound.
                if (getView() == null) return;
                // A null body leaves the list empty and shows no message; only the dialog is
                // hidden.
                if (response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        List<EventListRecordsItem> results = fetchResults(response);
                        // One less than the total, divided by 10, with one page added when the
                        // result is nonzero. For example, 25 events give 2, so TOTAL_PAGES is 3,
                        // and 20 give 1, so 2. Up to 10 events give 0, so TOTAL_PAGES is 0.
                        int total = (response.body().getTotalEvents() - 1) / 10;

                        if (total == 0) {
                            TOTAL_PAGES = total;
                        } else {
                            TOTAL_PAGES = total + 1;
                        }
                        adapter.addAll(results);

                        // currentPage is 1 here. With 25 events TOTAL_PAGES is 3, so 1 <= 3 and a
                        // loading footer is added. With up to 10 events TOTAL_PAGES is 0, so 1 > 0
                        // and isLastPage is set, with no footer.
                        if (currentPage <= TOTAL_PAGES) adapter.addLoadingFooter();
                        else isLastPage = true;
                    } else {
                        // A status other than 1 hides the list and shows the no-data text.
                        rv.setVisibility(View.GONE);
                        noDataText.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<EventListResponse> call, Throwable t) {
                Singleton.getInstance().hideProgressDialog();
                if (getView() == null) return;
                Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Assumes a non-null body; both callers check the body before calling it.
     */
    private List<EventListRecordsItem> fetchResults(Response<EventListResponse> response) {

        return response.body().getMessage();
    }

    private void loadNextPage() {
        Log.d(TAG, "loadNextPage: " + currentPage);

        // No progress dialog is shown for later pages; the loading footer row stands in for it.
        callEventListApi().enqueue(new Callback<EventListResponse>() {
            @Override
            public void onResponse(Call<EventListResponse> call, Response<EventListResponse> response) {
                // The footer is removed before the status check; when the status is not 1, it is
                // put back below.
                adapter.removeLoadingFooter();
                if (response.body() != null && response.body().getStatus() == 1) {
                    isLoading = false;

                    List<EventListRecordsItem> results = fetchResults(response);
                    adapter.addAll(results);

                    // Paging stops when currentPage reaches TOTAL_PAGES. With TOTAL_PAGES 3, a
                    // footer follows page 2, and page 3 sets isLastPage.
                    if (currentPage != TOTAL_PAGES) adapter.addLoadingFooter();
                    else isLastPage = true;
                } else {
                    // The footer and the page are put back, so that the next scroll asks for
                    // this page again.
                    adapter.addLoadingFooter();
                    isLoading = false;
                    currentPage = currentPage - 1;
                }

            }

            @Override
            public void onFailure(Call<EventListResponse> call, Throwable t) {
                t.printStackTrace();
                adapter.removeLoadingFooter();
                // As for a status other than 1, the footer and the page are put back.
                adapter.addLoadingFooter();
                // The counter and flag are restored before the view check, so they are right even
                // when the screen is gone.
                isLoading = false;
                currentPage = currentPage - 1;
                if (getView() == null) return;
                Toast.makeText(getActivity(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each call creates a new Call object, which is sent with enqueue. The request carries the
     * "get_events" action, the school id constant, the value stored under "phone" and currentPage
     * as a string.
     */
    private Call<EventListResponse> callEventListApi() {
        String phone = Singleton.getInstance().getValue(getActivity(), "phone");

        return webApiClientEndPoints1.getEventsList("get_events", Constants.SCHOOLID, phone, String.valueOf(currentPage));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. For this reason the callbacks check getView() before
        // touching views.
        unbinder.unbind();
    }


    /**
     * Left empty, so this fragment takes no step of its own when the listener is called.
     */
    @Override
    public void onBackPressed() {
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        if (getActivity() != null) {
            // Detaching and then attaching destroys and recreates the view. onCreateView therefore
            // runs again, resetting the paging, checking the connection and loading the first
            // page.
            getActivity().getSupportFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }
    }
}
