// Stand-in (stubs/): an argument type parses one word, or the rest of the input when greedy.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
	/**
	 * Takes a String here; Brigadier's parse takes a StringReader.
	 */
	T parse(String text) throws CommandSyntaxException;

	default boolean isGreedy() {
		return false;
	}
}
