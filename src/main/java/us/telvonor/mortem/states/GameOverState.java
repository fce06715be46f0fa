package us.telvonor.mortem.states;

import java.awt.event.KeyEvent;

import GarteVo.components.ObjectManager;
import GarteVo.components.State;
import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;

import us.telvonor.mortem.GameManager;
import us.telvonor.mortem.entities.Amulet;
import us.telvonor.mortem.entities.Block;
import us.telvonor.mortem.entities.Door;
import us.telvonor.mortem.entities.Player;

public class GameOverState implements State {
	private ObjectManager manager;

	public GameOverState() {
		// Clears the old level's block and door positions so they no longer stop the player.
		Block.cleanUp();
		Door.cleanUp();
		manager = new ObjectManager();
	}

	public void update(GarteVo_2 gc, float delta) {
		manager.updateObjects(gc, delta);
		if (gc.getInput().isKeyPressed(KeyEvent.VK_ENTER)) {
			// A new game: floor 1, no score, full mana and stamina, neither key nor amulet.
			PlayState.floor = 1;
			PlayState.points = 0;
			PlayState.mana = 50;
			PlayState.stamina = "100";
			Player.keyGet = false;
			Amulet.amuletGet = false;
			GameManager.setState(new PlayState());
		}
	}

	public void render(GarteVo_2 gc, Renderer r) {
		manager.renderObjects(gc, r);
		r.drawString("GAME OVER", 0xffffff, 86, 175);
		r.drawString("Press Enter to restart.", 0xffffffff, 86, 30);
	}

	public void dispose() {
		manager.disposeObjects();
	}
}
