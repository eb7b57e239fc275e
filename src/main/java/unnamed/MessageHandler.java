/*
 * Callback that receives an integer event together with an arbitrary data object.
 */
package unnamed;

public interface MessageHandler {
    void handleMessage(int event, Object data);
}
