// Stand-in for Fabric API's server world events.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.event.Event;

public class ServerWorldEvents {

	public static final Event<BiConsumer<Object, Object>> LOAD = new Event<>();
	public static final Event<BiConsumer<Object, Object>> UNLOAD = new Event<>();
}
