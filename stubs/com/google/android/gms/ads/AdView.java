// Stand-in for the ad service's banner view, which is not served here and is not rebuilt: a plain
// view that the layouts inflate by this class name; loadAd shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The body is empty here, while the real AdView requests a banner ad and shows it.
     */
    public void loadAd(AdRequest request) {
    }
}
