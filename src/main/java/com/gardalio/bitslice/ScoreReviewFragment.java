/*
 * Shows the finished quiz from its arguments as a list and sends taps back to the host activity,
 * which must implement QuizCallbacks.Listener. newInstance stores the quiz, onAttach takes the
 * host as listener, and onViewCreated reads the quiz back, then sets up the list and the retry
 * control. A pre-draw callback later calls initAdView, and onDestroy releases the AdView it made.
 * The adapter reads the quiz field, so it works only after onViewCreated has set it.
 */
package com.gardalio.bitslice;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The review of a finished quiz: one entry a question, marked right or wrong. A tap hands the
 * question and its answer to the host, and the retry control hands it the quiz.
 */
public final class ScoreReviewFragment extends BaseFragment {
    private QuizCallbacks.Listener listener;
    private Quiz quiz;
    AdView adView;

    /**
     * The quiz goes into the arguments under "QUIZ", which onViewCreated reads back.
     */
    public static ScoreReviewFragment newInstance(Quiz quiz) {
        Bundle args = new Bundle();
        args.putParcelable("QUIZ", quiz);
        ScoreReviewFragment fragment = new ScoreReviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement the listener; both the
        // retry control and each row call it.
        listener = (QuizCallbacks.Listener) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_score_review, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter set a few lines below reads this field for its count and its rows, so it
        // must be assigned first.
        quiz = getArguments().getParcelable("QUIZ");

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.score_review_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Ten dp of spacing between entries, turned into pixels for the screen's density.
        recyclerView.addItemDecoration(new DividerDecoration(Dimens.dpToPx(10)));
        recyclerView.setAdapter(new ReviewAdapter());

        view.findViewById(R.id.score_review_retry).setOnClickListener(v -> listener.onLoaded(quiz));
        // The banner is not built here; initAdView runs from this pre-draw callback.
        UiUtils.runWhenPreDraw(view, ViewActionRunnable.create(this, view));
    }

    /**
     * Puts a banner into the review once the view is about to draw.
     */
    final void initAdView(View view) {
        adView = new AdView(getContext());
        adView.setAdUnitId(getString(R.string.banner_raya_banner_pulling));
        adView.setAdSize(AdSize.BANNER);
        ((FrameLayout) view.findViewById(R.id.score_review_banner)).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public final void onDestroy() {
        // adView stays null if the view never reached its pre-draw pass, so the check keeps
        // destroy from being called on null.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    final class ReviewViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView markView;

        ReviewViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.card_review_title);
            markView = (TextView) itemView.findViewById(R.id.card_review_mark);
        }
    }

    final class ReviewAdapter extends RecyclerView.Adapter<ReviewViewHolder> {
        @Override
        public final int getItemCount() {
            // One row per question; position i indexes both the question and the answer given to
            // it.
            return quiz.getQuestionCount();
        }

        @Override
        public final ReviewViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ReviewViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.card_review, viewGroup, false));
        }

        @Override
        public final void onBindViewHolder(ReviewViewHolder holder, int i) {
            Question question = quiz.getQuestion(i);
            AnswerData answer = quiz.getAnswer(i);
            // Right only when the given answer equals the question's, as Quiz.countCorrect counts.
            boolean right = question.answer.equals(answer);
            // The title uses the question's own id, not the list position.
            holder.titleView.setText("Question " + question.id);
            holder.markView.setText(right ? "Juste" : "Faux");
            // Set on every bind, true or false, so a recycled holder never keeps the previous
            // row's state.
            holder.markView.setActivated(right);
            // The lambda captures this row's question and answer, and each rebind replaces the
            // listener on a recycled holder.
            holder.itemView.setOnClickListener(v -> listener.onAnswered(question, answer));
        }
    }
}
