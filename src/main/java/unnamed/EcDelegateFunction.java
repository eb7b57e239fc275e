/*
 * Kotlin no-argument function that forwards ec to a static Ec method chosen by mode: 0 calls Ec.b,
 * and any other value calls Ec.a.
 */
package unnamed;

import com.inmobi.media.Ec;

import kotlin.jvm.functions.Function0;

public final class EcDelegateFunction implements Function0 {

    public final int mode;
    public final Ec ec;

    public EcDelegateFunction(Ec ec, int mode) {
        this.mode = mode;
        this.ec = ec;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.mode == 0) {
            return Ec.b(this.ec);
        }
        return Ec.a(this.ec);
    }
}
