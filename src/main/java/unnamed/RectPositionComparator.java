/*
 * Orders bounding boxes in reading order: the box with the higher top edge comes first, then ties
 * are broken by left edge, bottom edge and right edge in turn. For the two horizontal edges the
 * direction flips with isRightToLeft, so in right-to-left text the box further right comes first.
 * Bounds are read into two Rect fields that are reused on every comparison.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Comparator;

final public class RectPositionComparator implements Comparator {
    public final RectExtractor delegate;
    public final Rect firstRect;
    public final Rect secondRect;
    public final boolean isRightToLeft;

    public RectPositionComparator(boolean isRightToLeftText, RectExtractor rectExtractor) {
        this.firstRect = new Rect();
        this.secondRect = new Rect();
        this.isRightToLeft = isRightToLeftText;
        this.delegate = rectExtractor;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // The delegate must be a NodeRectExtractor; the getClass calls only check that it is not
        // null, and the bounds come from the boxes themselves.
        NodeRectExtractor rectExtractor = (NodeRectExtractor) this.delegate;
        Rect rect1 = this.firstRect;
        rectExtractor.getClass();
        ((BoundingBox) o1).getBounds(rect1);
        Rect rect2 = this.secondRect;
        rectExtractor.getClass();
        ((BoundingBox) o2).getBounds(rect2);
        int top1 = rect1.top;
        int top2 = rect2.top;
        if (top1 >= top2) {
            if (top1 <= top2) {
                int left1 = rect1.left;
                int left2 = rect2.left;
                // Example, left-to-right: equal tops and lefts of 10 and 20 give -1, while with
                // isRightToLeft the same pair falls through to the final 1.
                if (left1 < left2) {
                    if (!this.isRightToLeft) {
                        return -1;
                    }
                } else if (left1 > left2) {
                    if (this.isRightToLeft) {
                        return -1;
                    }
                } else {
                    int bottom1 = rect1.bottom;
                    int bottom2 = rect2.bottom;
                    if (bottom1 < bottom2) {
                        return -1;
                    }
                    if (bottom1 <= bottom2) {
                        int right1 = rect1.right;
                        int right2 = rect2.right;
                        if (right1 < right2) {
                            if (!this.isRightToLeft) {
                                return -1;
                            }
                        } else if (right1 > right2) {
                            if (this.isRightToLeft) {
                                return -1;
                            }
                        } else {
                            return 0;
                        }
                    }
                }
            }
            return 1;
        }
        return -1;
    }
}
