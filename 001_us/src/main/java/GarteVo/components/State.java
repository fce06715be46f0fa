package GarteVo.components;

import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;

/**
 * A game screen; GameManager forwards update and render to the current one.
 */
public interface State
{
  public abstract void update(GarteVo_2 kt, float delta);
  
  
  public abstract void render(GarteVo_2 kt, Renderer r);
  
  
  public abstract void dispose();
}
