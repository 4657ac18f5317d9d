/*
 * Adapts a ResponseParser to JsonResultCreator: createResult parses the named JSON, then wraps the
 * parsed response with a new ResponseMetadata and the same name.
 */
package app.core;

import org.json.JSONObject;

public final class JsonResultFactory implements JsonResultCreator {
    public final ResponseParser factory;

    public JsonResultFactory(ResponseParser factory) {
        this.factory = factory;
    }

    @Override
    public final ResultObject createResult(String name, JSONObject json) throws WrappedException {
        ParsedResponse response = this.factory.parse(name, json);
        ResponseMetadata metadata = new ResponseMetadata();
        return new ResultObject(response, metadata, name);
    }
}
