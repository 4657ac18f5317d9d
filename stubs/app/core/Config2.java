// Stand-in for a renamed value class of a bundled Play services/Firebase library, supplied by dagger.
package app.core;

public class Config2 {
}
