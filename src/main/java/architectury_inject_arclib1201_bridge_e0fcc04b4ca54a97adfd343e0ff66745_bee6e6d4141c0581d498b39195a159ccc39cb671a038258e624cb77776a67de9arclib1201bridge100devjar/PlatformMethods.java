/*
 * Reports the current platform target as the fixed string fabric for every caller.
 */
package architectury_inject_arclib1201_bridge_e0fcc04b4ca54a97adfd343e0ff66745_bee6e6d4141c0581d498b39195a159ccc39cb671a038258e624cb77776a67de9arclib1201bridge100devjar;

public final class PlatformMethods {
	public static String getCurrentTarget() {
		return "fabric";
	}
}
