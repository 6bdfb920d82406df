/*
 * Lists quizzes the same way the infraction list lists infractions. createPresenter builds a
 * QuizListPresenter over a QuizRepository. loadContent sets state 1, shows the spinner and calls
 * loadQuizzes. The presenter's reply reaches showQuizzes, which stores state 2 with a copy and
 * feeds the adapter. The adapter exists from onCreate, and the RecyclerView gets its layout
 * manager, divider and adapter only at pre-draw.
 */
package com.gardalio.bitslice;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the quizzes; a tap hands the chosen quiz to the host's QuizListListener.
 */
public final class QuizListFragment extends BaseMvpFragment
        implements QuizListContract.QuizListViewContract {
    /**
     * Taken from the host in onAttach and called when a row is tapped.
     */
    private QuizListContract.QuizListListener listener;
    private View progressView;
    private RecyclerView recyclerView;
    private QuizAdapter adapter;

    public static QuizListFragment newInstance() {
        return new QuizListFragment();
    }

    /**
     * Hooks the list to its view once the view is about to draw.
     */
    static void handleView(QuizListFragment owner, View view) {
        owner.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        owner.recyclerView.addItemDecoration(new DividerDecoration(Dimens.dpToPx(10)));
        owner.recyclerView.setAdapter(owner.adapter);
    }

    @Override
    public final MvpPresenter createPresenter() {
        return new QuizListPresenter(new QuizRepository(getContext()));
    }

    @Override
    public final ViewState createState() {
        return new QuizListState();
    }

    @Override
    public final void loadContent() {
        ((QuizListState) state).state = 1;
        // The spinner is hidden again only by showQuizzes.
        progressView.setVisibility(View.VISIBLE);
        ((QuizListContract.QuizListPresenterContract) presenter).loadQuizzes();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement QuizListListener, or this cast throws
        // ClassCastException.
        listener = (QuizListContract.QuizListListener) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter starts with an empty list so that it can be attached before any quizzes
        // arrive.
        adapter = new QuizAdapter(new ArrayList<Quiz>(0));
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
        // RecyclerView setup waits for pre-draw through the runnable from
        // QuizViewPostRunnable.create.
        UiUtils.runWhenPreDraw(view, QuizViewPostRunnable.create(this, view));
    }

    @Override
    public final void showQuizzes(List<Quiz> quizzes) {
        QuizListState state = (QuizListState) this.state;
        state.state = 2;
        // The state keeps a separate copy. The adapter below shares the caller's list instead.
        state.quizzes = new ArrayList<>(quizzes);

        progressView.setVisibility(View.GONE);
        adapter.quizzes = quizzes;
        // The whole list is rebound, so every visible title is redrawn.
        adapter.notifyDataSetChanged();
    }

    final class QuizViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;

        QuizViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.card_quiz_title);
        }
    }

    final class QuizAdapter extends RecyclerView.Adapter<QuizViewHolder> {
        List<Quiz> quizzes;

        QuizAdapter(List<Quiz> quizzes) {
            this.quizzes = quizzes;
        }

        @Override
        public final int getItemCount() {
            // Reflects the list last set by showQuizzes.
            return quizzes.size();
        }

        @Override
        public final QuizViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // attachToRoot is false, since RecyclerView adds the row itself.
            return new QuizViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.card_quiz, viewGroup, false));
        }

        @Override
        public final void onBindViewHolder(QuizViewHolder holder, int i) {
            Quiz quiz = quizzes.get(i);
            // Quiz 0 is the random quiz.
            holder.titleView.setText(quiz.id == 0 ? "Quiz aléatoire" : "Quiz " + quiz.id);
            // The lambda captures this row's quiz, so a recycled holder reports the item it now
            // shows.
            holder.itemView.setOnClickListener(v -> listener.onQuizSelected(quiz));
        }
    }
}
