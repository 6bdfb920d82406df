/*
 * Listener takes an answered Question with its AnswerData, and separately a loaded Quiz.
 */
package com.gardalio.bitslice;

public interface QuizCallbacks {

  interface Listener {
    void onAnswered(Question question, AnswerData quiz);

    void onLoaded(Quiz item);
  }
}
