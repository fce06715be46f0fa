package us.telvonor.mortem.states;

import java.awt.event.KeyEvent;

import GarteVo.components.ObjectManager;
import GarteVo.components.State;
import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;

import us.telvonor.mortem.GameManager;
import us.telvonor.mortem.objects.Block;
import us.telvonor.mortem.objects.GenerateLevel;

public class GameOverState implements State {
	private ObjectManager manager;

	public GameOverState() {
		// Clears the old level's block positions so they no longer stop the player.
		Block.cleanUp();
		manager = new ObjectManager();
	}

	public void update(GarteVo_2 kt, float delta) {
		manager.updateObjects(kt, delta);
		if (kt.getInput().isKeyPressed(KeyEvent.VK_ENTER)) {
			// PlayState's own GenerateLevel sees blocks still at 20 and places nothing; this reset
			// regenerates into the new PlayState.manager.
			GameManager.setState(new PlayState());
			GenerateLevel.blocks = 0;
			GenerateLevel.generate();
		}
	}

	public void render(GarteVo_2 kt, Renderer r) {
		manager.renderObjects(kt, r);
		r.drawString("GAME OVER", 0xffffff, 86, 175);
		r.drawString("Press Enter to restart.", 0xffffffff, 86, 30);
	}

	public void dispose() {
		manager.disposeObjects();
	}
}
