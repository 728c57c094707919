// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren;

import java.util.ArrayList;
import java.util.List;

public final class Util {
	public static <T> List<T> getAllOf(List<?> list, Class<T> type) {
		List<T> all = new ArrayList<T>();
		for (Object o : list) if (type.isInstance(o)) all.add(type.cast(o));
		return all;
	}
}
