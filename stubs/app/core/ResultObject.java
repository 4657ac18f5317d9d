// Stand-in for an unattributed result made by JsonResultFactory.
package app.core;

/** A parsed response with its metadata and name. */
public final class ResultObject {
    public final ParsedResponse response;
    public final ResponseMetadata metadata;
    public final String name;

    public ResultObject(ParsedResponse response, ResponseMetadata metadata, String name) {
        this.response = response;
        this.metadata = metadata;
        this.name = name;
    }
}
