/*
 * Holds two public static int arrays, of three and two resource IDs.
 */
package app.ids;

public final class ResourceIds {
    public static final int[] viewIds = {2130968837, 2130969060, 2130969369};
    public static final int[] groupIds = {2130968657, 2130969629};
}
