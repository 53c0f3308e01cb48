// Stand-in for Fabric API's client networking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;

import net.minecraft.*;

public class ClientPlayNetworking {

	public static final Map<class_2960, PlayChannelHandler> receivers = new HashMap<>();
	public static final Map<class_2960, class_2540> sent = new HashMap<>();

	public static void registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) { receivers.putIfAbsent(channel, handler); }
	/**
	 * Records the last buffer for each channel instead of sending it to the server.
	 */
	public static void send(class_2960 channel, class_2540 buf) { sent.put(channel, buf); }

	public interface PlayChannelHandler {
		void receive(class_310 client, Object handler, class_2540 buf, Object responseSender);
	}
}
