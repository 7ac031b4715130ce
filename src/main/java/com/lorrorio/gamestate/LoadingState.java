/*
 * Shows an animated loading screen for about a hundred frames, then switches to the menu.
 * Construction runs the GamePanel folder, sprite, name and sound checks once, before the four
 * background players are created.
 */
package com.lorrorio.gamestate;

import com.lorrorio.main.GamePanel;
import com.lorrorio.player.BackgroundPlayer;

import java.awt.Color;
import java.awt.Graphics2D;

public class LoadingState extends GameState {

	private int counter = 0;
	private String elipsis = ".";

	private BackgroundPlayer p1;
	private BackgroundPlayer p2;
	private BackgroundPlayer p3;
	private BackgroundPlayer p4;

	public LoadingState(GameStateManager gsm) {
		this.gsm = gsm;
		init();

		p1 = new BackgroundPlayer(370, 300, 0, false);
		// Each player gets a larger third argument, 0 to 30, spacing the animation of the four
		// sprites.
		p2 = new BackgroundPlayer(420, 300, 10, false);
		p3 = new BackgroundPlayer(470, 300, 20, false);
		p4 = new BackgroundPlayer(520, 300, 30, false);

	}

	@Override
	public void init() {
		GamePanel.checkFolders();
		GamePanel.checkSprites();
		GamePanel.checkName();
		GamePanel.checkSounds();
	}

	@Override
	public void update() {
		p1.update();
		p2.update();
		p3.update();
		p4.update();
		counter++;
		// setState replaces this screen after 101 updates, but the dot update below still runs
		// this frame.
		if(counter>100){
			gsm.setState(GameStateManager.MENUSTATE);
		}
		if (counter % 10 == 0) {
			elipsis = elipsis + ".";
		}

	}

	@Override
	public void draw(Graphics2D g) {
		p1.draw(g);
		p2.draw(g);
		p3.draw(g);
		p4.draw(g);
		g.setColor(Color.white);
		// Shifts left 3 pixels per character to stay roughly centered: "loading." has 8
		// characters, giving x = 480 - 24 - 20 = 436.
		g.drawString("LOADING" + elipsis, 480 - ("loading" + elipsis).length() * 3 - 20, 360);

	}

	@Override
	public void keyPressed(int k) {
	}

	@Override
	public void keyReleased(int k) {
	}

}
