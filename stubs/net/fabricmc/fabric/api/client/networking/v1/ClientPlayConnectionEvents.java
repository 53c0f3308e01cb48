// Stand-in for Fabric API's connection events.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

public class ClientPlayConnectionEvents {

	public static final Event<Join> JOIN = new Event<>();
	/**
	 * Fabric API's disconnect listeners implement onPlayDisconnect, not BiConsumer.
	 */
	public static final Event<BiConsumer<Object, class_310>> DISCONNECT = new Event<>();

	public interface Join {
		void onPlayReady(Object handler, Object sender, class_310 client);
	}
}
