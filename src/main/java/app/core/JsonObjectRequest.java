/*
 * Sends a JSON body as UTF-8 and turns the raw network response into a JSONObject paired with a
 * cache entry, or into a parse error. Parsing runs in parseNetworkResponse, and deliverResponse
 * later hands the result to the listener. cancel clears that listener under the shared lock, so a
 * cancelled request delivers nothing. Callers supply the header map that getHeaders returns and a
 * list that collects the headers of every parsed response.
 */
package app.core;

import android.os.Handler;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Request with a JSON body whose response is parsed as a JSONObject.
 */
public final class JsonObjectRequest extends BaseRequest {
   public final String requestBody;
   public final boolean emptyOnParseError;
   public final HashMap headers;
   public final ArrayList extraHeaders;
   public FolderLookupCallback listener;
   /**
    * Guards listener so that cancel and deliverResponse see a consistent value.
    */
   public final Object lock;

   public JsonObjectRequest(
      int method, String url, JSONObject requestBody,
       FolderLookupCallback listener, ShareLinkHandler errorListener,
       ArrayList extraHeaders, boolean emptyOnParseError, HashMap headers) {

      super(method, url, errorListener);
      this.lock = new Object();
      this.extraHeaders = extraHeaders;
      this.emptyOnParseError = emptyOnParseError;
      this.headers = headers;
      // The body is serialized once here; a null requestBody fails with a NullPointerException.
      String body = requestBody.toString();
      this.listener = listener;
      this.requestBody = body;
   }

   @Override
   public final void cancel() {
      super.cancel();
      synchronized (this.lock) {
         this.listener = null;
      }
   }

   @Override
   public final TabSession parseNetworkResponse(RawResponse response) {
      TabSession result;
      List h = response.allHeaders;
      if (h != null) {
         // Headers are appended, not replaced, so the caller's list grows with each parsed
         // response.
         this.extraHeaders.addAll(h);
      }

      try {
         String s = new String(response.data, ResponseParser.charset(response.headers));
         result = new TabSession(new JSONObject(s), ResponseParser.parseCacheEntry(response));
      } catch (UnsupportedEncodingException e) {
         result = new TabSession(new ParseError(e));
      } catch (JSONException e) {
         result = new TabSession(new ParseError(e));
      }

      // With this flag only JSON syntax failures become an empty object with no cache entry; an
      // encoding failure stays an error.
      if (this.emptyOnParseError) {
         RequestError cause = (RequestError) result.extra;
         if (cause != null && cause instanceof ParseError && cause.getCause() instanceof JSONException) {
            result = new TabSession(new JSONObject(), null);
         }
      }

      return result;
   }

    @Override
    public final void deliverResponse(Object response) {
        FolderLookupCallback callback;
        synchronized (this.lock) {
            // The listener is copied under the lock and then called outside it.
            callback = this.listener;
        }

        if (callback != null) {
            JSONObject responseJson = (JSONObject) response;

            // 从消息队列中移除所有带对应token的消息和Runnable。如果token为null，则移除所有消息和Runnable。
            ((Handler) ((MultiHolder) callback.holder).payload).removeCallbacksAndMessages(callback.token);

            ((TaskExecutor) callback.executor).execute(new PushActionTask((ResponseHandler) callback.session, (ArrayList) callback.items, responseJson, 26));
        }

    }

   @Override
   public final byte[] getBody() {
      String requestBody = this.requestBody;
      byte[] bytes = null;
      // A null body yields null rather than an empty byte array.
      if (requestBody != null) {
         try {
            bytes = requestBody.getBytes("utf-8");
         } catch (UnsupportedEncodingException e) {
            Log.wtf("Volley",
                  LogMessages.format("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8"));
            return null;
         }
      }
      return bytes;
   }

   @Override
   public final String getBodyContentType() {
      return "application/json; charset=utf-8";
   }

   @Override
   public final Map getHeaders() {
      // The caller's map is returned as is, so later changes to it show up in the request.
      return this.headers;
   }
}
