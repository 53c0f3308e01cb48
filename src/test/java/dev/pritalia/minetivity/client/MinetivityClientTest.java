/*
 * Tests drive MinetivityClient through the example host and read back static state: the last
 * presence, the last Discord reply and the buffer last sent on each channel. Each test first
 * restarts the client with address a.net and clears the sent buffers. Other static flags, such as
 * showServer and labyHandshake, are set back by hand in the tests that change them, because they
 * outlive a single test.
 */
package dev.pritalia.minetivity.client;

import static dev.pritalia.minetivity.client.MinetivityClient.*;
import static dev.pritalia.minetivity.example.MinetivityExample.*;
import static net.arikia.dev.drpc.DiscordRPC.*;
import static net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.*;
import static net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents.*;
import static org.junit.Assert.*;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.arikia.dev.drpc.DiscordUser;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.*;
import org.junit.*;

public class MinetivityClientTest {

	@Before
	public void initialize() {
		start("a.net");
		sent.clear();
	}

	static void assertPresence(String expected) {
		// Joins details, state and small image key with slashes, so an empty state shows as two
		// slashes together, as in In menu//fabric.
		assertEquals(expected, presence.details + "/" + presence.state + "/" + presence.smallImageKey);
	}

	@Test
	public void startUp() {
		assertPresence("In menu//fabric");
		DiscordUser user = new DiscordUser();
		user.userId = "7";
		handlers.joinRequest.accept(user);
		// The join request handler must answer YES to the id of the user who asked.
		assertEquals("7 YES", repliedTo + " " + reply);
	}

	@Test
	public void joinServer() {
		join();
		assertPresence("a.net/Ingame/fabric");
		class_2540 handshake = sent.get(new class_2960("labymod3", "main"));
		// The handshake buffer holds the key INFO first, then a message that must contain 3.9.57.
		assertEquals("INFO", handshake.method_19772());
		assertTrue(handshake.method_19772().contains("3.9.57"));
		// Turning showServer off leaves details empty; it is switched back on straight after
		// because the flag is static and shared with the other tests.
		showServer = false;
		join();
		showServer = true;
		assertPresence("/Ingame/fabric");
	}

	@Test
	public void labyModMessage() {
		join();
		// Keys other than discord_rpc must leave the presence unchanged.
		receive("other", "{hasGame: false}");
		assertPresence("a.net/Ingame/fabric");
		receive("discord_rpc", "{hasGame: false}");
		assertPresence("a.net/Ingame/labymod");
		// Timestamps pass through unchanged: game_startTime 5 and game_endTime 9 become
		// startTimestamp 5 and endTimestamp 9.
		receive("discord_rpc", "{hasGame: true, game_mode: Bedwars, game_startTime: 5, game_endTime: 9}");
		assertPresence("a.net/Bedwars/labymod");
		assertEquals("5-9", presence.startTimestamp + "-" + presence.endTimestamp);
	}

	@Test
	public void leaveServer() {
		join();
		leave();
		assertPresence("In menu//fabric");
	}

	@Test
	public void singleplayer() {
		LOAD.get(0).accept(null, null);
		UNLOAD.get(0).accept(null, null);
		assertPresence("In menu//fabric");
		// Singleplayer needs the flag on and no server entry; with a server set, loading and
		// unloading a world leaves the menu presence as it was.
		mcClient.singleplayer = true;
		mcClient.server = null;
		LOAD.get(0).accept(null, null);
		join();
		assertPresence("Singleplayer/Ingame/fabric");
		UNLOAD.get(0).accept(null, null);
		mcClient.singleplayer = false;
		assertPresence("In menu/Idle/fabric");
	}

	@Test
	public void modMenuScreen() {
		ConfigBuilder screen = (ConfigBuilder) new MinetivityModMenuScreen().getModConfigScreenFactory().create(null);
		assertPresence("In menu/Configurating/fabric");
		// Turns every toggle off before saving, so both options must end false; the test then sets
		// them back for later tests.
		screen.categories.values().forEach(category -> category.forEach(toggle -> toggle.value = false));
		screen.save();
		assertFalse(showServer || labyHandshake);
		showServer = labyHandshake = true;
		assertPresence("In menu//fabric");
	}

	@Test
	public void sendToServer() {
		send("Accepted");
		assertEquals("Accepted", sent.get(new class_2960("minetivity", "main")).method_19772());
	}

	@Test
	public void labyModParser() {
		class_2540 buf = new class_2540();
		// The string é is two UTF-8 bytes but one character, so a limit of 1 accepts it; after
		// rewinding, reading key with a limit of 2 fails because key has three characters.
		buf.writeBytes(LabyModParser.getBytesToSend("key", "\u00e9"));
		assertEquals("key", LabyModParser.readString(buf, 3));
		assertEquals("\u00e9", LabyModParser.readString(buf, 1));
		buf.resetReaderIndex();
		assertThrows(IllegalStateException.class, () -> LabyModParser.readString(buf, 2));
	}

	@Test
	public void dataGenerator() {
		FabricDataGenerator generator = new FabricDataGenerator();
		new MinetivityDataGenerator().onInitializeDataGenerator(generator);
		// The generator must create exactly one pack.
		assertEquals(1, generator.packs);
	}
}
