/*
 * Reads and writes length-prefixed UTF-8 strings as used by LabyMod payloads; getBytesToSend
 * frames the key and then the content into one byte array.
 */
package dev.pritalia.minetivity.client;

import io.netty.buffer.ByteBufUtil;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;

public class LabyModParser {

	public static String readString(class_2540 buf, int maxLength) {
		return buf.method_10800(maxLength);
	}

	public static byte[] getBytesToSend(String key, String content) {
		return ByteBufUtil.getBytes(PacketByteBufs.create().method_10814(key).method_10814(content));
	}
}
