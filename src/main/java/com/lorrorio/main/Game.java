/*
 * Opens a fixed-size game window whose content is a GamePanel; closing the window exits the
 * program.
 */
package com.lorrorio.main;

import javax.swing.JFrame;

public class Game {

	public static void main(String[] args) {
		JFrame window = new JFrame("ATTACK OF THE PINK PEOPLE");
		window.setContentPane(new GamePanel());
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		window.setResizable(false);
		// Packing after setContentPane sizes the window to the panel's preferred size.
		window.pack();
		window.setVisible(true);
	}
}
