/*
 * Abstract base for an HTTP service method. It keeps a request template, an OkHttp Call.Factory
 * and a response converter, and leaves invoke to subclasses, which turn a call and its arguments
 * into a result.
 */
package unnamed;

import okhttp3.Call;

public abstract class HttpServiceMethod extends ServiceMethod {
  public final RequestTemplate retrofit;
  public final Call.Factory callFactory;
  public final ResponseConverter responseConverter;

  public HttpServiceMethod(
      RequestTemplate retrofit,
      Call.Factory callFactory,
      ResponseConverter responseConverter) {
    this.retrofit = retrofit;
    this.callFactory = callFactory;
    this.responseConverter = responseConverter;
  }

  public abstract Object invoke(HttpCall call, Object[] data);
}
