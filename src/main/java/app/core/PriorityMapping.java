/*
 * Two-way lookup between Priority constants and small ints, filled once in the static block. Three
 * priorities map to 0, 1 and 2, and the reverse SparseArray is built from the forward map.
 */
package app.core;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;

public abstract class PriorityMapping {
    public static final SparseArray priorityByValue = new SparseArray();
    public static final HashMap valueByPriority = new HashMap();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);
        Iterator iterator = valueByPriority.keySet().iterator();

        while (iterator.hasNext()) {
            Priority priority = (Priority) iterator.next();
            // Each int value is distinct, so the reverse array ends up holding exactly one
            // priority per value.
            priorityByValue.append((Integer) valueByPriority.get(priority), priority);
        }

    }

    /**
     * Throws for any Priority other than the three put in the static block.
     */
    public static int getPriorityValue(Priority priority) {
        Integer value = (Integer) valueByPriority.get(priority);
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        } else {
            return value;

        }
    }

    /**
     * Only 0, 1 and 2 resolve; any other int, for example 3, throws IllegalArgumentException with
     * the value in its message.
     */
    public static Priority getPriority(int priorityValue) {
        Priority priority = (Priority) priorityByValue.get(priorityValue);


        if (priority == null) {

            throw new IllegalArgumentException(StringFormatter.concat(priorityValue, "Unknown Priority for value "));
        } else {
            return priority;
        }
    }
}
