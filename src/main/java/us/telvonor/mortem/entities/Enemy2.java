/*
 * Drives one grid enemy that acts in step with the player's key presses: each movement key press
 * raises enemyStam and arms an attack, every second press walks it one A* step toward the player's
 * 20-pixel tile unless it is already on or beside the player, and a turn-armed adjacent enemy
 * takes 20 health. Position and counters are static, so every Enemy2 shares them. move only runs
 * while Enemy.Done is true, clears that flag and sets Enemy2.Done after stepping, which is the
 * flag Enemy3 waits on, so the enemies step in a fixed order.
 */
package us.telvonor.mortem.entities;

import GarteVo.components.GameObject;
import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;
import GarteVo.graphics.Image;

import java.awt.event.KeyEvent;

import us.telvonor.mortem.pathfinding.AStarPathFinder;
import us.telvonor.mortem.pathfinding.GameMap;
import us.telvonor.mortem.pathfinding.Path;
import us.telvonor.mortem.pathfinding.UnitMover;
import us.telvonor.mortem.states.PlayState;

public class Enemy2 extends GameObject{
    
    /**
     * Replaced by a fresh GameMap on every gated move call, and each new finder is built over that
     * instance.
     */
    private GameMap map = new GameMap();
    private AStarPathFinder finder;
    private Path path;
    Path PreviousPath2;
	/**
	 * -1 cannot equal a tile index of a non-negative player position, so the first gated move
	 * always runs a fresh search.
	 */
	private int lastFindX = -1;
	private int lastFindY = -1;
        int turn = 0;
        /**
         * Static, so all Enemy2 instances share one position, readable elsewhere as Enemy2.x and
         * Enemy2.y.
         */
        public static int x,y;
        /**
         * Counts player key presses toward the next move; render can set it to -2, which then
         * takes four presses to reach 2.
         */
        public static int enemyStam;
        /**
         * Frames left in the "Charging" countdown that render runs down.
         */
        public static int lunging = 0;
        /**
         * Set after this enemy takes a step; Enemy3.move only proceeds while it is true.
         */
        public static boolean Done = false;
	Image enemyImage = new Image("/characters/enemy.png");

    public Enemy2(int x, int y, String name) {
        setName(name);
        Enemy2.x = x;
        Enemy2.y = y;
    }

    
    @Override
    public void update(GarteVo_2 gc, float time) { 
         
// <editor-fold defaultstate="collapsed" desc="player movement">
   if(gc.getInput().isKeyPressed(KeyEvent.VK_W) || gc.getInput().isKeyPressed(KeyEvent.VK_UP)){
            // The else-if chain means at most one increment per frame, even with several keys
            // held.
            enemyStam += 1;
            turn = 1;
        }
        else if(gc.getInput().isKeyPressed(KeyEvent.VK_A) || gc.getInput().isKeyPressed(KeyEvent.VK_LEFT)){
            enemyStam += 1;
            turn = 1;
       
        }
        else if(gc.getInput().isKeyPressed(KeyEvent.VK_S) || gc.getInput().isKeyPressed(KeyEvent.VK_DOWN)){
                enemyStam += 1;
                turn = 1;
        }
        else if(gc.getInput().isKeyPressed(KeyEvent.VK_D) || gc.getInput().isKeyPressed(KeyEvent.VK_RIGHT)){
                enemyStam += 1;
                turn = 1;
        }
// </editor-fold>
        
        //Moves toward the player unless already on or next to the player
        if(enemyStam == 2){
             // True only if the enemy is neither on the player nor one 20-pixel step left, right,
             // above or below; player at (40,60) and enemy at (60,60) fails it, so no move.
             if(!((Player.x == x) && (Player.y == y)) && (!(x == Player.x + 20) || !(y == Player.y)) && (!(x == Player.x - 20) || !(y == Player.y)) && (!(x == Player.x) || !(y == Player.y + 20)) && (!(x == Player.x) || !(y == Player.y - 20))){
               move();
            }
           // Resets even when no move happened, so the next move again needs two presses.
           enemyStam = 0;
       
        }
        // Checked every frame, so while Player.stamina stays zero, move is attempted each frame
        // and lunging is held at 10.
        if(Player.stamina == 0){
             if(!((Player.x == x) && (Player.y == y)) && (!(x == Player.x + 20) || !(y == Player.y)) && (!(x == Player.x - 20) || !(y == Player.y)) && (!(x == Player.x) || !(y == Player.y + 20)) && (!(x == Player.x) || !(y == Player.y - 20))){
               move();
            }
           lunging = 10;
       
        }
        //Attacks when on or next to the player
        if(turn == 1){
            // Same on-or-beside test as above; it runs after the move, so a step taken this frame
            // can make the attack land in the same frame.
            if(((x == Player.x) && (y == Player.y)) || ((x == Player.x +20) && (y == Player.y)) || ((x == Player.x -20) && (y == Player.y)) || ((x == Player.x) && (y == Player.y +20)) || ((x == Player.x) && (y == Player.y -20))){
                 PlayState.health = PlayState.health - 20;

                // turn is cleared only when a hit lands, so an armed attack waits until the enemy
                // is on or beside the player.
                turn = 0;
            
            }
        }
    }

