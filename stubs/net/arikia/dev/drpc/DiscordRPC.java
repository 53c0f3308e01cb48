// Stand-in for Discord RPC.
package net.arikia.dev.drpc;

public class DiscordRPC {

	public static DiscordEventHandlers handlers;
	public static DiscordRichPresence presence;
	public static String repliedTo;
	public static DiscordReply reply;

	/**
	 * Only stores the handlers; the library connects to the Discord client.
	 */
	public static void discordInitialize(String applicationId, DiscordEventHandlers handlers, boolean autoRegister) { DiscordRPC.handlers = handlers; }

	public static void discordUpdatePresence(DiscordRichPresence p) {
		presence = p;
		System.out.println("Presence: " + p.details + " | " + p.state + " | " + p.startTimestamp + "-" + p.endTimestamp + " | " + p.smallImageKey + ": " + p.smallImageText);
	}

	public static void discordRespond(String userId, DiscordReply reply) { repliedTo = userId; DiscordRPC.reply = reply; }

	public enum DiscordReply {
		YES
	}
}
