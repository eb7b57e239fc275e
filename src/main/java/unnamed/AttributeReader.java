/*
 * Reads styled XML attributes into public fields. readAttributes gets a TypedArray for the
 * attribute set and maps each attribute index that is present through ATTR_KEYS to a case number.
 * It then reads the value, passing the field's current value as the default. Fields whose
 * attributes are absent from the XML keep their earlier values, and the TypedArray is recycled at
 * the end.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

public final class AttributeReader {
    /**
     * Maps a styleable index to a case number; the static block fills it once. An index missing
     * from the map yields 0, which matches no case, so that attribute is skipped.
     */
    public static final SparseIntArray ATTR_KEYS;

    public int sizeRef;
    public float scale;
    public int count;
    public int interval;
    public float offset;
    public float fraction;
    public int limit;
    public String nameValue;
    public int resourceId;

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, AttributeSets.READER_ATTRS);
        // getIndexCount counts only the attributes that have values, so the loop visits only
        // attributes set in XML or in a style.
        int count = a.getIndexCount();

        for (int i = 0; i < count; ++i) {
            int attr = a.getIndex(i);
            int key = AttributeReader.ATTR_KEYS.get(attr);
            switch (key) {
                case 1:
                    this.scale = a.getFloat(attr, this.scale);
                    break;
                case 2:
                    this.count = a.getInt(attr, this.count);
                    break;
                case 3:
                    if (a.peekValue(attr).type == 3) {
                        String value = a.getString(attr);
                    } else {
                        int index = a.getInteger(attr, 0);
                        String value = ValueNames.NAMES[index];
                    }
                    break;
                case 4:
                    int index = a.getInt(attr, 0);
                    break;
                case 5:
                    this.sizeRef = AttributeHelpers.getReferenceOrValue(a, attr, this.sizeRef);
                    break;
                case 6:
                    this.interval = a.getInteger(attr, this.interval);
                    break;
                case 7:
                    this.fraction = a.getFloat(attr, this.fraction);
                    break;
                case 8:
                    this.limit = a.getInteger(attr, this.limit);
                    break;
                case 9:
                    this.offset = a.getFloat(attr, this.offset);
                    break;
                case 10:
                    // Case 10 accepts three value forms, chosen by TypedValue type: 1 is a
                    // reference, 3 is a string, and any other type goes to the last branch.
                    TypedValue value = a.peekValue(attr);
                    int type = value.type;
                    if (type == 1) {
                        // -1 is the fallback when the reference does not resolve.
                        this.resourceId = a.getResourceId(attr, -1);
                    } else if (type == 3) {
                        this.nameValue = a.getString(attr);
                        // A resource id is resolved only when a slash occurs after the first
                        // character: for example "a/b" has indexOf 1, so it resolves, while "/b"
                        // has indexOf 0, so it does not.
                        if (this.nameValue.indexOf("/") > 0) {
                            this.resourceId = a.getResourceId(attr, -1);
                        }
                    } else {
                        a.getInteger(attr, this.resourceId);
                    }
            }
        }

        // Recycling hands the array back to the framework, so every read has to happen before this
        // line and a must not be used afterwards.
        a.recycle();
    }

    static {
        // Each entry maps a styleable index to a case number: for example, index 3 goes to case 1
        // (scale) and index 6 goes to case 10 (resourceId and nameValue).
        ATTR_KEYS = new SparseIntArray();
        ATTR_KEYS.append(3, 1);
        ATTR_KEYS.append(5, 2);
        ATTR_KEYS.append(9, 3);
        ATTR_KEYS.append(2, 4);
        ATTR_KEYS.append(1, 5);
        ATTR_KEYS.append(0, 6);
        ATTR_KEYS.append(4, 7);
        ATTR_KEYS.append(8, 8);
        ATTR_KEYS.append(7, 9);
        ATTR_KEYS.append(6, 10);
    }
}
