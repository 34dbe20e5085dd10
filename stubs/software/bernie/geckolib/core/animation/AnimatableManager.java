// Stand-in (stubs/) for GeckoLib's animation manager: the controllers of one instance.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike GeckoLib's manager, this stub holds no extra per-instance data, so it has no setData or
 * getData.
 */
public class AnimatableManager<T extends GeoAnimatable> {
	private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();

	public AnimatableManager(GeoAnimatable animatable) {
		animatable.registerControllers(new ControllerRegistrar(controllers));
	}

	public Map<String, AnimationController<T>> getAnimationControllers() {
		return controllers;
	}

	public static class ControllerRegistrar {
		private final Map<String, ? extends AnimationController<?>> controllers;

		ControllerRegistrar(Map<String, ? extends AnimationController<?>> controllers) {
			this.controllers = controllers;
		}

		@SuppressWarnings("unchecked")
		public ControllerRegistrar add(AnimationController<?>... added) {
			for (AnimationController<?> controller : added)
				((Map<String, AnimationController<?>>) controllers).put(controller.getName(), controller);
			return this;
		}
	}
}
