/* Stand-in for kotlinx.coroutines.Job under a shrunk name. */
package ch;

public interface i1_2 extends kotlinx.coroutines.Job {
}
