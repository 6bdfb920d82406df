package com.gardalio.sya9a.ui.tablet;

import com.gardalio.sya9a.ui.ScoreActivity;

/**
 * スコア表示クラス．
 */
public class ScoreActivityTablet extends ScoreActivity {
}
