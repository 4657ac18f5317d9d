// Stand-in for a renamed owner class of a bundled library, linked to a holder.
package app.core;

public class LinkedOwner {
}
