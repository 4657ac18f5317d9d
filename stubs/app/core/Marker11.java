// Stand-in for a renamed interface of AndroidX core: FontResourcesParserCompat.FamilyResourceEntry (a parsed font-family resource).
package app.core;

public interface Marker11 {
}
