/*
 * Reports the current platform target as the constant string "fabric", with no other state.
 */
package architectury_inject_smoothwidgets_common_01474fa85d044d6fa6872de6f45be8dd_ed776bc94f6f55e9793d858cc236d63a6e3646464bc00338b73fca4de7456959smooth_hovercommon10devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
