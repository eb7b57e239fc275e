// Stand-in for TouchImageView (com.ortiz.touchview), which is not served: a plain ImageView
// (no pinch zoom or pan), with the obfuscated members its touch and scale listeners
// (TouchImageViewTouchListener, ZoomGestureListener) read and call: the matrix b, the state j and
// its setter e, the detectors H and I, the fling t, the zoom bounds l and o, the view size z and A,
// the user's touch listener K; the zoom step o and the matrix fix h only keep the zoom value.
package com.ortiz.touchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class TouchImageView extends ImageView {
    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final android.graphics.Matrix b = new android.graphics.Matrix();
    public boolean d = false;
    public boolean e = false;
    public unnamed.TouchState j = unnamed.TouchState.NONE;
    public float l = 1f;
    public float o = 3f;
    public float z;
    public float A;
    public float currentZoom = 1f;
    public unnamed.FlingTask t;
    public View.OnTouchListener K;
    public final android.view.ScaleGestureDetector H =
            new android.view.ScaleGestureDetector(getContext(), new android.view.ScaleGestureDetector.SimpleOnScaleGestureListener());
    public final android.view.GestureDetector I =
            new android.view.GestureDetector(getContext(), new android.view.GestureDetector.SimpleOnGestureListener());

    public float getCurrentZoom() {
        return currentZoom;
    }

    public static void e(TouchImageView view, unnamed.TouchState state) {
        view.j = state;
    }

    public static float d(TouchImageView view) {
        return view.z;
    }

    public static float c(TouchImageView view) {
        return view.A;
    }

    public void o(double deltaScale, float focusX, float focusY, boolean stretch) {
        currentZoom = (float) (currentZoom * deltaScale);
    }

    public void h() {}
}
