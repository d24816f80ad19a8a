package architectury_inject_smoothwidgets_common_01474fa85d044d6fa6872de6f45be8dd_8e38b142299e097ff13765b1860b27be2ac7ed759c103bb9d8af1d5432e581f6smoothhovercommon15devjar;

/**
 * Provides hints to Architectury Loom as to what platform is currently targeted in multi-loader builds.
 */
public final class PlatformMethods {
    @SuppressWarnings("unused")
    public static String getCurrentTarget() {
        // Returned as a constant, so this build always reports the same target.
        return "neoforge";
    }
}
