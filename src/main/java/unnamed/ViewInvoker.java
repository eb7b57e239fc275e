/*
 * Kotlin Function1 that passes a stored View and an incoming argument to one of two static Gn
 * methods, chosen by a fixed variant number.
 */
package unnamed;

import android.view.View;

import com.inmobi.media.Gn;

import kotlin.jvm.functions.Function1;

public final class ViewInvoker implements Function1 {

    public final int variant;
    public final View view;

    public ViewInvoker(int variant, View view) {
        this.variant = variant;
        this.view = view;
    }

    @Override
    public final Object invoke(Object input) {
        // Variant 0 calls Gn.b and any other value calls Gn.a. An input that is not a ki throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return Gn.b(this.view, (com.inmobi.media.ki) input);
            default:
                return Gn.a(this.view, (com.inmobi.media.ki) input);
        }
    }
}
