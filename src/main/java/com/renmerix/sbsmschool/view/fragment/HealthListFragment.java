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
import com.renmerix.sbsmschool.model.health.HealthDataItem;
import com.renmerix.sbsmschool.model.health.HealthResponse;
import com.renmerix.sbsmschool.receiver.InternetConnectionReceiver;
import com.renmerix.sbsmschool.utils.PaginationScrollListener;
import com.renmerix.sbsmschool.utils.Singleton;
import com.renmerix.sbsmschool.view.activity.MainActivity;
import com.renmerix.sbsmschool.view.adapter.HealthListPaginationAdapter;
import com.renmerix.sbsmschool.view.base.BaseFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the health checkups of one child, page by page. The child comes from the "childid" and
 * "childname" arguments. Pages are requested as the user scrolls to the end of the list.
 */
public class HealthListFragment extends BaseFragment implements OnBackPressedListener {
    private static final String TAG = "HealthListFragment";
    /**
     * Pages are numbered from 1, and currentPage starts here, so the first request asks for page
     * 1.
     */
    private static final int PAGE_START = 1;
    ViewGroup viewGroup;
    Unbinder unbinder;
    String childName, childId;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * The starting value of 5 only holds until the first reply arrives. loadFirstPage then
     * replaces it with a count derived from the reply's total.
     */
    private int TOTAL_PAGES = 5;
    private int currentPage = PAGE_START;
    @BindView(R.id.recyclerViewNoticeList)
    RecyclerView rv;
    @BindView(R.id.dataLayout)
    LinearLayout dataLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    LinearLayout retryBtn;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.noDataTV)
    TextView noDataTV;
    HealthListPaginationAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    ToggleButtonIconChangeListener toggleButtonIconChangeListener;
    private ToolbarTitleChangeListener toolbarTitleChangeListener;
    private FragmentManager fragmentManager;
    private WebApiClientEndPoints1 webApiClientEndPoints1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.health_list_layout,
                container, false);

        // The activity's content view is the anchor for the no-internet snackbar.
        viewGroup = getActivity().findViewById(android.R.id.content);
        unbinder = ButterKnife.bind(this, view);
        fragmentManager = getActivity().getSupportFragmentManager();
        MainActivity.getInstance().toolbar.setVisibility(View.VISIBLE);

        // Without arguments, childId stays null and the title keeps its layout text. The request
        // is still sent, with a null child id.
        if (getArguments() != null) {
            childId = getArguments().getString("childid");
            childName = getArguments().getString("childname");

            titleTV.setText("Health Checkup for " + childName);
        }

        adapter = new HealthListPaginationAdapter(getActivity(), fragmentManager);
        // A rebuilt view (retry) starts over from the first page with the new, empty adapter.
        currentPage = PAGE_START;
        isLoading = false;
        isLastPage = false;

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());

        rv.setAdapter(adapter);

        rv.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // isLoading is set before the page number moves on. The scroll listener then stops
                // calling loadMoreItems until a reply, or being offline, clears it.
                isLoading = true;
                currentPage += 1;

                // load the next page after a short delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing is loaded once the screen was left during the delay.
                        if (getView() == null) return;
                        // Connectivity is checked again when the delayed task runs, one second
                        // after the scroll, not when the scroll happened. Offline, the page is put
                        // back so that the next scroll asks for it again.
                        if (InternetConnectionReceiver.isConnected()) {
                            loadNextPage();
                        } else {
                            Singleton.getInstance().showSnackAlert(getActivity(),
                                    viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                            isLoading = false;
                            currentPage -= 1;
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


        // The endpoint client must exist before loadFirstPage, because callHealthListApi uses it.
        webApiClientEndPoints1 = WebApiClient1.getClient().create(WebApiClientEndPoints1.class);

        if (InternetConnectionReceiver.isConnected()) {
            //init service and load data
            loadFirstPage();
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(),
                    viewGroup, getResources().getString(R.string.dialog_message_no_internet));
            dataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void loadFirstPage() {
        Log.d(TAG, "loadFirstPage: ");
        Singleton.getInstance().showProgressDialog(getActivity(), "Loadig Health Checkup List");
        callHealthListApi().enqueue((new Callback<HealthResponse>() {
            @Override
            public void onResponse(Call<HealthResponse> call, Response<HealthResponse> response) {
                Singleton.getInstance().hideProgressDialog();
                // The screen was left before the reply: its views are unbound.
                if (getView() == null) return;

                // Got data. Send it to adapter
                if (response.body() != null && response.body().getStatus() == 1) {
                    // Status 1 means the reply holds checkups. Any other status, or an HTTP error
                    // without a body, hides the list and shows the no-data text.
                    rv.setVisibility(View.VISIBLE);
                    noDataTV.setVisibility(View.GONE);
                    List<HealthDataItem> results = fetchResults(response);
                    // Derives the page count from ten items per page. For example, 25 checkups
                    // give 24/10 = 2, so 3 pages. 30 give 2, so 3 pages. 10 give 0, and 0 is kept.
                    int pageCount = (response.body().getTotal_checkups() - 1) / 10;
                    if (pageCount == 0) {
                        TOTAL_PAGES = pageCount;
                    } else {
                        TOTAL_PAGES = pageCount + 1;
                    }
                    adapter.addAll(results);

                    // currentPage is still 1 here. A loading footer appears when TOTAL_PAGES is at
                    // least 1, which means more than 10 checkups. Otherwise the list is marked as
                    // the last page at once.
                    if (currentPage <= TOTAL_PAGES) {
                        adapter.addLoadingFooter();

                    } else {
                        isLastPage = true;

                    }
                } else {
                    rv.setVisibility(View.GONE);
                    noDataTV.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(Call<HealthResponse> call, Throwable t) {
                Singleton.getInstance().hideProgressDialog();
                if (getView() == null) return;
                Toast.makeText(getActivity(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * The checkup items arrive in the body's getMessage list.
     */
    private List<HealthDataItem> fetchResults(Response<HealthResponse> response) {
        HealthResponse healthResponse = response.body();
        return healthResponse.getMessage();
    }

    private void loadNextPage() {
        Log.d(TAG, "loadNextPage: " + currentPage);

        callHealthListApi().enqueue(new Callback<HealthResponse>() {
            @Override
            public void onResponse(Call<HealthResponse> call, Response<HealthResponse> response) {
                // The footer is removed before the status is read, so it disappears whatever the
                // status is.
                adapter.removeLoadingFooter();
                if (response.body() != null && response.body().getStatus() == 1) {
                    // A reply with status 1 clears isLoading and appends items.
                    isLoading = false;
                    List<HealthDataItem> results = fetchResults(response);
                    adapter.addAll(results);

                    // The list ends when the page just loaded equals TOTAL_PAGES. Otherwise a new
                    // footer waits for the next scroll.
                    if (currentPage != TOTAL_PAGES) adapter.addLoadingFooter();
                    else isLastPage = true;
                } else {
                    // The footer and the page are put back, so that the next scroll asks for
                    // this page again.
                    adapter.addLoadingFooter();
                    isLoading = false;
                    currentPage -= 1;
                }
            }

            @Override
            public void onFailure(Call<HealthResponse> call, Throwable t) {
                t.printStackTrace();
                adapter.removeLoadingFooter();
                // As for a status other than 1, the footer and the page are put back.
                adapter.addLoadingFooter();
                isLoading = false;
                currentPage -= 1;
                if (getView() == null) return;
                Toast.makeText(getActivity(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Performs a Retrofit call to the health checkup API.
     * Same API call for Pagination.
     * As {@link #currentPage} will be incremented
     * by @{@link PaginationScrollListener} to load next page.
     */
    private Call<HealthResponse> callHealthListApi() {
        return webApiClientEndPoints1.getHealthCheckUp("get_checkup", Constants.SCHOOLID, childId,
                String.valueOf(currentPage));
    }

    /**
     * Back always opens a new ChildListFragment with "forWhich" set to "Health", replacing this
     * fragment rather than popping the back stack.
     */
    @Override
    public void onBackPressed() {
        ChildListFragment childListFragment = new ChildListFragment();
        Bundle args = new Bundle();
        args.putString("forWhich", "Health");
        childListFragment.setArguments(args);
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, childListFragment).commit();
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Clears the bound view fields and the retry listener. unbinder holds the result of the
        // last bind in onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        if(getActivity() != null) {
            // Detaching and reattaching rebuilds the view, so onCreateView runs the connectivity
            // check and the first-page load again.
            getActivity().getSupportFragmentManager().beginTransaction().detach(this).attach(this)
                    .commit();
        }
    }
}
