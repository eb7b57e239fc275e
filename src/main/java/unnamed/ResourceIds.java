/*
 * Public one-element array holding a single resource id.
 */
package unnamed;

public abstract class ResourceIds {

    public static final int[] ids = {2130970096};
}
