/*
 * Empty subclass of QuizActivity, so it inherits all of its behaviour unchanged.
 */
package com.gardalio.sya9a.ui.tablet;

import com.gardalio.sya9a.ui.QuizActivity;

public class QuizActivityTablet extends QuizActivity {
}
