/*
 * Holds a single public static counter readable and writable process-wide.
 */
package app.session;

public final class SessionState {
    public static int sessionCount;
}
