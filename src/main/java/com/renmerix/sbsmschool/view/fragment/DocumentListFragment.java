/*
 * Shows the school's documents from the web API in a RecyclerView, fetching one page per request
 * and appending it as the user scrolls. onCreateView resets the paging state, sets up the adapter
 * and PaginationScrollListener, and calls loadFirstPage when online; that reply sets TOTAL_PAGES,
 * and every later page comes from loadNextPage, which the listener runs a second after a scroll
 * asks for more. currentPage, isLoading and isLastPage are shared by the listener and both
 * callbacks: the page is advanced before a request and put back when it fails. Offline, the retry
 * layout is shown, and retry rebuilds the view to start again.
 */
package com.renmerix.sbsmschool.view.fragment;

import android.content.Intent;
import android.net.Uri;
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
import com.renmerix.sbsmschool.interfaces.DocumentItemClickListener;
import com.renmerix.sbsmschool.interfaces.OnBackPressedListener;
import com.renmerix.sbsmschool.model.documentlist.DocumentListRecordItem;
import com.renmerix.sbsmschool.model.documentlist.DocumentListResponse;
import com.renmerix.sbsmschool.receiver.InternetConnectionReceiver;
import com.renmerix.sbsmschool.utils.PaginationScrollListener;
import com.renmerix.sbsmschool.utils.Singleton;
import com.renmerix.sbsmschool.view.activity.MainActivity;
import com.renmerix.sbsmschool.view.adapter.DocumentListPaginationAdapter;
import com.renmerix.sbsmschool.view.base.BaseFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the school documents page by page, like EventListFragment; a tapped document opens in a
 * viewer app.
 */
