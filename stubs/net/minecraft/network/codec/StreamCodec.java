// Game stand-in.
package net.minecraft.network.codec;

import java.util.function.Function;

public interface StreamCodec<B, V> {
	static <B, V, T> StreamCodec<B, V> composite(StreamCodec<? super B, T> codec, Function<V, T> getter, Function<T, V> factory) {
		// Ignores every argument, unlike the game's working codec.
		return new StreamCodec<>() {
		};
	}
}
