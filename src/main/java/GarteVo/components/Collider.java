package GarteVo.components;

import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;

/**
 * The component Player adds. GameObjects keep no position in this engine, so it tests nothing.
 */
public class Collider extends Component {

	@Override
	public void update(GarteVo_2 game, GameObject parent, float time) {
	}

	@Override
	public void render(GarteVo_2 game, Renderer r) {
	}

}
