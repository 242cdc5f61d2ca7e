/**
 * Debug switches; both are off in a release build.
 */
public class DebugConfig {
    public static boolean debugEnabled = false;
    public static boolean showOverlay = false;
    // Milliseconds left of the last frame's budget.
    public static long frameBudget = 0L;
}
