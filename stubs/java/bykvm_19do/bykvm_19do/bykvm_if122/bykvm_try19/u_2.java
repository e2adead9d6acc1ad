/*
 * Stand-in for an internal helper of the mediation ad SDK (com.bytedance.msdk), which no registry
 * here serves: a stack trace as text, one frame a line.
 */
package bykvm_19do.bykvm_19do.bykvm_if122.bykvm_try19;

public final class u_2 {
    public static String a(StackTraceElement[] stack) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement e : stack) {
            sb.append(e).append('\n');
        }
        return sb.toString();
    }
}
