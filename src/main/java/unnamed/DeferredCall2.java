/*
 * Defers one of three RequestHandler calls as a Runnable. The constructor stores a request, a
 * handler, two arguments and a kind. Later, run passes the request's id and data plus both
 * arguments to the handler. kind 0 selects handleFirst, 1 selects handleSecond, and any other
 * value selects handleThird.
 */
package unnamed;

public final class DeferredCall2 implements Runnable {
    public final int kind;
    public final RequestInfo request;
    public final Object handler;
    public final Payload arg1;
    public final Extra arg2;

    public DeferredCall2(RequestInfo request, RequestHandler handler, Payload arg1, Extra arg2, int kind) {
        this.kind = kind;
        this.request = request;
        this.handler = handler;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        // The id and data are read from the request only when run executes, not when the call is
        // built. The handler field is typed Object and is cast back to RequestHandler in each
        // branch.
        switch (kind) {
            case 0:
                RequestInfo request = this.request;
                int id = request.id;
                RequestData data = request.data;

                RequestHandler handlerObj = (RequestHandler) handler;
                handlerObj.handleFirst(id, data, arg1, arg2);
                break;
            case 1:
                RequestInfo request2 = this.request;
                int id2 = request2.id;
                RequestData data2 = request2.data;

                RequestHandler handlerObj2 = (RequestHandler) handler;
                handlerObj2.handleSecond(id2, data2, arg1, arg2);
                break;
            default:
                RequestInfo request3 = this.request;
                int id3 = request3.id;
                RequestData data3 = request3.data;

                RequestHandler handlerObj3 = (RequestHandler) handler;
                handlerObj3.handleThird(id3, data3, arg1, arg2);
                break;
        }
    }
}
