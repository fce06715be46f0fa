/*
 * main wraps a new GameManager in a GarteVo_2 engine, sets a 250 by 200 window at scale 3 and
 * starts it. The constructor pushes a MenuState, and update and render both forward to state().
 */
package us.telvonor.mortem;

import GarteVo.core.Game;
import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;

import java.awt.event.KeyEvent;
import java.io.IOException;

import us.telvonor.mortem.states.MenuState;

public class GameManager extends Game {

	static GarteVo_2 game;

	public GameManager() {
		push(new MenuState());
	}

	public static void main(String[] args) {
		game = new GarteVo_2(new GameManager());
		game.setTitle("Mortem");
		game.setWidth(250);
		game.setHeight(200);
		game.setScale(3);
		game.debugFPS(true);
		game.start();
	}

	@Override
	public void update(GarteVo_2 gc, float time) throws IOException {
		state().update(gc, time);
		if (gc.getInput().isKeyHeld(KeyEvent.VK_ESCAPE)) {
			// Stops through the static game field assigned in main, not through gc.
			game.stop();
		}
	}

	@Override
	public void render(GarteVo_2 gc, Renderer r) {
		state().render(gc, r);
	}

}