public class DocumentListFragment extends BaseFragment implements OnBackPressedListener, DocumentItemClickListener {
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
    /**
     * Set in onCreateView and released in onDestroyView; each rebuilt view gets a fresh binding.
     */
    Unbinder unbinder;
    private static final String TAG = "DocumentListFragment";
    LinearLayoutManager linearLayoutManager;
    DocumentListPaginationAdapter adapter;
    /**
     * Upper page bound read by the scroll listener; it is 5 only until the first reply replaces it
     * using the document total.
     */
    private int TOTAL_PAGES = 5;
    /**
     * The page that the next or current request asks for; callDocumentListApi reads it when the
     * call is built.
     */
    private int currentPage = PAGE_START;
    @BindView(R.id.recyclerViewNoticeList)
    RecyclerView rv;
    private WebApiClientEndPoints1 webApiClientEndPoints1;
    /**
     * True from the moment a scroll asks for a page until its reply arrives, so the listener does
     * not ask again in the meantime.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;

    private static final int PAGE_START = 1;
    /**
     * The activity's content root, used as the parent for the no-internet snack alerts.
     */
    ViewGroup viewGroup;
    private FragmentManager fragmentManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notice_list_layout, container, false);
        this.viewGroup = getActivity().findViewById(android.R.id.content);
        unbinder = ButterKnife.bind(DocumentListFragment.this, view);
        fragmentManager = getActivity().getSupportFragmentManager();
        // MainActivity.getInstance() must return the running activity, since its toolbar is used
        // directly.
        MainActivity.getInstance().toolbar.setVisibility(View.VISIBLE);
        // Passing this as the DocumentItemClickListener routes document taps back to
        // onDocumentItemClick.
        adapter = new DocumentListPaginationAdapter(getActivity(), fragmentManager, this);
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
                // Both steps happen before the delay: isLoading blocks further triggers during
                // that second, and the new page number is what callDocumentListApi will send.
                isLoading = true;
                currentPage = currentPage + 1;
                // The request starts one second after the trigger, on a Handler of the main
                // thread, where the scroll callback runs.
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
        // Must be set before loadFirstPage, since callDocumentListApi builds its call from this
        // endpoint object.
        webApiClientEndPoints1 = WebApiClient1.getClient().create(WebApiClientEndPoints1.class);
        if (InternetConnectionReceiver.isConnected()) {
            loadFirstPage();
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
            // Offline at start: the data area is hidden and the no-connection layout, which holds
            // the retry button, is shown.
            dataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }

        return view;
    }

    private void loadFirstPage() {
        Log.d(TAG, "loadFirstPage: ");
        // Only the first page shows a progress dialog; both callbacks hide it before the getView
        // check, so it closes even if the screen was left.
        Singleton.getInstance().showProgressDialog(getActivity(), "Loading Document List");
        callDocumentListApi().enqueue(new Callback<DocumentListResponse>() {
            @Override
            public void onResponse(Call<DocumentListResponse> call, Response<DocumentListResponse> response) {
                Singleton.getInstance().hideProgressDialog();
                // The screen was left before the reply: its views are unbound.
                if (getView() == null) return;
                // With a null body, which Retrofit gives for an unsuccessful HTTP response,
                // nothing on screen changes.
                if (response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        List<DocumentListRecordItem> results = fetchResults(response);
                        // Ten documents a page: a total of 25 gives 24/10 = 2, so 3 pages; 11
                        // gives 1, so 2 pages; any total from 0 to 10 gives 0.
                        int total = (response.body().getTotalDocuments() - 1) / 10;

                        if (total == 0) {
                            TOTAL_PAGES = total;
                        } else {
                            TOTAL_PAGES = total + 1;
                        }
                        adapter.addAll(results);
                        // currentPage is 1 here, so a footer is added when TOTAL_PAGES is at least
                        // 1; a total of 0 marks the first page as the last.
                        if (currentPage <= TOTAL_PAGES) adapter.addLoadingFooter();
                        else isLastPage = true;
                    } else {
                        rv.setVisibility(View.GONE);
                        noDataText.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<DocumentListResponse> call, Throwable t) {
                Singleton.getInstance().hideProgressDialog();
                if (getView() == null) return;
                // Every failure shows the same fixed message rather than the throwable's text.
                Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private List<DocumentListRecordItem> fetchResults(Response<DocumentListResponse> response) {

        // Both callers check that body() is not null before calling this.
        return response.body().getMessage();
    }

    private void loadNextPage() {
        Log.d(TAG, "loadNextPage: " + currentPage);

        callDocumentListApi().enqueue(new Callback<DocumentListResponse>() {
            @Override
            public void onResponse(Call<DocumentListResponse> call, Response<DocumentListResponse> response) {
                // The footer comes off first and is put back on every path except when this page
                // was the last.
                adapter.removeLoadingFooter();
                if (response.body() != null && response.body().getStatus() == 1) {
                    isLoading = false;

                    List<DocumentListRecordItem> results = fetchResults(response);
                    adapter.addAll(results);
                    // Only an exact match ends paging: with TOTAL_PAGES 3, page 2 gets a footer
                    // again and page 3 sets isLastPage.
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
            public void onFailure(Call<DocumentListResponse> call, Throwable t) {
                t.printStackTrace();
                adapter.removeLoadingFooter();
                // As for a status other than 1, the footer and the page are put back.
                adapter.addLoadingFooter();
                isLoading = false;
                currentPage = currentPage - 1;
                // The paging state above is restored first, so it is put right even when the view
                // is gone; only the toast needs the view.
                if (getView() == null) return;
                Toast.makeText(getActivity(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Call<DocumentListResponse> callDocumentListApi() {
        // The value Singleton returns for "phone" is sent with the action name, the school id and
        // the page number as a string.
        String phone = Singleton.getInstance().getValue(getActivity(), "phone");

        return webApiClientEndPoints1.getDocumentList("get_documents", Constants.SCHOOLID, phone, String.valueOf(currentPage));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, which is why the first-page callbacks return
        // early when getView() is null.
        unbinder.unbind();
    }


    @Override
    public void onBackPressed() {
        if (getActivity() != null) {
            // Back pops the top entry of the activity's fragment back stack.
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDocumentItemClick(String url) {
        // The document's url is appended to Constants.BASE_URL_IMG and handed to whichever app
        // handles ACTION_VIEW for it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.BASE_URL_IMG + url)));
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        if (getActivity() != null) {
            // Detaching and reattaching destroys and recreates the view, so onDestroyView unbinds
            // and onCreateView runs again, retrying the first page if now online.
            getActivity().getSupportFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }
    }
}
