// Game stand-in.
package net.minecraft.network.codec;

public final class ByteBufCodecs {
	/**
	 * An empty codec; the game's VAR_INT encodes variable-length ints.
	 */
	public static final StreamCodec<Object, Integer> VAR_INT = new StreamCodec<>() {
	};
}