    @Override
    public void render(GarteVo_2 gc, Renderer r) {
        r.drawImage(enemyImage, x, y);
        
        // Counts down once per rendered frame, drawing the label at the sidebar's y 82.
        if(lunging > 1){
            r.drawString("Charging", 0XFFFFF, 200, 82);
            lunging--;
        }
        if(lunging == 1){ 
            // At the end of the countdown the enemy needs four more presses before it moves again.
            enemyStam = -2;
            lunging--;
        }
    }

    @Override
    public void dispose() { }
    
    @Override
    public void componentEvent(String name, GameObject object) { }
    
    public void move(){
                   // Gate for turn order: this enemy moves only after Enemy has set Enemy.Done.
                   if(Enemy.Done == true){
                       
                       
                    // Converts pixels to tile indexes; Player.x 85 gives tile 4.
                    int tx = Player.x / 20;
                    int ty = Player.y / 20;
                    
                    map = new GameMap();    
                    // Player still on the tile last searched for, so the old path is reused and
                    // only the step counter advances.
                    if((lastFindX == tx) && (lastFindY == ty)){
                        
                        
                        // The step counter is static on AStarPathFinder, so it is shared by every
                        // Enemy2.
                        AStarPathFinder.enemy2Step++;
                        Path.Step nextStep;
                        if(path.getLength() != 0){
                            nextStep = path.popStep(AStarPathFinder.enemy2Step+1);

                        // Steps are tile indexes; multiplying by 20 puts the enemy back in pixels,
                        // tile 3 becoming x 60.
                        x = nextStep.getX() * 20;
                        y = nextStep.getY() * 20;
                            
                            Done = true;
                        
                        
                        }
                    }
                        // Player changed tile: record the new target first so the next call reuses
                        // this search.
                        if ((lastFindX != tx) || (lastFindY != ty)) {
                                lastFindX = tx;
                                lastFindY = ty;
    
                                finder = new AStarPathFinder(map, 10000, true);
                                path   = finder.findPath(new UnitMover(map.getUnit(x / 20, y / 20)), 
                                                         x / 20, y / 20, tx, ty);
                                // Restarting the counter at zero makes the first step taken from a
                                // new path index 1.
                                AStarPathFinder.enemy2Step = 0;
                                
                                
                                 for (int w = 0; w < 250; w += 1){
                                }
                                 Path.Step nextStep;

                                if(path.getLength() != 0){
                                nextStep = path.popStep(AStarPathFinder.enemy2Step+1);

                                x = nextStep.getX() * 20;
                                y = nextStep.getY() * 20;

                                            PreviousPath2 = path;
                                    Done = true;
                                }
                                
                                
                        }
                        
                        // Cleared only inside the gate, so Enemy.Done stays true when this method
                        // was not entered.
                        Enemy.Done = false;
                        }
    
    }
}
