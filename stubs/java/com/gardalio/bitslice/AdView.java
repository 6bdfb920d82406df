// Stand-in for the ad library's banner view, renamed into the app's package: no ad is ever
// served; it shows a grey box labelled "Ad" and its size, where the banner would be.
package com.gardalio.bitslice;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    private AdSize size;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.DKGRAY);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }

    public void setAdUnitId(String unitId) {
    }

    public void setAdSize(AdSize size) {
        this.size = size;
        setText("Ad " + size);
        requestLayout();
    }

    /** There is no ad service, so the box stays as it is. */
    public void loadAd(AdRequest request) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }

    /** Takes the size in dp; a full-width size takes all the width the parent offers. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (size != null) {
            float density = getResources().getDisplayMetrics().density;
            int width = size.width < 0 ? MeasureSpec.getSize(widthSpec) : (int) (size.width * density);
            widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightSpec = MeasureSpec.makeMeasureSpec((int) (size.height * density), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
