// Stand-in for a renamed Firebase class: the metadata handed to an Lu request.
package app.core;

public class jl {
}
