package app.core;

import org.json.JSONObject;

/** Makes the result object of a named JSON response ({@link JsonResultFactory}). */
public interface JsonResultCreator {
    ResultObject createResult(String name, JSONObject json) throws WrappedException;
}
