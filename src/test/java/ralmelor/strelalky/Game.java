/*
 * Gives each test its own copy of every class. A URLClassLoader over the test class path, with the
 * platform loader as parent, defines the mod, the stubs and the console afresh, so static state
 * such as ShopTMenu.guistate never carries over between games. After construction, all access goes
 * through call(), which matches methods by name and argument count only.
 */
package ralmelor.strelalky;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.Arrays;

/**
 * The console (the stand-in game) in a class loader of its own, so that each game starts with a
 * freshly loaded mod and server, as a new game does.
 */
final class Game {
	private final ClassLoader loader;
	private final Object console;

	Game() {
		URL[] classPath = Arrays.stream(System.getProperty("java.class.path").split(File.pathSeparator)).map(entry -> {
			try {
				return Path.of(entry).toUri().toURL();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}).toArray(URL[]::new);
		// The platform loader cannot see the class path, so every class is defined here instead of
		// being shared with the test's own loader.
		loader = new URLClassLoader(classPath, ClassLoader.getPlatformClassLoader());
		ClassLoader previous = Thread.currentThread().getContextClassLoader();
		// Code that loads classes through the thread's context loader during construction finds
		// this game's copies; the finally block restores the old loader even when construction
		// throws.
		Thread.currentThread().setContextClassLoader(loader);
		try {
			console = loader.loadClass("net.minecraft.client.main.Main").getConstructor(boolean.class).newInstance(true);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		} finally {
			Thread.currentThread().setContextClassLoader(previous);
		}
	}

	/** Types the lines into the console; returns what it printed since the last call. */
	String run(String... lines) {
		// The cast passes the array as one argument, so run("a", "b") invokes a one-parameter run
		// with a String[] of two.
		return (String) call(console, "run", (Object) lines);
	}

	/** A field of the server's WorldVariables or MapVariables. */
	Object variable(String holder, String field) {
		try {
			Object level = call(call(console, "getServer"), "m_129783_");
			Object data = call(loader.loadClass("ralmelor.strelalky.network.StrelalkyModVariables$" + holder), "get", level);
			return data.getClass().getField(field).get(data);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The server's player of that name. */
	Object player(String name) {
		// Compares each player's m_5446_().getString() with the name and returns the first match.
		for (Object player : (Iterable<?>) call(call(call(console, "getServer"), "m_6846_"), "m_11314_"))
			if (call(call(player, "m_5446_"), "getString").equals(name))
				return player;
		throw new IllegalArgumentException(name);
	}

	/** A static method of one of the game's classes, by name and number of arguments. */
	Object callStatic(String className, String method, Object... args) {
		try {
			return call(loader.loadClass(className), method, args);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Object call(Object target, String name, Object... args) {
		Class<?> type = target instanceof Class<?> c ? c : target.getClass();
		try {
			// getMethods lists only public methods, in no fixed order, so when two overloads share
			// an argument count either may be picked; Method.invoke unboxes, so boxed Integers
			// reach int parameters.
			for (Method method : type.getMethods())
				if (method.getName().equals(name) && method.getParameterCount() == args.length)
					return method.invoke(target instanceof Class<?> ? null : target, args);
		} catch (java.lang.reflect.InvocationTargetException e) {
			// The game's own RuntimeException reaches the test unwrapped; checked causes are
			// wrapped in IllegalStateException.
			throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		throw new IllegalArgumentException("no method " + name + " on " + type);
	}
}
