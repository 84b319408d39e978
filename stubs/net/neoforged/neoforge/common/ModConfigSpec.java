// NeoForge stand-in: a value missing, malformed or out of range reads as its default.
package net.neoforged.neoforge.common;

import java.util.Properties;
import java.util.function.Supplier;

public final class ModConfigSpec {
	public final Properties values = new Properties();

	private String text(String key) {
		return values.getProperty(key, "").trim();
	}

	public static final class Builder {
		private final ModConfigSpec spec = new ModConfigSpec();

		/**
		 * Discards the comment, which NeoForge writes into the config file.
		 */
		public Builder comment(String comment) {
			return this;
		}

		public Builder translation(String key) {
			return this;
		}

		public BooleanValue define(String key, boolean defaultValue) {
			// Reading before load gives defaults here; NeoForge throws.
			return () -> spec.text(key).matches("true|false") ? Boolean.valueOf(spec.text(key)) : defaultValue;
		}

		public IntValue defineInRange(String key, int defaultValue, int min, int max) {
			return () -> {
				String text = spec.text(key);
				int value = text.matches("-?\\d{1,9}") ? Integer.parseInt(text) : defaultValue;
				return value >= min && value <= max ? value : defaultValue;
			};
		}

		public ModConfigSpec build() {
			return spec;
		}
	}

	public interface BooleanValue extends Supplier<Boolean> {
	}

	public interface IntValue extends Supplier<Integer> {
	}
}
