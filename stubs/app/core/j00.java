// Stand-in for a renamed Firebase class: the result that the P20 continuation of TaggedWrapper receives.
package app.core;

public class j00 {
}
