/*
 * An ImageView subclass that adds only a WheelState field, initially null, and passes both
 * inflation-style constructors straight to ImageView.
 */
package com.android.misoundrecorder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class WheelImageView extends ImageView {

	WheelState wheelState = null;
    public WheelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
