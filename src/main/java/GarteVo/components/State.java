/*
 * Contract for a game state, driven through update (which may throw IOException), render and
 * dispose.
 */
package GarteVo.components;

import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;

import java.io.IOException;

public interface State {

	public abstract void update(GarteVo_2 gc, float time) throws IOException;
	
	public abstract void render(GarteVo_2 gc, Renderer r);
	
	public abstract void dispose();
	
}
