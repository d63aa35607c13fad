/*
 * Single-method contract that takes an array of stack frames and returns a filtered array of them.
 */
package stacktrace.filter;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] frames);
}
