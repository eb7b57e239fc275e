// Stand-in for Material's CarouselLayoutManager (newer than the served material 1.4.0): a plain
// class with only the obfuscated static the merged DispatchRunnable3 calls; it does nothing.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public static void c(CarouselLayoutManager target) {}
}
