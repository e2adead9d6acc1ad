/*
 * Stand-in for an internal ad object of the mediation ad SDK (com.bytedance.msdk), which no
 * registry here serves: a native ad's render type (s(): 1 template-rendered, 2 self-rendered).
 */
package bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_case1;

public class j_2 {
    public int renderType;

    public int s() {
        return renderType;
    }
}
