// Plays the host that calls Minetivity.
package dev.pritalia.minetivity.example;

import static net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents.*;
import static net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.*;

import dev.pritalia.minetivity.client.MinetivityClient;
import net.minecraft.*;

/**
 * Acts as the host in the order a real session follows: start, join, one received message, leave.
 */
public class MinetivityExample {

	/**
	 * method_1551 returns one shared object, so the server set here is what every later caller
	 * sees.
	 */
	static final class_310 CLIENT = class_310.method_1551();

	public static void main(String[] args) {
		start(args.length > 0 ? args[0] : "play.example.net");
		join();
		receive("discord_rpc", args.length > 1 ? args[1] : "{\"hasGame\": true, \"game_mode\": \"Bedwars\", \"game_startTime\": 1796976000, \"game_endTime\": 1796977000}");
		leave();
	}

	public static void start(String address) {
		CLIENT.server = new class_642(address);
		// Run start before join, receive and leave, which call the listeners this call registers.
		new MinetivityClient().onInitializeClient();
	}

	public static void join() {
		JOIN.forEach(join -> join.onPlayReady(null, null, CLIENT));
	}

	public static void leave() {
		DISCONNECT.forEach(leave -> leave.accept(null, CLIENT));
	}

	public static void receive(String key, String json) {
		// Frames the key and then the JSON as length-prefixed UTF-8 strings and hands them
		// straight to the labymod3:main receiver.
		receivers.get(new class_2960("labymod3", "main")).receive(CLIENT, null, new class_2540().method_10814(key).method_10814(json), null);
	}
}
