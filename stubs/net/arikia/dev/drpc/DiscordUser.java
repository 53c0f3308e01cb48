// Stand-in for Discord RPC's user.
package net.arikia.dev.drpc;

public class DiscordUser {

	public String userId, username;
}
