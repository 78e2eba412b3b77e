/*
 * Simulates a field of falling flakes. setMode picks a count and per-flake speeds and allocates
 * the parallel arrays; update moves every flake down and sideways using the shared Res.wind; three
 * draw methods render the result. Mode 0 gives slow flakes drawn as the shared image or as 2x2
 * dots, and mode 1 gives fast flakes drawn as wind-tilted line streaks. setMode must run before
 * update or any draw, since it creates the arrays they index.
 */
package app.game;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Snow {

	private int mode;
	private int flakeCount;
	/**
	 * Shared by every instance and loaded on the first setMode. If loading fails it stays null,
	 * and the next setMode tries again.
	 */
	public static Image flakeImage;
	private int[] flakeX;
	private int[] flakeY;
	/**
	 * Per-flake horizontal step, recomputed from the wind on every update and added to the x
	 * position.
	 */
	private int[] flakeDriftX; //sway while falling
	private int[] flakeFallSpeed;
	
	/**
	 * Holds values from random(1, 3). Flakes of kind 2 are drawn by draw and all others by
	 * drawDots.
	 */
	private int[] flakeKind;
	private boolean[] bigFlake;
	public int windOffset = 0;
	/**
	 * In mode 1 these two bound the random flake count.
	 */
	public int minFlakeCount = 99;
	public int maxFlakeCount = 100;
	public int minFallSpeed = 15;
	public int maxFallSpeed = 20;
	
	/**
	 * Size of the mode 1 sideways step, signed to match Res.wind.
	 */
	public int wind = 7;

	public final void setMode(int flakeMode) {
		this.mode = flakeMode;
		if (this.mode == 0) {
			this.flakeCount = coreLG.canvas.random(150, 200);
		}
		if (this.mode == 1) {
			this.flakeCount = coreLG.canvas.random(this.minFlakeCount , this.maxFlakeCount);
		}

		if (flakeImage == null) {
			try {
				flakeImage = Image.createImage("/tuyet.png");
			} catch (IOException iex) {
				iex.printStackTrace();
			}
		}
		// All arrays share one length, so index i describes one flake; a new mode discards the old
		// flakes.
		this.flakeX = new int[this.flakeCount];
		this.flakeY = new int[this.flakeCount];
		this.flakeDriftX = new int[this.flakeCount];
		this.flakeFallSpeed = new int[this.flakeCount];
		this.flakeKind = new int[this.flakeCount];
		this.bigFlake = new boolean[this.flakeCount];
		for (int i = 0; i < this.flakeCount; i++) {
        	this.flakeX[i] = coreLG.canvas.random(-10, game.LevelManager.mapWidth);
        	this.flakeY[i] = coreLG.canvas.random(-100, game.LevelManager.mapHeight - this.windOffset);
        	this.flakeDriftX[i] = 0;
        	if (this.mode == 0) {
        		this.flakeFallSpeed[i] = coreLG.canvas.random(1 , 3);
			}
			if (this.mode == 1) {
				this.flakeFallSpeed[i] = coreLG.canvas.random(this.minFallSpeed , this.maxFallSpeed);
			}
            this.flakeKind[i] = coreLG.canvas.random(1, 3);
            if(this.flakeKind[i] == 2 ){
            	if (i % 2 == 0) {
            		this.bigFlake[i] = true;
            	}
            } 
		}
	}

	public final void update() {
		for (int i = 0; i < this.flakeCount; i++) {
			this.flakeY[i] += this.flakeFallSpeed[i];
			if (this.mode == 0) {
				// The arithmetic shift divides by 16 rounding down, so wind 40 gives a step of 2
				// and wind -1 still gives -1.
				this.flakeDriftX[i] = Res.wind >> 4;
			}
			if (this.mode == 1) {
				// Mode 1 uses only the sign of the wind. With no wind a flake drifts 1 px right;
				// otherwise the step is +wind or -wind (7 by default).
				this.flakeDriftX[i] = ((Res.wind == 0) ? 1: (Res.wind > 0 ? wind : -wind));
			}
			this.flakeX[i] += this.flakeDriftX[i];
			// Flakes that leave the map sideways or fall 40 px past the screen bottom are
			// respawned at a random spot. Only the fall past the bottom spawns an effect of type
			// 6.
			if (this.flakeY[i] < -200 || this.flakeY[i] > Hud.panelTop + 40
					|| this.flakeX[i] > game.LevelManager.mapWidth
					|| this.flakeX[i] < -10) {
				if(this.flakeY[i] > Hud.panelTop + 40){
					new game.Effect(this.flakeX[i], this.flakeY[i], (byte) 6); 
				}
				this.flakeX[i] = coreLG.canvas.random(-10, game.LevelManager.mapWidth);
				this.flakeY[i] = coreLG.canvas.random(-100, Hud.panelTop + 40);
			}
		}
	}

	public final void draw(Graphics g) {
		for (int i = 0; i < this.flakeCount; i++) {
			if (this.flakeKind[i] == 2) {
				if (this.mode == 0) {
					g.drawImage(Snow.flakeImage, this.flakeX[i], this.flakeY[i],
							0);
				}
				if (this.mode == 1) {
					g.setColor(0xF3F3F3);
					int windStrength = Math.abs(Res.wind);
					int signedWind = Res.wind;
					if(windStrength == 0)
						g.drawLine(this.flakeX[i], this.flakeY[i],
								this.flakeX[i] + 1, this.flakeY[i] + 4);
					if(windStrength > 0){
						g.drawLine(this.flakeX[i], this.flakeY[i],
								this.flakeX[i] + (signedWind > 0 ? 4 : -4), this.flakeY[i] + 4);
						g.drawLine(this.flakeX[i], this.flakeY[i],
								this.flakeX[i] + (signedWind > 0 ? 3 : -3), this.flakeY[i] + 4);
					}
				}
			}
		}
	}
	/**
	 * Draws every flake in mode 1, whatever its kind, as a short grey streak; in mode 0 it draws
	 * nothing.
	 */
	public final void drawSmallStreaks(Graphics g) {
		for (int i = 0; i < this.flakeCount; i++) {
				if (this.mode == 1) {
					g.setColor(0xA6A6A6);
					int windStrength = Math.abs(Res.wind);
					int signedWind = Res.wind;
					if(windStrength == 0)
						g.drawLine(this.flakeX[i], this.flakeY[i],
								this.flakeX[i] + 1, this.flakeY[i] + 2);
					if(windStrength > 0){
						g.drawLine(this.flakeX[i], this.flakeY[i],
								this.flakeX[i] + (signedWind > 0 ? 2 : -2), this.flakeY[i] + 2);
					}
				}

		}
	}
	public final void drawDots(Graphics g) {
		g.setColor(0xA3EBCB);
		for (int i = 0; i < this.flakeCount; i++) {
			// The color set before the loop serves mode 0; mode 1 sets its own color for each
			// flake.
			if (this.flakeKind[i] != 2) {
				if (this.mode == 0) {
					g.fillRect(this.flakeX[i], this.flakeY[i], 2, 2);
				}
				if (this.mode == 1) {
					g.setColor(0xB5B6B6);
					int windStrength = Math.abs(Res.wind);
					int signedWind = Res.wind;
					if(windStrength == 0)
						g.drawLine(this.flakeX[i], this.flakeY[i],
								this.flakeX[i] + 1, this.flakeY[i] + 2);
					if(windStrength > 0){
						g.drawLine(this.flakeX[i], this.flakeY[i],
								this.flakeX[i] + (signedWind > 0 ? 2 : -2), this.flakeY[i] + 2);
					}
				}
			}
			
		}
	}

    public static void cinitclone() {}

    static {
        Static.regClass(5);
        cinitclone();
    }
}
