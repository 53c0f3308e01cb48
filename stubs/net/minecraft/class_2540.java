// Stand-in for Minecraft's PacketByteBuf.
package net.minecraft;

import io.netty.buffer.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class class_2540 extends UnpooledHeapByteBuf {

	public class_2540() { super(ByteBufAllocator.DEFAULT, 64, Integer.MAX_VALUE); }

	public class_2540 method_10814(String string) {
		byte[] bytes = string.getBytes(UTF_8);
		int length = bytes.length;
		for (; length > 0x7F; length >>>= 7) {
			writeByte(length | 0x80);
		}
		writeByte(length);
		writeBytes(bytes);
		return this;
	}

	public String method_10800(int maxLength) {
		int length = 0;
		for (int shift = 0, b = 0x80; b > 0x7F; shift += 7) {
			b = readUnsignedByte();
			length |= (b & 0x7F) << shift;
		}
		String string = readCharSequence(length, UTF_8).toString();
		// A string that is too long gives IllegalStateException here, whereas Minecraft throws
		// DecoderException.
		if (string.length() > maxLength) {
			throw new IllegalStateException("String too long");
		}
		return string;
	}

	public String method_19772() { return method_10800(32767); }
}
