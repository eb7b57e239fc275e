/*
 * Holds the views of a login screen layout as public final fields, so code can reach them without
 * lookups. The constructor stores each view as passed and hands the root view, the value 0 and the
 * binding component to BindingBase.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.mursaat.extendedtextview.AnimatedGradientTextView;

public abstract class AbstractLoginBinding extends BindingBase {
    public static final int NO_ID = 0;
    public final ImageView logoImage;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final TextView textView;
    public final LinearLayout thirdLayout;
    public final AnimatedGradientTextView gradientTextView;
    public final EditText firstInput;
    public final EditText secondInput;
    public final NestedScrollView scrollView;

    /**
     * Views are matched to fields only by parameter position. The three LinearLayout arguments
     * become firstLayout, secondLayout and thirdLayout in that order, and the two EditText
     * arguments become firstInput then secondInput, so swapped arguments silently swap fields.
     */
    public AbstractLoginBinding(BindingComponent bindingComponent, View view, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, LinearLayout linearLayout3, AnimatedGradientTextView animatedGradientTextView, EditText editText, EditText editText2, NestedScrollView nestedScrollView) {
        super(view, 0, bindingComponent);
        this.logoImage = imageView;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.textView = textView;
        this.thirdLayout = linearLayout3;
        this.gradientTextView = animatedGradientTextView;
        this.firstInput = editText;
        this.secondInput = editText2;
        this.scrollView = nestedScrollView;
    }
}
