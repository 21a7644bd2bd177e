/* Stand-in for kotlin.NoWhenBranchMatchedException under a renamed class. */
package exceptions;

import kotlin.NoWhenBranchMatchedException;

public final class UnhandledCaseException extends NoWhenBranchMatchedException {
}
