/*
 * Shows a paged list of documents in a RecyclerView in which the last row can be a progress row
 * while the next page loads. Pages arrive through add and addAll. addLoadingFooter appends an
 * empty DocumentListRecordItem as the progress row, and removeLoadingFooter takes it off the end.
 * getItemViewType uses the isLoadingAdded flag to draw that last entry as the progress row.
 * Document rows show a type icon, title, type and formatted date, and a tap passes the document's
 * file name to the DocumentItemClickListener given to the constructor.
 */
package com.renmerix.sbsmschool.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.interfaces.DocumentItemClickListener;
import com.renmerix.sbsmschool.model.documentlist.DocumentListRecordItem;
import com.renmerix.sbsmschool.utils.Singleton;

import java.util.ArrayList;
import java.util.List;

public class DocumentListPaginationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view types that getItemViewType returns. onCreateViewHolder and onBindViewHolder
     * both branch on them.
     */
    private static final int LOADING = 1;
    private static final int ITEM = 0;
    private Context context;
    private List<DocumentListRecordItem> documentListResult;
    FragmentManager fragmentManager;
    /**
     * True while the last entry of documentListResult is the empty placeholder that stands for the
     * progress row.
     */
    private boolean isLoadingAdded = false;

    public DocumentListPaginationAdapter(Context context, FragmentManager fragmentManager, DocumentItemClickListener documentItemClickListener) {
        this.context = context;
        this.documentListResult = new ArrayList<DocumentListRecordItem>();
        this.fragmentManager = fragmentManager;
        this.documentItemClickListener = documentItemClickListener;
    }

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
        // getItemViewType returns only ITEM or LOADING, so one of the two cases always assigns a
        // holder.
        return viewHolder;
    }

    @NonNull
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View view = inflater.inflate(R.layout.document_item, parent, false);
        viewHolder = new NoticeListVH(view);
        return viewHolder;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The entry is read for both view types; for the progress row it is the empty placeholder
        // and nothing from it is used.
        final DocumentListRecordItem result = documentListResult.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                final NoticeListVH viewHolder = (NoticeListVH) holder;

                String document = result.getDocument();
                // The extension is the text after the last dot, so "notes.v2.PDF" gives "PDF",
                // matched case-insensitively. With no dot, lastIndexOf is -1 and the whole name is
                // used. Other extensions clear the icon.
                final String documentType = document.substring(document.lastIndexOf(".") + 1);
                if (documentType.equalsIgnoreCase("pdf")) {
                    viewHolder.imageIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.pdf_icon));
                } else if (documentType.equalsIgnoreCase("ppt")) {
                    viewHolder.imageIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ppt_icon));
                } else if (documentType.equalsIgnoreCase("doc")) {
                    viewHolder.imageIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.doc_icon));
                } else {
                    viewHolder.imageIcon.setImageDrawable(null);
                }

                // The shown date is whatever the shared Singleton helper makes of the raw
                // date-time string.
                String date = Singleton.getInstance().parseDateToddMMyyyy(context, result.getDateTime());
                viewHolder.documentCreatedOn.setText(date);
                viewHolder.documentTitle.setText(result.getTitle());
                viewHolder.documentType.setText(result.getType());

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener receives the document string with surrounding spaces
                        // trimmed, read at the moment the row is tapped.
                        documentItemClickListener.onDocumentItemClick(result.getDocument().trim());
                    }
                });
                break;
            case LOADING:
                break;
        }

    }

    @Override
    public int getItemCount() {
        return documentListResult == null ? 0 : documentListResult.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 entries and the flag set, position 4 is drawn as LOADING and positions 0
        // to 3 as ITEM. With the flag clear, all five are items.
        return (position == documentListResult.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /*
   Helpers -Pagination
   _________________________________________________________________________________________________
    */
    public void add(DocumentListRecordItem documentListRecordItem) {
        documentListResult.add(documentListRecordItem);
        // The insertion is announced at the new last index, so the RecyclerView animates just that
        // one row.
        notifyItemInserted(documentListResult.size() - 1);
    }

    public void addAll(List<DocumentListRecordItem> documentListRecordItems) {
        // Adding one item at a time sends one insertion notice per item; an empty list adds
        // nothing.
        for (DocumentListRecordItem result : documentListRecordItems) {
            add(result);
        }
    }

    public void remove(DocumentListRecordItem documentListRecordItem) {
        // indexOf relies on the item's equals, so the first matching entry is removed, and an item
        // not in the list is ignored.
        int position = documentListResult.indexOf(documentListRecordItem);
        if (position > -1) {
            documentListResult.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // The flag is reset first. Entries are then removed from the front until none are left,
        // each removal notified, and this drops the placeholder as well.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    public void addLoadingFooter() {
        // The flag is set before add, so by the time the RecyclerView asks for the new last row's
        // type, that row is already LOADING.
        isLoadingAdded = true;
        add(new DocumentListRecordItem());
    }

    public void removeLoadingFooter() {
        // The last entry is taken to be the placeholder that addLoadingFooter added, and it is
        // removed from the end.
        isLoadingAdded = false;

        int position = documentListResult.size() - 1;
        DocumentListRecordItem item = getItem(position);

        if (item != null) {
            documentListResult.remove(position);
            notifyItemRemoved(position);
        }
    }

    public DocumentListRecordItem getItem(int position) {
        return documentListResult.get(position);
    }

    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    protected class NoticeListVH extends RecyclerView.ViewHolder {
        @BindView(R.id.documentTitle)
        TextView documentTitle;
        @BindView(R.id.documentType)
        TextView documentType;
        @BindView(R.id.documentCreatedOn)
        TextView documentCreatedOn;
        @BindView(R.id.imageIcon)
        ImageView imageIcon;

        public NoticeListVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    DocumentItemClickListener documentItemClickListener;
}
