// Stand-in for Material's SideSheetBehavior (newer than the served Material 1.4.0): no side sheet; its one
// static state callback does nothing.
package com.google.android.material.sidesheet;

public class SideSheetBehavior<V extends android.view.View> {
    public static void b(SideSheetBehavior<?> behavior, int state) {}
}
