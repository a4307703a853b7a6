/*
 * Turns an Entity into a clickable button that works only while the shared View reports this box's
 * own view context. Each Live call hit-tests the mouse against the box's atoms, then tracks a
 * press in isClicked and counts its held frames in times, which callers read to react once per
 * press.
 */
package GUI;

import org.lwjgl.input.Mouse;

import peli.Atom;
import peli.Entity;
import peli.View;

public class ClickableBox extends Entity{
	public boolean isDisabled = false;
	public boolean isHighlighted = false;
	public boolean isClicked = false;
	private boolean radioButton;
	public String nimi;
	private float ysize;
	private int timer = 0;
	private float zoomlevel;
	private View naytto;
	private String viewContext;
	public String action;
	boolean inverted = false;
	boolean onlyTime;
	public int times = 0;
	
	public ClickableBox(int x, int y, int ys, float zoom, String name, Atom[][] repsa, View vw, String where, String act){
		zoomlevel = zoom;
		xx = x;
		yy = y;
		nimi = name;
		rep = repsa;
		ysize = ys;
		naytto = vw;
		viewContext = where;
		action = act;
	}

	
	
	/**
	 * The box is highlighted only if some atom, offset by xx and yy and truncated to int, lands on
	 * the same cell as the truncated cursor position; a disabled box is never highlighted.
	 */
	public void didItHitMe(float x, float y){
		isHighlighted = false;
		if (isDisabled) return;	
		for(Atom a: getRep()){
			if ((int)(a.x_coord+ xx) == (int)x && (int)(a.y_coord + yy) == (int)y && !isHighlighted){
				isHighlighted = true;
				break;
			}
		}
			
	}
	
	public void Live(){
		willBeDrawn = false;
		if (naytto.getViews() != viewContext) return;
		willBeDrawn = true;
		// LWJGL measures mouse y from the bottom, so y is flipped against ysize before both
		// coordinates are divided by the zoom.
		didItHitMe(Mouse.getX()/zoomlevel,(ysize-Mouse.getY())/zoomlevel);
		if (isHighlighted && Mouse.isButtonDown(0) && !isClicked){
			isClicked = true;
		}

		
		// times is 1 on the first held frame and keeps growing until release, even if the cursor
		// leaves the box meanwhile.
		if (isClicked)
			times++;
		
		
		if (!Mouse.isButtonDown(0)){
			isClicked = false;
			times = 0;
		}
		

	}
	
	
	

}
