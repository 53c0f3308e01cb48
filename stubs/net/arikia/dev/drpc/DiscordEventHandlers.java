// Stand-in for Discord RPC's event handlers.
package net.arikia.dev.drpc;

import java.util.function.Consumer;

/**
 * Holds only the join request handler, unlike the library's full set.
 */
public class DiscordEventHandlers {

	public Consumer<DiscordUser> joinRequest;

	public static class Builder extends DiscordEventHandlers {

		public Builder setJoinRequestEventHandler(Consumer<DiscordUser> joinRequest) { this.joinRequest = joinRequest; return this; }
		public DiscordEventHandlers build() { return this; }
	}
}
