/*
 * A falling fireball that moves down 3 pixels per update and takes 20 health for each update its
 * 20-by-20 box overlaps the player's. After passing the bottom of the screen it is reset to
 * (-20,-20).
 */
package us.telvonor.mortem.entities;

import GarteVo.components.GameObject;
import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;
import GarteVo.graphics.Image;

import java.awt.Rectangle;

import us.telvonor.mortem.states.PlayState;

public class FireBall extends GameObject{

    Image fb     = new Image("/misc/fireball.png");
    Rectangle fbHitbox;
    Rectangle plHitbox;
    int x;
    int y;
    boolean hit = false;

    public FireBall(int xin, String name){
        setName(name);
        fbHitbox = new Rectangle();
        plHitbox = new Rectangle();
        System.out.println();
        x = xin;
        // Every fireball starts at y 40; only the column comes from the caller.
        y = 40;
        fbHitbox.width = 20;
        fbHitbox.height= 20;
        
        plHitbox.width = 20;
        plHitbox.height= 20;
    }
    @Override
    public void componentEvent(String name, GameObject object) { }

    @Override
    public void update(GarteVo_2 gc, float time) {
        fbHitbox.x = x;
        fbHitbox.y = y;
        plHitbox.x = Player.x;
        plHitbox.y = Player.y;

        // Rectangle.intersects needs real overlap: fireball y 40 against player y 60 only touches,
        // while y 41 overlaps by one row if the columns overlap.
        hit = fbHitbox.intersects(plHitbox);
        if(hit){
            // Applied every update while the boxes overlap, not once per contact.
            PlayState.health = PlayState.health - 20;
        }

        y += 3;
        if(y > gc.getHeight()){
            // Parked just off the top-left; y keeps growing by 3 from there.
            x = -20;
            y = -20;
        }
    }

    @Override
    public void render(GarteVo_2 gc, Renderer r) {
        r.drawImage(fb, x, y);
    }

    @Override
    public void dispose() {}
}
