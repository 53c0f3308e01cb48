// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {

	private static final class_310 INSTANCE = new class_310();
	public class_642 server;
	/**
	 * These are plain fields, not set by the game itself.
	 */
	public boolean singleplayer;

	public static class_310 method_1551() { return INSTANCE; }
	public class_642 method_1558() { return server; }
	public boolean method_1542() { return singleplayer; }
}
