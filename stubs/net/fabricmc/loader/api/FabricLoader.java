// Stand-in for Fabric Loader.
package net.fabricmc.loader.api;

import java.util.*;

public class FabricLoader {

	/**
	 * A mod counts as loaded only if its id is in this set.
	 */
	public static final Set<String> mods = new HashSet<>();

	public static FabricLoader getInstance() { return new FabricLoader(); }
	public boolean isModLoaded(String id) { return mods.contains(id); }
}
