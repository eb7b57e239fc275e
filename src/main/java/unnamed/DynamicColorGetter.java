/*
 * Adapts Material dynamic-color lookups to a java.util.function.Function. The index fixed at
 * construction chooses which MaterialDynamicColors accessor runs on each DynamicScheme passed to
 * apply. One instance therefore always yields the same kind of color for whatever scheme it is
 * given.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * The Function is used raw, so apply takes and returns Object and the caller must supply a
 * DynamicScheme.
 */
public final class DynamicColorGetter implements Function {

    /**
     * Selects the accessor. Values 0 through 28 each have their own case, and every other value,
     * including negatives, uses the default.
     */
    public final int index;

    public DynamicColorGetter(int index) {
        this.index = index;
    }

    /**
     * Dispatches on index alone, with no side effects. For example, index 3 calls N(scheme) and
     * index 28 calls x0(scheme), each once per call.
     */
    private Object getDynamicColor(DynamicScheme scheme) {
        Object color;

        switch (this.index) {

            case 0:
                color = MaterialDynamicColors.e0(scheme);
                break;

            case 1:
                color = MaterialDynamicColors.l0(scheme);
                break;

            case 2:
                color = MaterialDynamicColors.v0(scheme);
                break;

            case 3:
                color = MaterialDynamicColors.N(scheme);
                break;

            case 4:
                color = MaterialDynamicColors.y0(scheme);
                break;

            case 5:
                color = MaterialDynamicColors.r0(scheme);
                break;

            case 6:
                color = MaterialDynamicColors.b1(scheme);
                break;

            case 7:
                color = MaterialDynamicColors.K0(scheme);
                break;

            case 8:
                color = MaterialDynamicColors.D(scheme);
                break;

            case 9:
                color = MaterialDynamicColors.w1(scheme);
                break;

            case 10:
                color = MaterialDynamicColors.f2(scheme);
                break;

            case 11:
                color = MaterialDynamicColors.O1(scheme);
                break;

            case 12:
                color = MaterialDynamicColors.c1(scheme);
                break;

            case 13:
                color = MaterialDynamicColors.H0(scheme);
                break;

            case 14:
                color = MaterialDynamicColors.j(scheme);
                break;

            case 15:
                color = MaterialDynamicColors.r1(scheme);
                break;

            case 16:
                color = MaterialDynamicColors.c2(scheme);
                break;

            case 17:
                color = MaterialDynamicColors.u(scheme);
                break;

            case 18:
                color = MaterialDynamicColors.Z(scheme);
                break;

            case 19:
                color = MaterialDynamicColors.n0(scheme);
                break;

            case 20:
                color = MaterialDynamicColors.F1(scheme);
                break;

            case 21:
                color = MaterialDynamicColors.q1(scheme);
                break;

            case 22:
                color = MaterialDynamicColors.V1(scheme);
                break;

            case 23:
                color = MaterialDynamicColors.s(scheme);
                break;

            case 24:
                color = MaterialDynamicColors.A1(scheme);
                break;

            case 25:
                color = MaterialDynamicColors.b0(scheme);
                break;

            case 26:
                color = MaterialDynamicColors.d2(scheme);
                break;

            case 27:
                color = MaterialDynamicColors.d1(scheme);
                break;

            case 28:
                color = MaterialDynamicColors.x0(scheme);
                break;

            // Covers index 29 and above as well as any negative index, so no input ever leaves
            // color unassigned.
            default:
                color = MaterialDynamicColors.E1(scheme);
        }

        return color;
    }

    @Override
    public final Object apply(Object input) {
        // The cast throws ClassCastException if input is not a DynamicScheme, before any color
        // accessor is reached.
        Object color = this.getDynamicColor((DynamicScheme) input);
        return color;
    }
}
