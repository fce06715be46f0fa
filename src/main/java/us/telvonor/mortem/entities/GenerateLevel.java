/*
 * Builds each floor by adding Block, Door and pickup objects to PlayState.manager, and draws the
 * exit door at (180,180). The constructor creates two random generators and calls generate, which
 * picks a layout from PlayState.floor and places every wall cell through placeBlock or placeDoor.
 * GenDone is false while generate runs and true once it finishes. The exit door's image depends on
 * Player.keyGet and the player's static position, which Key and Player update.
 */
package us.telvonor.mortem.entities;

import GarteVo.components.GameObject;
import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;
import GarteVo.graphics.Image;

import java.util.Random;

import us.telvonor.mortem.states.PlayState;

public class GenerateLevel extends GameObject {

	/**
	 * Set by generate: false on ordinary floors and true on floor 10. Other multiples of ten leave
	 * it unchanged.
	 */
	public static boolean BossBattle;
	
	static String number;
	static String dnumber;
	
	/**
	 * Upper bound of each wall's door draw. With 7 the draw is 0 to 6, and 6 matches no branch, so
	 * that wall segment gets neither blocks nor a door.
	 */
	public static int difficulty = 7;
	/**
	 * Counts blocks placed through placeBlock across all generate calls. It is never reset here,
	 * and update copies it into number.
	 */
	public static int blocks = 0;
	public static int x = 40;
	public static int y = 40;
	
	static Random rg1;
	static Random rg2;
	
	public static boolean GenDone = false;
	
	Image lockedDoor = new Image("/room/door_locked.png");
	Image openDoor = new Image("/room/door_open.png");
	
	/**
	 * The generators must exist before generate runs, because generate draws from both rg1 and
	 * rg2.
	 */
	public GenerateLevel() {
		setName("Generation");
		rg1 = new Random();
		rg2 = new Random();
		generate();
	}

	/**
	 * The door shows open only while the key is held and the player stands on a cell touching
	 * (180,180): (160,180) or (180,160). Otherwise it shows locked.
	 */
	public void render(GarteVo_2 c, Renderer r) {
		if (Player.keyGet){
			if(Player.x == 160 && Player.y == 180 || Player.x == 180 && Player.y == 160){
				r.drawImage(openDoor, 180, 180);
			}
			else {
				r.drawImage(lockedDoor, 180, 180);
			}
		}
		else {
			r.drawImage(lockedDoor, 180, 180);
		}
	}

	public void update(GarteVo_2 c, float dt) {
		// Keeps number, the label given to each new Block and Door, equal to the block count. It
		// changes only when update runs, not between placements inside one generate call.
		number = Integer.toString(blocks);
	}

