package com.gardalio.bitslice;

public final class QuizContract2 {
    /**
     * Each call returns a cyj that emits rows when it runs.
     */
    public interface QuizSource {
        cyj<Question> loadRandomQuestions();
        cyj<Quiz> loadQuizzes();
        cyj<Question> loadQuestions(Quiz quiz);
    }
}
