// Stand-in for Discord RPC's rich presence.
package net.arikia.dev.drpc;

public class DiscordRichPresence {

	public String state, details, smallImageKey, smallImageText;
	public long startTimestamp, endTimestamp;

	public static class Builder extends DiscordRichPresence {

		public Builder(String state) { this.state = state; }
		public Builder setDetails(String details) { this.details = details; return this; }
		/**
		 * Image and party arguments are dropped here, whereas the library stores them in the
		 * presence.
		 */
		public Builder setBigImage(String key, String text) { return this; }
		public Builder setParty(String id, int size, int max) { return this; }
		public void setStartTimestamps(long start) { startTimestamp = start; }
		public void setEndTimestamp(long end) { endTimestamp = end; }
		public void setSmallImage(String key, String text) { smallImageKey = key; smallImageText = text; }
		public DiscordRichPresence build() { return this; }
	}
}
