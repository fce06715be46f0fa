/*
 * Draws the level's wall blocks from static parallel arrays xa and ya that every Block instance
 * shares; each constructor writes one slot at xnum and ynum, which this class only reads and
 * resets. Nothing is drawn until GenerateLevel.GenDone is true. In high-quality mode each block
 * gets a neighbour code once and is drawn with the matching tile; otherwise plain blocks are drawn
 * for positions within 0..180. drawIndex carries progress between render calls, and update rewinds
 * it once it reaches xnum, so each update then render draws the whole set again. cleanUp clears
 * the shared arrays and counters.
 */
package us.telvonor.mortem.entities;

import GarteVo.components.GameObject;
import GarteVo.core.GarteVo_2;
import GarteVo.core.Renderer;
import GarteVo.graphics.Image;

import java.util.Arrays;

import us.telvonor.mortem.states.PlayState;

public class Block extends GameObject {

	public static int xnum = 0, ynum = 0;
	boolean AssignDone = false;
	int drawIndex = 0;
	/**
	 * Capacity is 1000 slots; a constructor call with xnum at 1000 or more throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int[] xa = new int[1000];
	public static int[] ya = new int[1000];
	/**
	 * One neighbour code per block, shared across instances; -1 and the -20 fill from cleanUp
	 * match no tile and are never drawn.
	 */
	static int blockDirection[] = new int[1000];
	boolean up = false;
	boolean down = false;
	boolean left = false;
	boolean right = false;
	Image block = new Image("/room/block.png");
	Image block_d = new Image("/room/block_directions/block_d.png");
	Image block_dl = new Image("/room/block_directions/block_dl.png");
	Image block_l = new Image("/room/block_directions/block_l.png");
	Image block_ldr = new Image("/room/block_directions/block_ldr.png");
	Image block_r = new Image("/room/block_directions/block_r.png");
	Image block_rd = new Image("/room/block_directions/block_rd.png");
	Image block_rl = new Image("/room/block_directions/block_rl.png");
	Image block_u = new Image("/room/block_directions/block_u.png");
	Image block_ud = new Image("/room/block_directions/block_ud.png");
	Image block_udl = new Image("/room/block_directions/block_udl.png");
	Image block_ul = new Image("/room/block_directions/block_ul.png");
	Image block_ur = new Image("/room/block_directions/block_ur.png");
	Image block_urd = new Image("/room/block_directions/block_urd.png");
	Image block_url = new Image("/room/block_directions/block_url.png");
	Image block_urdl = new Image("/room/block_directions/block_urdl.png");

	public Block(String name, int blockXPos, int blockYPos) {
		setName(name);
		// A requested position of (0,0) is stored as (-20,-20), which falls outside the 0..180
		// range and is never drawn.
		if (blockXPos == 0 && blockYPos == 0) {
			xa[xnum] = -20;
			ya[ynum] = -20;
		} else {
			xa[xnum] = blockXPos;
			ya[ynum] = blockYPos;
		}
	}

	@Override
	public void update(GarteVo_2 gc, float time) {
		// render never rewinds drawIndex itself, so without this reset only the first render after
		// a level is built would draw anything.
		if (drawIndex >= xnum) {
			drawIndex = 0;
		}
	}

