/*
 * Moshi options for Lottie's selectName, matching keys nm, p, s, r and hd as indexes 0 to 4.
 */
package unnamed;

public abstract class ShapeJsonNames {
    public static final com.airbnb.lottie.parser.moshi.JsonReader.Options names = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("nm", "p", "s", "r", "hd");
}
