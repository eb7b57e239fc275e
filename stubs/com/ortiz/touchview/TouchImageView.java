// Stand-in for TouchImageView (com.ortiz.touchview), which is not served: a plain ImageView with
// the library's constructors, without its pinch zoom. The app only finds it in a layout and sets
// its bitmap.
package com.ortiz.touchview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {
    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
