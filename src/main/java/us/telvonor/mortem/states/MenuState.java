/*
 * Shows the title screen and starts a new PlayState while Enter is held.
 */
package us.telvonor.mortem.states;

import java.awt.event.KeyEvent;

import GarteVo.components.ObjectManager;
import GarteVo.components.State;
import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;
import GarteVo.graphics.Image;

import us.telvonor.mortem.GameManager;

public class MenuState implements State {
	private ObjectManager manager;
	Image title = new Image("/misc/Mortem.png");

	public MenuState() {
		manager = new ObjectManager();

	}

	public void update(GarteVo_2 gc, float delta) {

		manager.updateObjects(gc, delta);
		// Each update with Enter held asks GameManager for a fresh PlayState.
		if (gc.getInput().isKeyHeld(KeyEvent.VK_ENTER))
			GameManager.setState(new PlayState());
	}

	/**
	 * Objects are drawn first, so the title and the prompt appear over them.
	 */
	public void render(GarteVo_2 gc, Renderer r) {
		manager.renderObjects(gc, r);
		r.drawImage(title, 35, 10);
		r.drawString("Press Enter to start", 0xffffffff, 86, 175);

	}

	public void dispose() {
		manager.disposeObjects();
	}
}
