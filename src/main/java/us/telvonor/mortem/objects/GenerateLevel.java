/*
 * Fills the level with random blocks when constructed. generate loops until 20 main blocks exist,
 * and each pass may add two sub-blocks beside its main block. Every block goes through placeBlock,
 * which adds it to PlayState's object manager and advances Block's slot counters.
 */
package us.telvonor.mortem.objects;

import GarteVo.components.GameObject;
import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;

import java.util.Random;

import us.telvonor.mortem.states.PlayState;

public class GenerateLevel extends GameObject {

	static String number;
	public static int blocks = 0;
	public static int x = 40;
	public static int y = 40;
	static Random rg1;
	static Random rg2;

	public GenerateLevel() {
		setName("Generation");
		rg1 = new Random();
		rg2 = new Random();
		generate();

	}

	public void render(GarteVo_2 gc, Renderer r) {

	}

	public void update(GarteVo_2 gc, float delta) {

		number = Integer.toString(blocks);
	}

	public static void generate() {
		while (blocks < 20) {
				
				int gen1 = rg1.nextInt(100);
				
				int genx = rg2.nextInt(180);
				int geny = rg2.nextInt(180);
				
				// Snaps down to the 20-pixel grid, for example 137 becomes 120, so main blocks lie
				// at 0 to 160.
				genx-=genx%20;
				geny-=geny%20;
				
				// A gen1 of 31 to 99 places a block; only main blocks count toward the 20,
				// sub-blocks do not.
				if (gen1 > 30) {
					blocks++;
					System.out.println("[DEBUG] Generating block at " + genx + ", "+ geny +". Block number " + blocks);
					placeBlock(genx, geny);
					if (gen1 > 60&&gen1<80) {
						System.out.println("[DEBUG] Generating sub-blocks");
						placeBlock(genx + 20, geny + 20);
						placeBlock(genx + 20, geny);
					}
					if(gen1>80){
						System.out.println("[DEBUG] Generating sub-blocks");
						placeBlock(genx - 20, geny - 20);
						placeBlock(genx - 20, geny);
					}
					}
				}
	}

	public void componentEvent(String name, GameObject object) {
	}

	public void dispose() {
	}

	static void placeBlock(int x, int y) {
		PlayState.manager.addObject(new Block(number, x, y));
		Block.xnum++;
		Block.ynum++;
	}
}
