/* Stand-in for androidx DataStore under its shrunk name; the caller only keeps it. */
package a1;

public class k1_2 {
}
