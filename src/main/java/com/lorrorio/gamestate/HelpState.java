/*
 * Shows the controls, an on-screen legend and a back box, and returns to the menu when Enter is
 * pressed. Two animated background sprites sit beside the legend lines; update advances them and
 * draw paints them next to their captions.
 */
package com.lorrorio.gamestate;

import com.lorrorio.player.BackgroundEnemy;
import com.lorrorio.player.BackgroundPlayer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

public class HelpState extends GameState{
	private Rectangle back;
	private String backStr = "Back to Menu";
	
	private String msg1 = "Controls:";
	private String msg2 = "WASD to move";
	private String msg3 = "Use the Left and Right arrow keys to shoot";
	private String msg4 = "Survive as long as possible without dying";
	private String msg5 = "Game by Dana Fowler";
	
	private int keyY = 250;
	
	private int ctrlY = 50;
	private int authorY = 500;
	
	/**
	 * Placed at keyY offsets so each sprite lines up with its legend caption drawn at keyY+70 and
	 * keyY+110.
	 */
	private BackgroundEnemy keyEnemy = new BackgroundEnemy(40,keyY+30,0,false);
	private BackgroundPlayer keyPlayer = new BackgroundPlayer(40,keyY+75,0,false);
	
	public HelpState(GameStateManager gsm) {
		this.gsm = gsm;
		init();
	}
	@Override
	public void init() {
		// Same box as the level select screen, so both screens show the back button in the same
		// place.
		back = new Rectangle(230,510,500,100);
	}

	@Override
	public void update() {
		keyEnemy.update();
		keyPlayer.update();
	}

	@Override
	public void draw(Graphics2D g) {
		g.setColor(Color.white);
		g.drawString(msg1, 50, ctrlY);
		g.drawString(msg2, 50, ctrlY+40);
		g.drawString(msg3, 50, ctrlY+80);
		g.drawString(msg4, 50, ctrlY+120);
		g.drawString(msg5, 50, authorY);
		
		g.setColor(Color.yellow);
		// Text x is the box x plus the string length plus 50: 230 + 12 + 50 = 292.
		g.drawString(backStr, back.x+(backStr.length()+50), back.y+80);
		g.draw(back);

		g.setColor(Color.white);
		g.drawString("Key:", 40, keyY);
		g.setColor(Color.RED);
		g.fillRect(50, keyY+20, 7, 7);
		g.setColor(Color.white);
		g.drawString(": Collect this to gain health", 70, keyY+30);
		keyEnemy.draw(g);
		g.drawString(": This is not your friend", 70,keyY+70);
		keyPlayer.draw(g);
		g.drawString(": This is you. So cute", 70, keyY+110);
	}
	
	@Override
	public void keyPressed(int k) {
		// Enter is the only handled key; the back box is never selected, so Enter always leaves.
		if(k == KeyEvent.VK_ENTER) {
			gsm.setState(GameStateManager.MENUSTATE);
		}
	}

	@Override
	public void keyReleased(int k) {
	}

}