	@Override
	public void render(GarteVo_2 gc, Renderer r) {
		if (GenerateLevel.GenDone) {
			if (PlayState.highQuality) {
				// AssignDone is per instance, so each Block computes the codes once and then
				// reuses the shared blockDirection values.
				if (!AssignDone) {
					// Encode neighbours as digits: 1 = right, 10 = left, 100 = down, 1000 = up
					int i = 0;
					while (i < xnum) {
						up = false;
						down = false;
						left = false;
						right = false;
						blockDirection[i] = 0;
						// Each block is compared with every block, itself included; the self match
						// never counts because every test needs an offset of 20.
						for (int n = 0; n < xnum; n++) {
							// Blocks outside 0..180 on either axis get -1 and skip the neighbour
							// scan.
							if (xa[i] < 0 || xa[i] > 180 || ya[i] < 0 || ya[i] > 180) {
								blockDirection[i] = -1;
								break;
							} else {
								// Worked example: a block at (40,60) with blocks at (60,60) and
								// (40,40) scores 1 + 1000 = 1001 and is drawn with block_ur. The
								// side flags stop a second block at the same neighbour spot from
								// adding a digit twice.
								if (xa[i] + 20 == xa[n] && ya[i] == ya[n]) {
									if (right == false) {
										blockDirection[i] += 1;
										right = true;
									}
								}
								if (xa[i] - 20 == xa[n] && ya[i] == ya[n]) {
									if (left == false) {
										blockDirection[i] += 10;
										left = true;
									}
								}
								if (ya[i] + 20 == ya[n] && xa[i] == xa[n]) {
									if (down == false) {
										blockDirection[i] += 100;
										down = true;
									}
								}
								if (ya[i] - 20 == ya[n] && xa[i] == xa[n]) {
									if (up == false) {
										blockDirection[i] += 1000;
										up = true;
									}
								}
							}
						}
						System.out.println(blockDirection[i] + ", " + xa[i] + ", " + ya[i] + " printed from Block class"
								+ ", " + i);
						i++;
						// Ends the computation after the last block; with xnum 0 the loop never
						// runs, AssignDone stays false and nothing is drawn.
						if (i == xnum) {
							AssignDone = true;
							break;
						}
					}
				}
				if (AssignDone) {
					// Each valid code selects exactly one tile, and the letters in the image name
					// are the sides that have neighbours; code 0 is an isolated block drawn with
					// the plain image.
					while (drawIndex < xnum) {
						if (blockDirection[drawIndex] == 1111) {
							r.drawImage(block_urdl, xa[drawIndex], ya[drawIndex]);
						}
						if (blockDirection[drawIndex] == 1110) {
							r.drawImage(block_udl, xa[drawIndex], ya[drawIndex]);
						}
						if (blockDirection[drawIndex] == 1101) {
							r.drawImage(block_urd, xa[drawIndex], ya[drawIndex]);
						}
						if (blockDirection[drawIndex] == 1100) {
							r.drawImage(block_ud, xa[drawIndex], ya[drawIndex]);
						}
						if (blockDirection[drawIndex] == 1011) {
							r.drawImage(block_url, xa[drawIndex], ya[drawIndex]);
						}
						if (blockDirection[drawIndex] == 1010) {
							r.drawImage(block_ul, xa[drawIndex], ya[drawIndex]);
						}
						if (blockDirection[drawIndex] == 1001) {
							r.drawImage(block_ur, xa[drawIndex], ya[drawIndex]);
						}
						if (blockDirection[drawIndex] == 1000) {
							r.drawImage(block_u, xa[drawIndex], ya[drawIndex]);
						}
						if (blockDirection[drawIndex] == 111) {
							r.drawImage(block_ldr, xa[drawIndex], ya[drawIndex]);
						}
						if (blockDirection[drawIndex] == 110) {
							r.drawImage(block_dl, xa[drawIndex], ya[drawIndex]);
						}
						if (blockDirection[drawIndex] == 101) {
							r.drawImage(block_rd, xa[drawIndex], ya[drawIndex]);
						}
						if (blockDirection[drawIndex] == 100) {
							r.drawImage(block_d, xa[drawIndex], ya[drawIndex]);
						}
						if (blockDirection[drawIndex] == 11) {
							r.drawImage(block_rl, xa[drawIndex], ya[drawIndex]);
						}
						if (blockDirection[drawIndex] == 10) {
							r.drawImage(block_l, xa[drawIndex], ya[drawIndex]);
						}
						if (blockDirection[drawIndex] == 1) {
							r.drawImage(block_r, xa[drawIndex], ya[drawIndex]);
						}
						if (blockDirection[drawIndex] == 0) {
							r.drawImage(block, xa[drawIndex], ya[drawIndex]);
						}
						drawIndex++;
					}
				}
			}
			if (!PlayState.highQuality) {
				while (drawIndex < xnum) {
					// Low quality needs no codes: every block inside 0..180 gets the plain image.
					if (xa[drawIndex] >= 0 && xa[drawIndex] <= 180 && ya[drawIndex] >= 0 && ya[drawIndex] <= 180) {
						r.drawImage(block, xa[drawIndex], ya[drawIndex]);
					}
					drawIndex++;
				}
			}
		}
	}

	@Override
	public void componentEvent(String name, GameObject object) {

	}

	@Override
	public void dispose() {

	}

	/**
	 * Fills with -20 so stale slots fall outside the drawable range and match no tile. Instances
	 * keep their own AssignDone and drawIndex, so only newly built Blocks recompute codes.
	 */
	public static void cleanUp() {
		Arrays.fill(xa, -20);
		Arrays.fill(ya, -20);
		Arrays.fill(blockDirection, -20);
		xnum = 0;
		ynum = 0;
	}

}
