/*
 * Holds a LayoutParamsBuilder plus anchor and flag fields. The constructor starts anchorId and the
 * builder's target and four animation ids at -1 instead of 0.
 */
package unnamed;

public final class LayoutInfo {
    public final LayoutParamsBuilder params;
    public int anchorId;
    public boolean isEnabled;
    public boolean isHidden;
    public boolean isVisible;

    public LayoutInfo() {
        this.params = new LayoutParamsBuilder();
        this.anchorId = -1;
        LayoutParamsBuilder layoutParams = this.params;
        layoutParams.targetId = -1;
        layoutParams.enterAnim = -1;
        layoutParams.exitAnim = -1;
        layoutParams.popEnterAnim = -1;
        layoutParams.popExitAnim = -1;
    }
}
