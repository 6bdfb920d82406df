/*
 * Lists infractions in an MVP setup: createPresenter makes an InfractionListPresenter over an
 * InfractionRepository, and loadContent marks the state as loading, shows the spinner and asks the
 * presenter to load. The presenter answers through showInfractions, which hides the spinner and
 * refreshes the adapter. The adapter is made in onCreate and the views are found in onViewCreated.
 * The RecyclerView is wired only at pre-draw. The saved state records the phase, 1 while loading
 * and 2 once shown, together with a copy of the list.
 */
package com.gardalio.bitslice;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the infractions; a tap hands the chosen one to the host's InfractionListContract.Listener.
 */
public final class InfractionListFragment extends BaseMvpFragment
        implements InfractionListContract.ViewContract {
    /**
     * Set in onAttach from the host context. Row clicks report through it.
     */
    private InfractionListContract.Listener listener;
    private View progressView;
    private RecyclerView recyclerView;
    /**
     * Created in onCreate, before any view exists, and kept for the fragment's life, so the
     * pre-draw hook and showInfractions both find it.
     */
    private InfractionAdapter adapter;

    public static InfractionListFragment newInstance() {
        return new InfractionListFragment();
    }

    /**
     * Hooks the list to its view once the view is about to draw.
     */
    static void handleView(InfractionListFragment owner, View view) {
        owner.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Rows are separated by 10 dp, for example 20 px at density 2.0.
        owner.recyclerView.addItemDecoration(new DividerDecoration(Dimens.dpToPx(10)));
        owner.recyclerView.setAdapter(owner.adapter);
    }

    @Override
    public final MvpPresenter createPresenter() {
        return new InfractionListPresenter(new InfractionRepository(getContext()));
    }

    @Override
    public final ViewState createState() {
        return new InfractionListState();
    }

    @Override
    public final void loadContent() {
        ((InfractionListState) state).state = 1;
        // The spinner stays visible until showInfractions sets it to GONE.
        progressView.setVisibility(View.VISIBLE);
        ((InfractionListContract.Presenter) presenter).loadInfractions();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement InfractionListContract.Listener. Otherwise this cast
        // throws ClassCastException.
        listener = (InfractionListContract.Listener) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list starts empty, so getItemCount is 0 until showInfractions swaps in real data.
        adapter = new InfractionAdapter(new ArrayList<Infraction>(0));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressView = view.findViewById(R.id.list_progress);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_recycler_view);
        // The runnable from ViewPostRunnable.create waits for pre-draw before it runs, so the
        // RecyclerView has no layout manager or adapter before then.
        UiUtils.runWhenPreDraw(view, ViewPostRunnable.create(this, view));
    }

    @Override
    public final void showInfractions(List<Infraction> infractions) {
        InfractionListState state = (InfractionListState) this.state;
        state.state = 2;
        // The saved state keeps its own copy, so later changes to the caller's list do not alter
        // what was saved. The adapter, however, holds the caller's list itself.
        state.infractions = new ArrayList<>(infractions);

        progressView.setVisibility(View.GONE);
        adapter.infractions = infractions;
        // notifyDataSetChanged rebinds all visible rows, with no per-item diff.
        adapter.notifyDataSetChanged();
    }

    final class InfractionViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView infoView;

        InfractionViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.card_infraction_title);
            infoView = (TextView) itemView.findViewById(R.id.card_infraction_info);
        }
    }

    final class InfractionAdapter extends RecyclerView.Adapter<InfractionViewHolder> {
        List<Infraction> infractions;

        InfractionAdapter(List<Infraction> infractions) {
            this.infractions = infractions;
        }

        @Override
        public final int getItemCount() {
            // Counts whatever list showInfractions last assigned.
            return infractions.size();
        }

        @Override
        public final InfractionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself. The parent only
            // supplies layout params.
            return new InfractionViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.card_infraction, viewGroup, false));
        }

        @Override
        public final void onBindViewHolder(InfractionViewHolder holder, int i) {
            Infraction infraction = infractions.get(i);
            holder.titleView.setText(infraction.title);
            holder.infoView.setText(infraction.info);
            // Null or empty info hides the line with GONE, so it takes no space. Rows are
            // recycled, so visibility is set both ways on every bind.
            holder.infoView.setVisibility(TextUtils.isEmpty(infraction.info) ? View.GONE : View.VISIBLE);
            // Each bind sets a new click listener that captures this row's infraction, so a
            // recycled row never reports the item it showed before.
            holder.itemView.setOnClickListener(v -> listener.onInfractionSelected(infraction));
        }
    }
}
