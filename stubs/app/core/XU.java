// Stand-in for a renamed library class: the entries (x, a list of WU) and the device L last sent to them.
package app.core;

import java.util.ArrayList;
import java.util.List;

public class XU {
    public DeviceInfo L;
    public List x = new ArrayList();
}
