// Stand-in for a third-party kit's initialiser (odd short package, no library of this name): a plain stand-in; there
// is no kit to start.
package thirdparty.kit.base.core.init;

public final class KitInitializer {

    private KitInitializer() {
    }

    public static void init() {
    }
}
