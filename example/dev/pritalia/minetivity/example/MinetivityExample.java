// Plays the host that calls Minetivity.
package dev.pritalia.minetivity.example;

import dev.pritalia.minetivity.client.MinetivityClient;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;

public class MinetivityExample {

	public static void main(String[] args) {
		class_310 client = class_310.method_1551();
		client.server = new class_642(args.length > 0 ? args[0] : "play.example.net");
		new MinetivityClient().onInitializeClient();
		ClientPlayConnectionEvents.JOIN.forEach(join -> join.onPlayReady(null, null, client));
		class_2540 buf = new class_2540().method_10814("discord_rpc").method_10814(args.length > 1 ? args[1] : "{\"hasGame\": true, \"game_mode\": \"Bedwars\", \"game_startTime\": 1796976000, \"game_endTime\": 1796977000}");
		ClientPlayNetworking.receivers.get(new class_2960("labymod3", "main")).receive(client, null, buf, null);
		ClientPlayConnectionEvents.DISCONNECT.forEach(leave -> leave.accept(null, client));
	}
}
