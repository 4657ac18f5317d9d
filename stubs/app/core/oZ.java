// Stand-in for a renamed library class: holds the properties that an r30 reader loads into i.
package app.core;

import java.util.Properties;

public class oZ {
    public final Properties i = new Properties();
}
