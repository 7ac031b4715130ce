/*
 * Builds lists of positioned blocks that describe terrain layouts: flat grass ground, a stepped
 * hill, and flat ground with brick houses. The public generators assemble their layouts from
 * private row and house builders and merge the pieces through combineList, which appends into its
 * first list and returns it. Positions step in 25-pixel units, and houses stand on a baseline 25
 * above the flat ground row.
 */
package com.lorrorio.terrain;

import com.lorrorio.enviornment.Block;
import com.lorrorio.enviornment.BrickBlock;
import com.lorrorio.enviornment.DirtBlock;
import com.lorrorio.enviornment.GrassBlock;
import com.lorrorio.main.GamePanel;

import java.util.ArrayList;

public class TerrainGenerator {
    private static final int DEFAULT_Y  = 670;

    /**
     * Generates a flat piece of terrain
     */
    public static ArrayList<Block> genFlatTerrain(){
        ArrayList<Block> blocks = new ArrayList<>();

        int x = 0;
        int y = 695;

        // Fifty grass blocks 25 apart cover x from 0 to 1225 on one row.
        for(int i = 0; i < 50; i++, x += 25){
            blocks.add(new GrassBlock(x, y));
        }

        return blocks;
    }

    /**
     * Generates a basic hill
     */
    public static ArrayList<Block> genHills(){
        // Each higher row sits 25 up and is inset 50 more on each side, which gives the stepped
        // outline; the top row is all grass.
        ArrayList<Block> blocks = genDirtRow(695, 0);
        blocks = combineList(blocks, genDirtRow(670, 1));
        blocks = combineList(blocks, genDirtRow(645, 2));
        blocks = combineList(blocks, genGrassRow(620, 3));

        return blocks;
    }

    /**
     * Generates a flat piece of terrain with a house
     */
    public static ArrayList<Block> genFlatWithHouseTerrain(){
        return combineList(genFlatTerrain(), genHouse(480, DEFAULT_Y));
    }

    public static ArrayList<Block> genCity(){
        ArrayList<Block> blocks = combineList(genFlatTownTerrain(), genHouse(640, DEFAULT_Y));
        blocks = combineList(blocks, genHouse(800, DEFAULT_Y));

        return blocks;
    }

    public static ArrayList<Block> genFlatTownTerrain(){
        ArrayList<Block> blocks = combineList(genFlatWithHouseTerrain(), genHouse(320, DEFAULT_Y));
        blocks = combineList(blocks, genHouse(160, DEFAULT_Y));

        return blocks;
    }


    /**
     * Generates an individual row of dirt edged with grass (used for hill generation)
     */
    private static ArrayList<Block> genDirtRow(int y, int row){
        ArrayList<Block> blocks = new ArrayList<>();

        // The start moves right and the end moves left as row grows; for example, row 2 runs from
        // x=100 to just before WIDTH-100.
        int x = row * 50;

        int i = 0;

        while(x < GamePanel.WIDTH - row * 50){
            // The first two blocks and those past index 36-4*row are grass; for row 1 that means
            // index 33 onward.
            if(i < 2 || i > 36 - row * 4){
                blocks.add(new GrassBlock(x,y));
            }else {
                blocks.add(new DirtBlock(x, y));
            }

            x += 25;
            i++;
        }

        return blocks;
    }

    private static ArrayList<Block> genGrassRow(int y, int row){
        ArrayList<Block> blocks = new ArrayList<>();

        int x;

        for(x = row * 50; x < GamePanel.WIDTH - row * 50; x += 25){
            blocks.add(new GrassBlock(x,y));
        }

        return blocks;
    }

    /**
     * Generates a basic house made of brick blocks
     */
    private static ArrayList<Block> genHouse(int x,  int y){
        ArrayList<Block> blocks = new ArrayList<>();
        int tempY = y;
        int tempX = x;

        // The left wall is three bricks, from y up to y-50.
        for(int i = 0; i < 3; i++, y -= 25){
            blocks.add(new BrickBlock(x, y));
        }

        // The right wall is built the same way, 100 pixels further right.
        x = tempX + 100;
        y = tempY;

        for(int i = 0; i < 3; i++, y -= 25){
            blocks.add(new BrickBlock(x, y));
        }

        x = tempX;
        y = tempY;

        // The roof is two bricks at y-75 just inside the walls, with a peak at x+50, y-100.
        blocks.add(new BrickBlock(x + 25, y-75));
        blocks.add(new BrickBlock(x + 75, y-75));
        blocks.add(new BrickBlock(x + 50, y-100));

        return blocks;
    }

    /**
     * Method for combining two array lists of blocks
     */
    private static ArrayList<Block> combineList(ArrayList<Block> list1, ArrayList<Block> list2){
        // Adds the items to list1 in place, so the first argument is changed and returned.
        for(int i = 0; i < list2.size(); i++){
            list1.add(list2.get(i));
        }

        return list1;
    }
}
