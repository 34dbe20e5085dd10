// Stand-in (stubs/) for Minecraft's interaction result with its object.
package net.minecraft.world;

public class InteractionResultHolder<T> {
	private final boolean consumes;
	private final T object;

	private InteractionResultHolder(boolean consumes, T object) {
		this.consumes = consumes;
		this.object = object;
	}

	public static <T> InteractionResultHolder<T> m_19096_(T object) {
		return new InteractionResultHolder<>(true, object);
	}

	public static <T> InteractionResultHolder<T> m_19098_(T object) {
		return new InteractionResultHolder<>(false, object);
	}

	public T m_19095_() {
		return object;
	}
}
