/*
 * Drives a second grid enemy with the same rules as Enemy2: movement key presses raise enemyStam
 * and arm an attack, every second press takes one A* step toward the player's 20-pixel tile unless
 * the enemy is on or beside the player, and an armed adjacent enemy removes 20 health. Position
 * and counters are static and shared by all Enemy3 instances. move runs only while Enemy2.Done is
 * true and clears that flag on every call, and it has no flag of its own.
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

public class Enemy3 extends GameObject{
    
    /**
     * A fresh GameMap replaces this on every gated move call before any search.
     */
    private GameMap map = new GameMap();
    private AStarPathFinder finder;
    private Path path;
    Path PreviousPath3;
	/**
	 * -1 cannot match a tile index of a non-negative player position, so the first gated move
	 * always searches.
	 */
	private int lastFindX = -1;
	private int lastFindY = -1;
        int turn = 0;
        /**
         * Static, so every Enemy3 shares a single position.
         */
        public static int x,y;
        /**
         * Reaching 2 triggers a move; render may set -2, which then takes four presses.
         */
        public static int enemyStam;
        public static int lunging = 0;
	Image enemyImage = new Image("/characters/enemy.png");

    public Enemy3(int x, int y, String name) {
        setName(name);
        Enemy3.x = x;
        Enemy3.y = y;
    }

    
    @Override
    public void update(GarteVo_2 gc, float time) { 
         
// <editor-fold defaultstate="collapsed" desc="player movement">
   if(gc.getInput().isKeyPressed(KeyEvent.VK_W) || gc.getInput().isKeyPressed(KeyEvent.VK_UP)){
            // Only one branch of the else-if chain fires per frame, so one increment at most.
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
             // Blocks the move when the enemy sits on the player or one 20-pixel step away on
             // either axis; player (40,60) and enemy (40,40) counts as beside.
             if(!((Player.x == x) && (Player.y == y)) && (!(x == Player.x + 20) || !(y == Player.y)) && (!(x == Player.x - 20) || !(y == Player.y)) && (!(x == Player.x) || !(y == Player.y + 20)) && (!(x == Player.x) || !(y == Player.y - 20))){
               move();
            }
           // Reset whether or not a move happened.
           enemyStam = 0;
       
        }
        // Tested each frame; while stamina is zero, lunging keeps being set back to 10.
        if(Player.stamina == 0){
             if(!((Player.x == x) && (Player.y == y)) && (!(x == Player.x + 20) || !(y == Player.y)) && (!(x == Player.x - 20) || !(y == Player.y)) && (!(x == Player.x) || !(y == Player.y + 20)) && (!(x == Player.x) || !(y == Player.y - 20))){
               move();
            }
           lunging = 10;
       
        }
        //Attacks when on or next to the player
        if(turn == 1){
            // Runs after the move check, so a step this frame can land an attack in the same
            // frame.
            if(((x == Player.x) && (y == Player.y)) || ((x == Player.x +20) && (y == Player.y)) || ((x == Player.x -20) && (y == Player.y)) || ((x == Player.x) && (y == Player.y +20)) || ((x == Player.x) && (y == Player.y -20))){
                 PlayState.health = PlayState.health - 20;

                // Left at 1 when out of reach, so the attack fires as soon as the enemy gets
                // beside the player.
                turn = 0;
            
            }
        }
    }

    @Override
    public void render(GarteVo_2 gc, Renderer r) {
        r.drawImage(enemyImage, x, y);
        
        // Decremented per rendered frame while drawing the label.
        if(lunging > 1){
            r.drawString("Charging", 0XFFFFF, 200, 82);
            lunging--;
        }
        if(lunging == 1){ 
            // When the countdown finishes, four more presses are needed before the next move.
            enemyStam = -2;
            lunging--;
        }
    }

    @Override
    public void dispose() { }
    
    @Override
    public void componentEvent(String name, GameObject object) { }
    
    public void move(){
                   // This enemy moves only after Enemy2 has stepped and set Enemy2.Done.
                   if(Enemy2.Done == true){
                       
                       
                    // Pixel to tile: Player.y 130 gives tile 6.
                    int tx = Player.x / 20;
                    int ty = Player.y / 20;
                    
                    map = new GameMap();    
                    // Same target tile as the last search: the stored path is reused and the
                    // shared counter advances.
                    if((lastFindX == tx) && (lastFindY == ty)){
                        
                        
                        // Static on AStarPathFinder and shared by every Enemy3.
                        AStarPathFinder.enemy3Step++;
                        Path.Step nextStep;
                        if(path.getLength() != 0){
                            nextStep = path.popStep(AStarPathFinder.enemy3Step+1);

                        // Multiplying by 20 turns the step's tile index back into pixels.
                        x = nextStep.getX() * 20;
                        y = nextStep.getY() * 20;
                        
                        
                        }
                    }
                        // New player tile: store it before searching so later calls reuse this
                        // path.
                        if ((lastFindX != tx) || (lastFindY != ty)) {
                                lastFindX = tx;
                                lastFindY = ty;
    
                                finder = new AStarPathFinder(map, 10000, true);
                                path   = finder.findPath(new UnitMover(map.getUnit(x / 20, y / 20)), 
                                                         x / 20, y / 20, tx, ty);
                                // With the counter at zero, the first step used is index 1.
                                AStarPathFinder.enemy3Step = 0;
                                
                                
                                 for (int w = 0; w < 250; w += 1){
                                }
                                 Path.Step nextStep;

                                if(path.getLength() != 0){
                                nextStep = path.popStep(AStarPathFinder.enemy3Step+1);

                                x = nextStep.getX() * 20;
                                y = nextStep.getY() * 20;

                                            PreviousPath3 = path;
                                }
                                
                                
                        }
                        }
                        
                        // Outside the gate, so Enemy2.Done is cleared on every call, even when
                        // this enemy did not move.
                        Enemy2.Done = false;
    
    }
}