	public static void generate(){
		int room;
		GenDone = false;
		// Floors that are not multiples of ten use the room layout. Multiples of ten take the boss
		// branch.
		if(PlayState.floor % 10 != 0){
			BossBattle = false;
			// Cells are 20 pixels and play spans 0 to 180. These eight blocks sit just outside
			// that area, in line with the wall rows and columns at 60 and 140. The four pillars
			// mark where those walls cross, splitting the area into three-by-three rooms.
			placeBlock(-20, 60);
			placeBlock(60, -20);
			placeBlock(200, 60);
			placeBlock(60, 200);

			placeBlock(140, -20);
			placeBlock(-20, 140);
			placeBlock(200, 140);
			placeBlock(140, 200);
			
			placeBlock(60, 60);
			placeBlock(140, 60);
			placeBlock(60, 140);
			placeBlock(140, 140);
			// room only orders the if-blocks below. Each one runs once and increments it, so all
			// twelve run in sequence.
			room = 1;
			
			// Picks which of the first eight blocks below (0 to 7) drops the amulet, key and
			// potion. It also picks whether the potion is health (0) or mana (1).
			int amuletRoom = rg2.nextInt(8);
			int keyRoom = rg2.nextInt(7);
			int potionRoom = rg2.nextInt(11);
			int potionType = rg2.nextInt(2);

			// After both loops all three rooms differ. The first loop redraws the key until it
			// differs from the amulet and the potion. The second redraws the potion until it
			// differs from both. Example: amulet 3, key 3, potion 5 forces a key redraw, say to 1,
			// and the potion keeps 5.
			while(amuletRoom == keyRoom || potionRoom == keyRoom){
				keyRoom = rg2.nextInt(7);
			}
			while(amuletRoom == potionRoom || potionRoom == keyRoom){
				potionRoom = rg2.nextInt(7);
			}
			// Each of the first eight blocks drops any matching item at a room's centre cell. It
			// then lays one three-cell wall segment, with the door at the drawn slot and blocks in
			// the other two. Example: door 4 gives block (0,60), door (20,60), block (40,60).
			if (room == 1) {
				if(amuletRoom == 0){
					PlayState.manager.addObject(new Amulet(20, 20));
				}
				if(keyRoom == 0){
					PlayState.manager.addObject(new Key(20, 20));
				}
				if(potionRoom == 0){
					if(potionType == 0){
						PlayState.manager.addObject(new HealthPotion(20, 20));
					}
					if(potionType == 1){
						PlayState.manager.addObject(new ManaPotion(20, 20));
					}
				}
				int door = rg1.nextInt(difficulty);
				if (door == 0 || door == 3) {
					placeDoor(0, 60);
					placeBlock(20, 60);
					placeBlock(40, 60);
				}
				if (door == 1 || door == 4) {
					placeBlock(0, 60);
					placeDoor(20, 60);
					placeBlock(40, 60);
				}
				if (door == 2 || door == 5) {
					placeBlock(0, 60);
					placeBlock(20, 60);
					placeDoor(40, 60);
				}
				room++;
			}
			if (room == 2) {
				if(amuletRoom == 1){
					PlayState.manager.addObject(new Amulet(100, 20));
				}
				if(keyRoom == 1){
					PlayState.manager.addObject(new Key(100, 20));
				}
				if(potionRoom == 1){
					if(potionType == 0){
						PlayState.manager.addObject(new HealthPotion(100, 20));
					}
					if(potionType == 1){
						PlayState.manager.addObject(new ManaPotion(100, 20));
					}
				}
				int door = rg1.nextInt(difficulty);
				if (door == 0 || door == 3) {
					placeDoor(60, 0);
					placeBlock(60, 20);
					placeBlock(60, 40);
				}
				if (door == 1 || door == 4) {
					placeBlock(60, 0);
					placeDoor(60, 20);
					placeBlock(60, 40);
				}
				if (door == 2 || door == 5) {
					placeBlock(60, 0);
					placeBlock(60, 20);
					placeDoor(60, 40);
				}
				room++;
			}
			if (room == 3) {
				if(amuletRoom == 2){
					PlayState.manager.addObject(new Amulet(180, 20));
				}
				if(keyRoom == 2){
					PlayState.manager.addObject(new Key(180, 20));
				}
				if(potionRoom == 2){
					if(potionType == 0){
						PlayState.manager.addObject(new HealthPotion(180, 20));
					}
					if(potionType == 1){
						PlayState.manager.addObject(new ManaPotion(180, 20));
					}
				}
				int door = rg1.nextInt(difficulty);
				if (door == 0 || door == 3) {
					placeDoor(80, 60);
					placeBlock(100, 60);
					placeBlock(120, 60);
				}
				if (door == 1 || door == 4) {
					placeBlock(80, 60);
					placeDoor(100, 60);
					placeBlock(120, 60);
				}
				if (door == 2 || door == 5) {
					placeBlock(80, 60);
					placeBlock(100, 60);
					placeDoor(120, 60);
				}
				room++;
			}
			if (room == 4) {
				if(amuletRoom == 3){
					PlayState.manager.addObject(new Amulet(20, 100));
				}
				if(keyRoom == 3){
					PlayState.manager.addObject(new Key(20, 100));
				}
				if(potionRoom == 3){
					if(potionType == 0){
						PlayState.manager.addObject(new HealthPotion(20, 100));
					}
					if(potionType == 1){
						PlayState.manager.addObject(new ManaPotion(20, 100));
					}
				}
				int door = rg1.nextInt(difficulty);
				if (door == 0 || door == 3) {
					placeDoor(140, 0);
					placeBlock(140, 20);
					placeBlock(140, 40);
				}
				if (door == 1 || door == 4) {
					placeBlock(140, 0);
					placeDoor(140, 20);
					placeBlock(140, 40);
				}
				if (door == 2 || door == 5) {
					placeBlock(140, 0);
					placeBlock(140, 20);
					placeDoor(140, 40);
				}
				room++;
			}
			if (room == 5) {
				if(amuletRoom == 4){
					PlayState.manager.addObject(new Amulet(100, 100));
				}
				if(keyRoom == 4){
					PlayState.manager.addObject(new Key(100, 100));
				}
				if(potionRoom == 4){
					if(potionType == 0){
						PlayState.manager.addObject(new HealthPotion(100, 100));
					}
					if(potionType == 1){
						PlayState.manager.addObject(new ManaPotion(100, 100));
					}
				}
				int door = rg1.nextInt(difficulty);
				if (door == 0 || door == 3) {
					placeDoor(0, 140);
					placeBlock(20, 140);
					placeBlock(40, 140);
				}
				if (door == 1 || door == 4) {
					placeBlock(0, 140);
					placeDoor(20, 140);
					placeBlock(40, 140);
				}
				if (door == 2 || door == 5) {
					placeBlock(0, 140);
					placeBlock(20, 140);
					placeDoor(40, 140);
				}
				room++;
			}
			if (room == 6) {
				if(amuletRoom == 5){
					PlayState.manager.addObject(new Amulet(180, 100));
				}
				if(keyRoom == 5){
					PlayState.manager.addObject(new Key(180, 100));
				}
				if(potionRoom == 5){
					if(potionType == 0){
						PlayState.manager.addObject(new HealthPotion(180, 100));
					}
					if(potionType == 1){
						PlayState.manager.addObject(new ManaPotion(180, 100));
					}
				}
				int door = rg1.nextInt(difficulty);
				if (door == 0 || door == 3) {
					placeDoor(60, 80);
					placeBlock(60, 100);
					placeBlock(60, 120);
				}
				if (door == 1 || door == 4) {
					placeBlock(60, 80);
					placeDoor(60, 100);
					placeBlock(60, 120);
				}
				if (door == 2 || door == 5) {
					placeBlock(60, 80);
					placeBlock(60, 100);
					placeDoor(60, 120);
				}
				room++;
			}
			if (room == 7) {
				if(amuletRoom == 6){
					PlayState.manager.addObject(new Amulet(20, 180));
				}
				if(keyRoom == 6){
					PlayState.manager.addObject(new Key(20, 180));
				}
				if(potionRoom == 6){
					if(potionType == 0){
						PlayState.manager.addObject(new HealthPotion(20, 180));
					}
					if(potionType == 1){
						PlayState.manager.addObject(new ManaPotion(20, 180));
					}
				}
				int door = rg1.nextInt(difficulty);
				if (door == 0 || door == 3) {
					placeDoor(80, 140);
					placeBlock(100, 140);
					placeBlock(120, 140);
				}
				if (door == 1 || door == 4) {
					placeBlock(80, 140);
					placeDoor(100, 140);
					placeBlock(120, 140);
				}
				if (door == 2 || door == 5) {
					placeBlock(80, 140);
					placeBlock(100, 140);
					placeDoor(120, 140);
				}
				room++;
			}
			if (room == 8) {
				if(amuletRoom == 7){
					PlayState.manager.addObject(new Amulet(100, 180));
				}
				if(keyRoom == 7){
					PlayState.manager.addObject(new Key(100, 180));
				}
				if(potionRoom == 7){
					if(potionType == 0){
						PlayState.manager.addObject(new HealthPotion(100, 180));
					}
					if(potionType == 1){
						PlayState.manager.addObject(new ManaPotion(100, 180));
					}
				}
				int door = rg1.nextInt(difficulty);
				if (door == 0 || door == 3) {
					placeDoor(140, 80);
					placeBlock(140, 100);
					placeBlock(140, 120);
				}
				if (door == 1 || door == 4) {
					placeBlock(140, 80);
					placeDoor(140, 100);
					placeBlock(140, 120);
				}
				if (door == 2 || door == 5) {
					placeBlock(140, 80);
					placeBlock(140, 100);
					placeDoor(140, 120);
				}
				room++;
			}
			// These last four segments touch the outer edge and are two cells long. An even draw
			// puts the door on the inner cell, an odd draw on the outer one.
			if (room == 9) {
				int door = rg1.nextInt(difficulty);
				if (door == 0 || door == 2 || door == 4) {
					placeDoor(160, 60);
					placeBlock(180, 60);
				}
				if (door == 1 || door == 3 || door == 5) {
					placeBlock(160, 60);
					placeDoor(180, 60);
				}
				room++;
			}
			if (room == 10) {
				int door = rg1.nextInt(difficulty);
				if (door == 0 || door == 2 || door == 4) {
					placeDoor(160, 140);
					placeBlock(180, 140);
				}
				if (door == 1 || door == 3 || door == 5) {
					placeBlock(160, 140);
					placeDoor(180, 140);
				}
				room++;
			}
			if (room == 11) {
				int door = rg1.nextInt(difficulty);
				if (door == 0 || door == 2 || door == 4) {
					placeDoor(60, 160);
					placeBlock(60, 180);
				}
				if (door == 1 || door == 3 || door == 5) {
					placeDoor(60, 180);
					placeBlock(60, 160);
				}
				room++;
			}
			if (room == 12) {
				int door = rg1.nextInt(difficulty);
				if (door == 0 || door == 2 || door == 4) {
					placeDoor(140, 160);
					placeBlock(140, 180);
				}
				if (door == 1 || door == 3 || door == 5) {
					placeBlock(140, 160);
					placeDoor(140, 180);
				}
				room++;
			}
		}
		else {
			// Floor 10 lays five columns at x 0, 40, 80, 120 and 160, each covering y 60 to 140.
			// Higher multiples of ten place nothing here.
			if(PlayState.floor/10 == 1){
				for(int w = 0; w < 10; w++){
					 if(w%2 == 0){
						 placeBlock(0+(20*w), 60);
						 placeBlock(0+(20*w), 80);
						 placeBlock(0+(20*w), 100);
						 placeBlock(0+(20*w), 120);
						 placeBlock(0+(20*w), 140);
					 }
				}
				BossBattle = true;
			} else if (PlayState.floor/10 == 2){
				
			} else {
				
			}
		}
		// Every floor gets this corner block outside the play area, placed just before GenDone is
		// set.
		placeBlock(-20, -20);
		GenDone = true;
	}
	
	/**
	 * Each wall block passes through here, so Block.xnum, Block.ynum and blocks each advance by
	 * one per block.
	 */
	static void placeBlock(int x, int y) {
		PlayState.manager.addObject(new Block(number, x, y));
		Block.xnum++;
		Block.ynum++;
		blocks++;
	}

	/**
	 * Doors advance Door's own counters but not blocks.
	 */
	static void placeDoor(int x, int y) {
		PlayState.manager.addObject(new Door(number, x, y));
		Door.dxnum++;
		Door.dynum++;
	}

	public void componentEvent(String c, GameObject object) {}

	public void dispose() {}

}
