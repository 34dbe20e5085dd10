// Stand-in (stubs/) for GeckoLib's animation controller: asks its handler each frame (a client
// tick here), starts what it is set to, and stops a played animation after its length.
package software.bernie.geckolib.core.animation;

import com.google.gson.JsonObject;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
	private final String name;
	private final AnimationStateHandler<T> handler;
	private RawAnimation current, requested;
	private boolean resetRequested;
	private int ticksLeft;
	private State state = State.STOPPED;

	public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
		this.name = name;
		// The animatable and transitionTicks are ignored, so there is no blending as in GeckoLib.
		this.handler = handler;
	}

	public String getName() {
		return name;
	}

	public void setAnimation(RawAnimation animation) {
		requested = animation;
	}

	public void forceAnimationReset() {
		resetRequested = true;
	}

	public State getAnimationState() {
		return state;
	}

	/** One frame; animations holds the "animations" object of the model's animation file. */
	public void process(AnimationState<T> animationState, JsonObject animations) {
		animationState.controller = this;
		requested = null;
		if (handler.handle(animationState) == PlayState.STOP) {
			state = State.STOPPED;
			current = null;
		} else if (requested != null && (resetRequested || !requested.equals(current)) && !requested.getAnimationStages().isEmpty()) {
			current = requested;
			// Only the first stage plays, and only once; GeckoLib plays each stage in turn with
			// its loop type.
			RawAnimation.Stage stage = requested.getAnimationStages().get(0);
			JsonObject animation = animations.getAsJsonObject(stage.animation());
			String who = Minecraft.m_91087_() == null ? "" : " " + Minecraft.m_91087_().name;
			if (animation == null) {
				Main.print("[animation" + who + "] no animation " + stage.animation());
				state = State.STOPPED;
			} else {
				Main.print("[animation" + who + "] " + stage.animation());
				ticksLeft = Math.max(1, Math.round(animation.get("animation_length").getAsFloat() * 20));
				state = State.RUNNING;
			}
		} else if (state == State.RUNNING && --ticksLeft <= 0) {
			state = State.STOPPED;
		}
		resetRequested = false;
	}

	public enum State {
		RUNNING, TRANSITIONING, PAUSED, STOPPED
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}
}
