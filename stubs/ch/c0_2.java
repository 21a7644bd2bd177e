/* Stand-in for the null check kotlin runs on an enum parameter that the shrinker turned into an int (0 = null). */
package ch;

public final class c0_2 {
    public static void h(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
