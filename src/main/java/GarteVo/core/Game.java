package GarteVo.core;

import GarteVo.components.State;

import java.io.IOException;

/**
 * The game that GarteVo_2 runs: it holds the current state and forwards update and render.
 */
public abstract class Game {

	/**
	 * Static, so the states can change it through GameManager.setState.
	 */
	private static State state;

	public void push(State first) {
		state = first;
	}

	/**
	 * Replaces the current state, then disposes the one it replaced.
	 */
	public static void setState(State next) {
		State old = state;
		state = next;
		if (old != null) {
			old.dispose();
		}
	}

	public State state() {
		return state;
	}

	public abstract void update(GarteVo_2 gc, float time) throws IOException;

	public abstract void render(GarteVo_2 gc, Renderer r);

}
