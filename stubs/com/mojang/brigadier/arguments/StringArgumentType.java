// Stand-in (stubs/): Brigadier's greedy string argument (the rest of the input).
package com.mojang.brigadier.arguments;

public class StringArgumentType implements ArgumentType<String> {
	public static StringArgumentType greedyString() {
		return new StringArgumentType();
	}

	@Override
	public String parse(String text) {
		return text;
	}

	@Override
	public boolean isGreedy() {
		return true;
	}
}
