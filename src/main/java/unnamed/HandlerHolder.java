/*
 * Plain mutable pair of a Handler and a token object, with no behaviour.
 */
package unnamed;

import android.os.Handler;

public final class HandlerHolder {

	public Object token;
	public Handler handler;

}
