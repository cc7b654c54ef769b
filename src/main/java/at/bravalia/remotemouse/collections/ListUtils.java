/*
 * Wraps an array as a fixed-size List backed by that same array.
 */
package at.bravalia.remotemouse.collections;

import java.util.Arrays;
import java.util.List;

class ListUtils {
    static <T> List<T> asList(T[] objs) {
        return Arrays.asList(objs);
    }
}
