/*
 * Implements the card delegate by keeping a RoundRectDrawable as the card's background in field a
 * of the androidx.cardview.widget.a wrapper, and by setting elevation directly on its view b.
 * Radius, shadow size and color live in the drawable. setRadius and setShadowSize write them,
 * redraw only on change, and then recompute padding through updatePadding. Every method casts its
 * card argument to that wrapper type, so any other CardBackground throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.NonNull;

public final class CardViewImpl implements CardViewDelegate {

    public static RoundRectDrawable getCardState(CardBackground card) {
        return (RoundRectDrawable) ((androidx.cardview.widget.a) card).a;
    }

    @Override
    public final float getElevation(CardBackground card) {
        return ((androidx.cardview.widget.a) card).b.getElevation();
    }

    @Override
    public ColorStateList getColor(CardBackground card) {
        return getCardState(card).color;
    }

    @Override
    public void setColor(CardBackground card, ColorStateList colorStateList) {
        RoundRectDrawable cardState = getCardState(card);
        if (colorStateList == null) {
            // Null falls back to a list holding only color 0, which is fully transparent.
            colorStateList = ColorStateList.valueOf(0);
        }
        cardState.color = colorStateList;
        // The paint takes the color for the drawable's current state, using the list's default
        // when no state matches.
        cardState.paint.setColor(colorStateList.getColorForState(cardState.getState(), cardState.color.getDefaultColor()));
        cardState.invalidateSelf();
    }

    @Override
    public float getMinHeight(@NonNull CardBackground card) {
        // Twice the shadow size, so 4 gives 8; getMinWidth returns the same value.
        return getCardState(card).shadowSize * 2.0F;
    }

    @Override
    public float getMinWidth(@NonNull CardBackground card) {
        return getCardState(card).shadowSize * 2.0F;
    }

    @Override
    public float getRadius(CardBackground card) {
        return getCardState(card).radius;
    }

    @Override
    public float getShadowSize(CardBackground card) {
        return getCardState(card).shadowSize;
    }

    @Override
    public void initialize(androidx.cardview.widget.a card, Context context, ColorStateList colorStateList, float initialSize, float elevation, float radius) {
        RoundRectDrawable roundRectDrawable = new RoundRectDrawable(initialSize, colorStateList);
        card.a = roundRectDrawable;
        View view = card.b;
        view.setBackgroundDrawable(roundRectDrawable);
        view.setClipToOutline(true);
        view.setElevation(elevation);
        // Called last so that radius, option flags and padding are set from the view's current
        // options after the drawable is in place.
        setRadius(card, radius);
    }

    @Override
    public void refreshRadius(CardBackground card) {
        // Reapplying the same radius lets setRadius pick up changed compat-padding or
        // corner-overlap options from b; refreshRadiusPadding does the same.
        setRadius(card, getCardState(card).radius);
    }

    @Override
    public void refreshRadiusPadding(@NonNull CardBackground card) {
        setRadius(card, getCardState(card).radius);
    }

    @Override
    public void setElevation(CardBackground card, float elevation) {
        ((androidx.cardview.widget.a) card).b.setElevation(elevation);
    }

    @Override
    public void setRadius(CardBackground card, float radius) {
        RoundRectDrawable cardState = getCardState(card);
        androidx.cardview.widget.a cardDelegate = (androidx.cardview.widget.a) card;
        boolean useCompatPadding = cardDelegate.b.getUseCompatPadding();
        boolean preventCornerOverlap = cardDelegate.b.getPreventCornerOverlap();
        // Bounds are rebuilt and the drawable redrawn only when the radius or either option
        // changed, but padding is recomputed below in every case.
        if (radius != cardState.radius || cardState.useCompatPadding != useCompatPadding || cardState.preventCornerOverlap != preventCornerOverlap) {
            cardState.radius = radius;
            cardState.useCompatPadding = useCompatPadding;
            cardState.preventCornerOverlap = preventCornerOverlap;
            cardState.updateBounds(null);
            cardState.invalidateSelf();
        }
        updatePadding(card);
    }

    @Override
    public void setShadowSize(CardBackground card, float shadowSize) {
        RoundRectDrawable cardState = getCardState(card);
        // An unchanged size returns before updatePadding, so padding is not refreshed on this
        // path.
        if (shadowSize == cardState.shadowSize) {
            return;
        }
        cardState.shadowSize = shadowSize;
        cardState.updateBounds(null);
        cardState.invalidateSelf();
        updatePadding(card);
    }

    @Override
    public void updatePadding(CardBackground card) {
        androidx.cardview.widget.a cardDelegate = (androidx.cardview.widget.a) card;
        if (!cardDelegate.b.getUseCompatPadding()) {
            // Without compat padding, all four values passed are zero.
            cardDelegate.a(0, 0, 0, 0);
            return;
        }
        float radius = getCardState(card).radius;
        float shadowSize = getCardState(card).shadowSize;
        // Rounded up to whole units, so 3.2 becomes 4. The values are passed in the order
        // horizontal, vertical, horizontal, vertical.
        int horizontalPadding = (int) Math.ceil(CardPaddingUtils.calculateHorizontalPadding(radius, shadowSize, cardDelegate.b.getPreventCornerOverlap()));
        int verticalPadding = (int) Math.ceil(CardPaddingUtils.calculateVerticalPadding(radius, shadowSize, cardDelegate.b.getPreventCornerOverlap()));
        cardDelegate.a(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }
}
