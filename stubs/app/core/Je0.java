// Stand-in for a renamed Play services class: the API client a CX request is made through.
package app.core;

public class Je0 {
}
