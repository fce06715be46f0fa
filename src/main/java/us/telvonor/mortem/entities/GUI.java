/*
 * Draws the sidebar and the play grid: a panel at x 200 lists health, mana and stamina text, the
 * controls, the floor and the score, beside a 10-by-10 grid of 20-pixel tiles. update copies the
 * PlayState strings each frame and render draws them.
 */
package us.telvonor.mortem.entities;

import GarteVo.components.GameObject;
import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;
import GarteVo.graphics.Image;

import us.telvonor.mortem.states.PlayState;

public class GUI extends GameObject{

    /**
     * Filled when the object is created, so render has text even before the first update.
     */
    String HP = PlayState.getHP();
    String mana = PlayState.getMana();
    String stamina = PlayState.getStamina();
    int hp = 100;

    public GUI(){
        setName("GUI");
    }


    Image tile = new Image("/misc/tile.png");
    Image bar = new Image("/misc/line.png");
    Image bar2 = new Image("/misc/line.png");
    Image bar3 = new Image("/misc/line.png");


    @Override
    public void componentEvent(String name, GameObject object) { }

    @Override
    public void update(GarteVo_2 gc, float time) {
        // Refreshed every update, so render shows values at most one frame old.
        HP = PlayState.getHP();
        mana = PlayState.getMana();
        stamina = PlayState.getStamina();
    }

    @Override
    public void render(GarteVo_2 gc, Renderer r) {
        // The stats panel begins at x 200, just right of the 200-pixel tile grid.
        r.drawRectangle(200, 0, 50, 200 , 0x696969);
        r.drawString("Statistics", 0XFFFFFF, 205, 5);
        r.drawImage(bar, 200, 13);
        r.drawImage(bar2, 200, 78);
        r.drawImage(bar3, 200, 0);

        // Label and value lines alternate, 10 pixels apart.
        r.drawString("Health", 0XFFFFFF, 205, 20);
        r.drawString(HP, 0XFF0000, 205, 30);
        r.drawString("Mana", 0XFFFFFF, 205, 40);
        r.drawString(mana, 0X0000FF, 205, 50);
        r.drawString("Stamina", 0XFFFFFF, 205, 60);
        r.drawString(stamina, 0X00FF00, 205, 70);
        r.drawString("1 - Hit", 0XFF0000, 202, 82);
        r.drawString("2 - stun", 0X00FF00, 202, 90);
        // Floor and score are read straight from PlayState on each render, without the copy update
        // makes.
        r.drawString("Floor "+PlayState.floor, 0XFFFFFF, 202, 98);
                r.drawString("Score", 0XFFFFFF, 202, 180);
        r.drawString(PlayState.points+"", 0X00FF00, 202, 190);
        

        
        // <editor-fold defaultstate="collapsed" desc="tile map">
        for(
            int x = 0;
            x < 200;
            x += 20){
        // Ten columns by ten rows of 20-pixel tiles, 100 draws, covering x and y from 0 to 199.
        for (int y = 0; y < 200; y += 20){
            r.drawImage(tile, x, y);
            }
        }
// </editor-fold>
    }

    @Override
    public void dispose() { }

}
