// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren;

public final class Math2 {
	public static float limit(float v, float min, float max) {
		return Math.max(min, Math.min(max, v));
	}
	
	public static int limit(int v, int max) {
		return Math.max(-max, Math.min(max, v));
	}
}
