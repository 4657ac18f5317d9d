/*
 * Extends HmacKey's JSON form with a "Response Info" entry taken from the attached ResponseMeta,
 * and renders that JSON as indented text for toString.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorResponseJson extends HmacKey {
   public final ResponseMeta responseInfo;

   public ErrorResponseJson(int code, String message, String domain, HmacKey cause, ResponseMeta responseInfo){
      super(code, message, domain, cause);
      this.responseInfo = responseInfo;
   }

   @Override
   public final JSONObject toJson() throws JSONException {
      JSONObject json;
      json = super.toJson();
      // A missing ResponseMeta is written as the string "null" rather than JSON null, so the key
      // is present either way.
      if(this.responseInfo == null) {
         json.put("Response Info", "null");
         return json;
      }

      json.put("Response Info", this.responseInfo.toJson());
      return json;
   }

   @Override
   public final String toString() {
      String text = "Error forming toString output.";
      try {
         text = this.toJson().toString(2);
      }
      catch(JSONException e) {
      }

      return text;
   }

}
