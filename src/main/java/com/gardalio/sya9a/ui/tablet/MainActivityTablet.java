/*
 * Empty subclass of MainActivity, so it inherits all of its behaviour unchanged.
 */
package com.gardalio.sya9a.ui.tablet;

import com.gardalio.sya9a.ui.MainActivity;

public class MainActivityTablet extends MainActivity {
}
