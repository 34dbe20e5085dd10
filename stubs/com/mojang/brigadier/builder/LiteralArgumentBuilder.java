// Stand-in (stubs/): Brigadier's literal node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
	private final String literal;

	protected LiteralArgumentBuilder(String literal) {
		this.literal = literal;
	}

	public static <S> LiteralArgumentBuilder<S> literal(String name) {
		return new LiteralArgumentBuilder<>(name);
	}

	@Override
	protected LiteralArgumentBuilder<S> getThis() {
		return this;
	}

	@Override
	public String getName() {
		return literal;
	}

	@Override
	public Object parse(String text) throws CommandSyntaxException {
		if (!literal.equals(text))
			throw new CommandSyntaxException("Expected literal " + literal);
		return null;
	}
}
