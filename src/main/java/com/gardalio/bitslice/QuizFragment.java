/*
 * Shows one quiz question: its title, the options the user picked, the correct options, and a
 * decoded image or animation. The Question and AnswerData given to newInstance become a
 * QuizPresenter, and AnswerItemState records which result is on screen. setRetainInstance keeps
 * the presenter, the two decode bitmaps and the renderer across configuration changes, while
 * onViewCreated looks the views up again each time. onDestroy frees the bitmaps.
 */
package com.gardalio.bitslice;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardalio.bitslice.QuizContract.Presenter;
import com.gardalio.bitslice.QuizContract.ViewContract;

public final class QuizFragment extends BaseMvpFragment<ViewContract, Presenter, AnswerItemState>
    implements ViewContract {

  private ImageView questionImage;
  private TextView[] resultViews;
  private TextView[] optionViews;

  private DelayedImageSwitcher renderer;

  private Pair<Bitmap, Bitmap> bitmaps;

  public static QuizFragment newInstance(Question question, AnswerData answer) {
    Bundle b = new Bundle();
    b.putParcelable("QUESTION", question);
    b.putParcelable("ANSWER", answer);
    QuizFragment fragment = new QuizFragment();
    fragment.setArguments(b);
    return fragment;
  }

  /**
   * bind fills in the title and option marks at once; load then decodes the image in the
   * background.
   */
  @Override
  public void loadContent() {
    getPresenter().bind();
    getPresenter().load();
  }

  @Override
  public Presenter createPresenter() {
    Question question = getArguments().getParcelable("QUESTION");
    AnswerData answer = getArguments().getParcelable("ANSWER");
    return new QuizPresenter(question, answer);
  }

  @Override
  public AnswerItemState createState() {
    return new AnswerItemState();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(R.layout.fragment_quiz, container, false);
  }

  @Override
  public void showImage(Bitmap image) {
    // Recorded so that AnswerItemState can show the still image again after a restore.
    state.state = AnswerItemState.IMAGE;
    questionImage.setImageBitmap(image);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Because the instance is retained, onCreate and onDestroy are skipped across configuration
    // changes, so the buffers below are allocated once per instance.
    setRetainInstance(true);
    setHasOptionsMenu(true);
    // Two 640x480 ARGB_8888 buffers of 1,228,800 bytes each (640*480*4). The presenter decodes
    // into them, and onDestroy() recycles them.
    bitmaps = new Pair<>(
        Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888),
        Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
    );
    renderer = new DelayedImageSwitcher();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    questionImage = view.findViewById(R.id.fragment_quiz_image);

    resultViews = new TextView[4];
    resultViews[0] = view.findViewById(R.id.fragment_quiz_result_1);
    resultViews[1] = view.findViewById(R.id.fragment_quiz_result_2);
    resultViews[2] = view.findViewById(R.id.fragment_quiz_result_3);
    resultViews[3] = view.findViewById(R.id.fragment_quiz_result_4);

    optionViews = new TextView[4];
    optionViews[0] = view.findViewById(R.id.fragment_quiz_check_side_1);
    optionViews[1] = view.findViewById(R.id.fragment_quiz_check_side_2);
    optionViews[2] = view.findViewById(R.id.fragment_quiz_check_side_3);
    optionViews[3] = view.findViewById(R.id.fragment_quiz_check_side_4);
  }

  @Override
  public void showSelected(AnswerData data) {
    // Assumes data.answers has at least optionViews.length (4) entries. Views are only switched on
    // here, never back off.
    for (int i = 0; i < optionViews.length; i++) {
      if (data.answers[i]) {
        optionViews[i].setActivated(true);
      }
    }
  }

  @Override
  public void showQuestionTitle(Question question) {
    // For question.id 7, the title becomes "Question 7".
    getActivity().setTitle("Question " + question.id);
  }

  @Override
  public Pair<Bitmap, Bitmap> getBitmaps() {
    return bitmaps;
  }

  @Override
  public void showCorrect(AnswerData answer) {
    // Same rule as showSelected, applied to resultViews for the options in the question's own
    // AnswerData.
    for (int i = 0; i < resultViews.length; i++) {
      if (answer.answers[i]) {
        resultViews[i].setActivated(true);
      }
    }
  }

  @Override
  public DelayedImageSwitcher getRenderer() {
    return renderer;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Lets the presenter turn the renderer's loading flag on for animated questions.
    getPresenter().resume();
  }

  @Override
  public void animateResult() {
    // Recorded before scheduling, so a restored state replays the animation.
    state.state = AnswerItemState.ANIMATION;
    renderer.scheduleSwap(questionImage, bitmaps);
  }

  @Override
  public void onPause() {
    getPresenter().pause();
    super.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // super.onDestroy() has already destroyed the presenter. After recycle these buffers must not
    // be drawn or decoded into.
    bitmaps.first.recycle();
    bitmaps.second.recycle();
    // Only a request; the runtime may or may not collect right away.
    Runtime.getRuntime().gc();
  }
}
