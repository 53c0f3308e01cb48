/*
 * Shows and updates the player's Discord rich presence as the game moves between menu,
 * singleplayer and server play. Initialization connects to Discord, then registers connection and
 * world callbacks, and each callback calls createNewPresence with a new status. On server join
 * with showServer on, it listens on the labymod3 channel for discord_rpc JSON, may send an INFO
 * message on that channel, and listens on the minetivity channel. The static flags showServer and
 * labyHandshake are read at each join, so a changed flag takes effect from the next join.
 */
package dev.pritalia.minetivity.client;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.util.Objects;

import net.arikia.dev.drpc.DiscordEventHandlers;
import net.arikia.dev.drpc.DiscordRPC;
import net.arikia.dev.drpc.DiscordRichPresence;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class MinetivityClient implements ClientModInitializer {

	public static final Logger LOGGER = LoggerFactory.getLogger("Minetivity");
	/**
	 * Assigned once in onInitializeClient; every callback below reads it later, so they depend on
	 * initialization having run first.
	 */
	public static class_310 mcClient;
	/**
	 * Read at each server join; the config screen toggles it.
	 */
	public static boolean labyHandshake = true;
	public static boolean showServer = true; // if the server ip shall be shown
	public long timestamp = 0;

	@Override
	public void onInitializeClient() {
		LOGGER.info("Minetivity has been loaded");
		mcClient = class_310.method_1551();

		boolean modMenu = FabricLoader.getInstance().isModLoaded("modmenu"); // search for mod menu
		LOGGER.info("Mod Menu present: " + modMenu);

		// Every Discord join request is logged and answered YES without asking the player.
		DiscordEventHandlers handlers = new DiscordEventHandlers.Builder().setJoinRequestEventHandler(j -> {
			LOGGER.info("Join request from: " + j.username);
			DiscordRPC.discordRespond(j.userId, DiscordRPC.DiscordReply.YES);
		}).build();
		// Must run before any presence update, because createNewPresence sends through this
		// DiscordRPC connection.
		DiscordRPC.discordInitialize("1016647033370722405", handlers, true);
		// Start time is now, the zero end time leaves the end unset, and the empty image key
		// selects the Fabric icon.
		createNewPresence("In menu","",Instant.now().getEpochSecond(),0L,0,0,"", "");

		// When entering a server
		ClientPlayConnectionEvents.JOIN.register((jhandler, jsender, jclient) -> {
			if (showServer) {
				// Listen for LabyMod RPC payloads sent by the server
				ClientPlayNetworking.registerGlobalReceiver(new class_2960("labymod3", "main"), (lmclient, lmhandler, lmbuf, lmresponseSender) -> {
					String key = LabyModParser.readString(lmbuf, 32767);
					String json = LabyModParser.readString(lmbuf, 32767);
					LOGGER.info(json);
					// Only discord_rpc is handled. Example:
					// {"hasGame":true,"game_mode":"Bedwars","game_startTime":1700000000,"game_endTime":0}
					// gives state Bedwars, start 1700000000 and no end time. requireNonNull throws
					// if method_1558 returns null.
					if (key.equals("discord_rpc")) {
						JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
						if (jsonObject.has("hasGame")) {
							if (jsonObject.get("hasGame").getAsBoolean()) {
								String address = Objects.requireNonNull(MinetivityClient.mcClient.method_1558()).field_3761;
								createNewPresence(address, jsonObject.get("game_mode").getAsString(), jsonObject.get("game_startTime").getAsLong(), jsonObject.get("game_endTime").getAsLong(), 0, 0, "labymod", "Using LabyMod-RPC");
							} else {
								String address = Objects.requireNonNull(MinetivityClient.mcClient.method_1558()).field_3761;
								createNewPresence(address, "Ingame", Instant.now().getEpochSecond(), 0L, 0, 0, "labymod", "Using LabyMod-RPC");
							}
						}
						// party information is not handled
						if (jsonObject.has("has_party")) {
							return;
						}
					} else {
						LOGGER.info("Recognized key: {}. Ignoring", key);
					}
				});
				// Sends a fixed LabyMod-style INFO message with a version, disabled features and
				// empty addon and mod lists.
				if (labyHandshake) {
					sendLM3bytes("INFO", "{" +
							"\"version\": \"3.9.57\"," +
							"\"ccp\": {" +
							"\"enabled\": false" +
							"}," +
							"\"shadow\":{" +
							"  \"enabled\": false" +
							"}," +
							"\"addons\": []," +
							"\"mods\": []" +
							"}");
				}
				// Null check skips the address update when method_1558 has nothing; otherwise the
				// details show the server address.
				if (MinetivityClient.mcClient.method_1558() != null) {
					String address = MinetivityClient.mcClient.method_1558().field_3761;
					createNewPresence(address,"Ingame",Instant.now().getEpochSecond(),0L,0,0,"","");
				}
				// Only the string "Accepted" is logged; any other reply is ignored.
				ClientPlayNetworking.registerGlobalReceiver(new class_2960("minetivity","main"), (rclient, rhandler, buf, responseSender) -> {
					String target = buf.method_19772();
					if (Objects.equals(target, "Accepted")) {
						LOGGER.info("PMC accepted");
					}
				});
			} else {
				// With showServer off, the details stay empty, so no address is shown.
				createNewPresence("","Ingame",Instant.now().getEpochSecond(),0L,0,0,"","");
			}
		});
		// Disconnecting resets the presence to the same menu state as at startup.
		ClientPlayConnectionEvents.DISCONNECT.register((dhandler, dclient) -> {
			createNewPresence("In menu","",Instant.now().getEpochSecond(),0L,0,0,"", "");
		});
		ServerWorldEvents.LOAD.register((server, world) -> {
			// The method_1542 check gates these updates. They fire per world, so loading several
			// worlds repeats the same update.
			if (mcClient.method_1542()) {
				createNewPresence("Singleplayer","Ingame",Instant.now().getEpochSecond(),0L,0,0,"", "");
			}
		});
		ServerWorldEvents.UNLOAD.register((server, world) -> {
			if (mcClient.method_1542()) {
				createNewPresence("In menu","Idle",Instant.now().getEpochSecond(),0L,0,0,"", "");
			}
		});
	}

	/**
	 * Builds and sends a whole presence each call, replacing the previous one. A timestamp of 0 is
	 * left out, and a null timestamp throws when unboxed. An empty smallImageKey falls back to the
	 * Fabric icon and ignores smallImageDetails. The party is always set with the given counts,
	 * and every caller here passes 0.
	 */
	public static void createNewPresence(String details,String state, Long startTimestamp, Long endTimestamp, Integer players, Integer maxPlayers, String smallImageKey, String smallImageDetails) {
		DiscordRichPresence.Builder rich =
				new DiscordRichPresence.Builder(state)
				.setDetails(details)
				.setBigImage("minecraft","Minetivity 1.20.1 v1.0.0")
				.setParty("party", players, maxPlayers);
		if (startTimestamp != 0) {
			rich.setStartTimestamps(startTimestamp);
		}
		if (endTimestamp != 0) {
			rich.setEndTimestamp(endTimestamp);
		}
		if (!Objects.equals(smallImageKey, "")) {
			rich.setSmallImage(smallImageKey, smallImageDetails);
		} else {
			rich.setSmallImage("fabric", "Using Fabric Loader");
		}
		DiscordRPC.discordUpdatePresence(rich.build());
	}

	/**
	 * Writes the message as a string into a fresh buffer and sends it on minetivity:main, the same
	 * channel the join handler listens on.
	 */
	public static void send(String message) {
		class_2540 packetBuf = PacketByteBufs.create();
		packetBuf.method_10814(message);
		ClientPlayNetworking.send(new class_2960("minetivity","main"), packetBuf);
	}

	/**
	 * LabyModParser.getBytesToSend does the key and content framing; this method only copies those
	 * bytes into a buffer for labymod3:main.
	 */
	public static void sendLM3bytes(String key, String content) {
		class_2540 packetBuf = PacketByteBufs.create();
		packetBuf.writeBytes(LabyModParser.getBytesToSend(key,content));
		ClientPlayNetworking.send(new class_2960("labymod3","main"), packetBuf);
	}
}
