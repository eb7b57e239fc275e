/*
 * Single shared InstanceBase subclass exposed as INSTANCE, adding no members.
 */
package unnamed;

public final class SharedInstance extends InstanceBase {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
