// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.logic.standard;

import java.util.ArrayList;
import java.util.List;

import pl.priveren.Util;
import pl.priveren.glib.state.State;

// the entities of the current state
public final class Entities {
	public static <T> List<T> getType(Class<T> type) {
		return Util.getAllOf(State.get().entities, type);
	}
	
	public static List<EntityBase> getTypes(Class<?>... types) {
		List<EntityBase> all = new ArrayList<EntityBase>();
		for (EntityBase e : State.get().entities) for (Class<?> type : types) if (type.isInstance(e)) {
			all.add(e);
			break;
		}
		return all;
	}
}
