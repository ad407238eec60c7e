// Stand-in for the GroMore mediation SDK (not served): where a video ad would play.
package com.bytedance.msdk.api.format;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TTMediaView extends FrameLayout {
    public TTMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
