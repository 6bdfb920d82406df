/*
 * Shows one infraction's title, subtitle and list of details. The infraction travels in the
 * fragment arguments, and createPresenter hands it to a presenter backed by a database repository.
 * loadContent marks the screen as loading, shows the progress view and asks the presenter for the
 * header and then the details. The presenter answers through setTitle, setSubtitle and
 * showDetails. showDetails records the loaded list in the InfractionDetailState, so the screen can
 * be rebuilt from saved state without a new query.
 */
package com.gardalio.bitslice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class InfractionDetailFragment extends BaseMvpFragment implements InfractionDetailContract.ViewContract {
    private View progressView;
    private TextView subtitleView;
    private RecyclerView recyclerView;

    private DetailAdapter adapter;

    /**
     * createPresenter reads the "INFRACTION" argument set here, so the fragment must be built
     * through this factory; otherwise getArguments() returns null.
     */
    public static InfractionDetailFragment newInstance(Infraction infraction) {
        Bundle args = new Bundle();
        args.putParcelable("INFRACTION", infraction);
        InfractionDetailFragment fragment = new InfractionDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final MvpPresenter createPresenter() {
        Infraction infraction = getArguments().getParcelable("INFRACTION");
        // The presenter is created with the infraction from the arguments and a repository bound
        // to getContext().
        return new InfractionDetailPresenter(infraction, new InfractionRepository(getContext()));
    }

    @Override
    public final ViewState createState() {
        return new InfractionDetailState();
    }

    @Override
    public final void loadContent() {
        ((InfractionDetailState) state).state = 1;
        progressView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        ((InfractionDetailContract.Presenter) presenter).showHeader();
        ((InfractionDetailContract.Presenter) presenter).loadDetails();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.fragment_details_metrics, viewGroup, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The adapter starts with an empty list in onCreate, so it exists before onViewCreated
        // attaches it and before any result arrives.
        adapter = new DetailAdapter(new ArrayList<InfractionDetail>(0));
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_metrics, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressView = view.findViewById(R.id.infraction_details_progress2);
        subtitleView = (TextView) view.findViewById(R.id.infraction_details_metrics_subtitle);
        recyclerView = (RecyclerView) view.findViewById(R.id.infraction_details_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerDecoration(Dimens.dpToPx(10)));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void setTitle(String title) {
        getActivity().setTitle(title);
    }

    @Override
    public final void showDetails(List<InfractionDetail> details) {
        InfractionDetailState state = (InfractionDetailState) this.state;
        // The state keeps its own ArrayList copy because saveState stores it with
        // putParcelableArrayList, which needs an ArrayList. The adapter keeps the list it was
        // given.
        ArrayList<InfractionDetail> list = new ArrayList<>(details);
        // State 2 means loaded, and on restore bindPresenter shows the header and this saved list
        // instead of querying again.
        state.state = 2;
        state.details = list;

        progressView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        adapter.details = details;
        // notifyDataSetChanged redraws every row, since the whole list was replaced.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The add item only shows a toast and consumes the event; any other item goes to the
            // superclass.
            case R.id.menu_metrics_add:
                Toaster.show(getContext(), "Wejed l'permis m3a 'Sya9a Maroc'");
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void setSubtitle(String subtitle) {
        // A null subtitle hides the view entirely instead of showing empty text.
        if (subtitle != null) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(subtitle);

        } else {
            subtitleView.setVisibility(View.GONE);
        }
    }

    public final class DetailViewHolder extends RecyclerView.ViewHolder {
        public TextView pointsView;
        public TextView infoView;

        public DetailViewHolder(View itemView) {
            super(itemView);
            pointsView = (TextView) itemView.findViewById(R.id.infraction_detail_points);
            infoView = (TextView) itemView.findViewById(R.id.infraction_detail_info);
        }
    }

    /**
     * Binds InfractionDetail items to rows inflated from card_detail_metrics. The fragment swaps
     * its details list and notifies it from showDetails.
     */
    public final class DetailAdapter extends RecyclerView.Adapter<DetailViewHolder> {
        List<InfractionDetail> details;

        public DetailAdapter(List<InfractionDetail> details) {
            this.details = details;
        }

        @Override
        public final int getItemCount() {
            return details.size();
        }

        @Override
        public final DetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_detail_metrics, viewGroup, false);
            return new DetailViewHolder(itemView);
        }

        @Override
        public final void onBindViewHolder(DetailViewHolder viewHolder, int i) {
            InfractionDetail detail = details.get(i);
            // Points of -1 show as "-"; any other value gets a suffix, so 3 gives "3 pts".
            viewHolder.pointsView.setText(detail.points == -1 ? "-" : String.valueOf(detail.points) + " pts");
            viewHolder.infoView.setText(detail.info);
        }
    }
}
