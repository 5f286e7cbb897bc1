/*
 * Draws a board of dots, the lines claimed between them and the boxes whose four sides are all
 * marked, and turns a single press into the claim of one line. The constructor measures the
 * display in density-independent units and stores a scale factor, which findStick later uses to
 * turn fixed offsets into pixel hit areas. onTouch hands each press to findStick, which appends
 * the matched stick to the static sticksList, then calls invalidate so onDraw repaints from
 * sticksList, the two last-move markers and boxFillList. Most state is public static, so every
 * instance and any other class share one list of claimed sticks, one set of colors and one Paint.
 * In Bluetooth mode each press also sends a tagged text message naming the latest stick and both
 * player colors.
 */
package com.ralbezo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class DrawView extends View implements View.OnTouchListener {
	/**
	 * One Paint shared by every instance; onDraw changes its color, style and stroke width as it
	 * goes, so each drawing step sets what it needs before drawing.
	 */
	static 	Paint  paint = new Paint();
	/**
	 * Static handle to the most recently constructed view, assigned as the last step of the
	 * constructor; null until a view has been built.
	 */
	public static DrawView drawView = null;
	Path path = new Path();
	int x1=30, y1=30;
	List<Point> pointsList = new ArrayList<Point>(2);
	/**
	 * Fetched by the field initializer, which runs after the super constructor and before the rest
	 * of the constructor body, so initNodes receives this same array; onDraw reads each node's x
	 * and y as Doubles and uses them directly as canvas pixels, and sticks name their ends by
	 * index into it.
	 */
	Node n[] = DrawActivity.getNodes(); 
	static int nodeClick;
	Point[] chkPoint = new Point[2];
	/**
	 * Claimed sticks in the order they were added: findStick appends, onDraw draws them in this
	 * order so later lines paint over earlier ones, and onTouch reports the last element over
	 * Bluetooth; being static, it is shared by all instances and outlives any one view.
	 */
	public static List<Stick> sticksList = new ArrayList<Stick>();
	/**
	 * Indices into box of boxes to fill; an index is painted only while that box's markedCnt is 4,
	 * and an index listed twice simply paints the same rectangle twice.
	 */
	public static List<Integer> boxFillList = new ArrayList<Integer>();
	/**
	 * Static, so it is fetched once when the class is first initialized and not refreshed per
	 * view; findStick indexes it from 0 up to 111.
	 */
	public static Stick[] sticks = DrawActivity.getSticks();
	Box[] box = DrawActivity.getBox();
	/**
	 * Markers for the most recent moves, drawn over the ordinary lines, yellow for the player and
	 * white for the computer; either may be null, and then no marker is drawn for it.
	 */
	public static Stick playerLastStick = null;
	public static Stick compLastStick = null;  
	int cnt=-1;
	public static String player1StringColor = null;
	public static String player2StringColor = null;
    /**
     * Color ints passed to Paint.setColor when filling boxes (owner 1 uses player1Color, owners 2
     * and 3 use player2Color) and sent as decimal numbers in the Bluetooth message.
     */
    protected static int player1Color = 0;
    protected static int player2Color = 0;
	/**
	 * factor is 160 divided by densityDpi, so dividing a dp length by it gives pixels; screenWidth
	 * and screenHeight hold the display size in dp, e.g. at 320 dpi factor is 0.5 and a 1080 pixel
	 * wide display gives screenWidth 540.0.
	 */
	public static Double factor = null;
	public static Double screenWidth = null;
	public static Double screenHeight = null;
	
	/**
	 * Makes the view focusable and registers itself as its own touch listener, prepares the shared
	 * paint, measures the display, then passes the node array to DrawActivity.initNodes before
	 * storing itself in drawView; the two color calls leave the paint black, and onDraw sets its
	 * own colors regardless.
	 */
	public DrawView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(true);
		setFocusableInTouchMode(true);
		setOnTouchListener(this);
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		paint.setColor(Color.BLACK);
		
		// The default display's getWidth and getHeight are in pixels, while DisplayMetrics
		// supplies densityDpi for the conversion below.
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE); Display display = wm.getDefaultDisplay();
	    DisplayMetrics metrics = new DisplayMetrics() ; display.getMetrics(metrics); 
	    // Multiplying pixels by 160/densityDpi gives dp, e.g. at 480 dpi a 1920 pixel tall display
	    // becomes screenHeight 640.0 and factor is 0.3333.
	    factor =   ((160.0)/metrics.densityDpi);
	     screenWidth =  (display.getWidth()  * 160.0 / metrics.densityDpi);
	     screenHeight =  (display.getHeight()  * 160.0 / metrics.densityDpi);
	     // The minimum width comes from the dp width truncated to an int, e.g. 540 for 540.0.
	     setMinimumWidth(screenWidth.intValue());
		// initNodes runs before drawView is assigned, so the static handle is set only after the
		// node array has been passed through initialization without an exception.
		DrawActivity.initNodes(n);
		drawView = this;
	}

	/**
	 * Paints in four layers, each over the one before: node dots, every claimed stick in its own
	 * color, the last-move markers, then filled boxes; the style is switched to STROKE for lines
	 * and back to FILL at the end, so the dots drawn first on the next pass are solid, as they are
	 * on the first pass through Paint's default FILL style.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		paint.setColor(Color.rgb(155, 150, 141));
		paint.setAntiAlias(true);

		// Each node becomes a dot of radius 3 pixels at its stored coordinates; the local x1 and
		// y1 hide the fields of the same name.
		for (int i = 0; i < n.length; i++) {
			float x1=n[i].x.floatValue();
			float y1=n[i].y.floatValue();
			canvas.drawCircle(x1+0, y1+0, 3, paint);
		}  

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3);

		paint.setColor(Color.WHITE);
		
		// A stick's color comes from getColor and its two ends are the node indices from getNode1
		// and getNode2 looked up in n, so a stick naming an index outside n would throw here.
		for (Stick obj: sticksList) {
			int n1= obj.getNode1();
			int n2= obj.getNode2();
			paint.setColor(obj.getColor());
			canvas.drawLine(n[n1].x.floatValue(), n[n1].y.floatValue(),  n[n2].x.floatValue(), n[n2].y.floatValue(), paint);
		}
		
		// The computer's latest stick is redrawn in white only when gameMode is 2; in every other
		// mode compLastStick is not drawn even if it is set.
		if (RalbeZoActivity.gameMode==2 && compLastStick!=null){
			
			int n1=compLastStick.getNode1();
			int n2=compLastStick.getNode2();
			paint.setColor(Color.WHITE);
			canvas.drawLine(n[n1].x.floatValue(), n[n1].y.floatValue(),  n[n2].x.floatValue(), n[n2].y.floatValue(), paint);
		}
		
		// The player's marker is drawn after the computer's, so if both refer to the same stick
		// the line shows yellow.
		if (playerLastStick!=null){
			
			int n1=playerLastStick.getNode1();
			int n2=playerLastStick.getNode2();
			paint.setColor(Color.YELLOW);
			canvas.drawLine(n[n1].x.floatValue(), n[n1].y.floatValue(),  n[n2].x.floatValue(), n[n2].y.floatValue(), paint);
		}

		// FILL makes drawRect paint solid areas and is also the style the next pass starts with
		// when it draws the dots.
		paint.setStyle(Paint.Style.FILL);
		for (Integer obj: boxFillList){
			int boxNum = obj.intValue();
			
			 Double startX = 0.0;
			 Double endX= 0.0;
			 Double startY = -1.0;
			 Double endY = -1.0;
			 // a box is filled only once all four of its sticks are marked
			 if(box[boxNum].markedCnt==4 ){
			 // The rectangle runs from the first endpoint of the stick at stickNums[0] to the
			 // second endpoint of the stick at stickNums[2], which are used as opposite corners of
			 // the box.
			 startX= sticks[box[boxNum].stickNums[0]].pt1X;
			  startY= sticks[box[boxNum].stickNums[0]].pt1Y;
			
			  endX= sticks[box[boxNum].stickNums[2]].pt2X;
			  endY= sticks[box[boxNum].stickNums[2]].pt2Y;
			 
				// Owner 1 fills with player1Color, while owners 2 and 3 both fill with
				// player2Color.
				if(box[boxNum].getPlayer()==1){
					paint.setColor(player1Color);
				}else if(box[boxNum].getPlayer()==2){
					paint.setColor(player2Color);
				}else if(box[boxNum].getPlayer()==3){
					paint.setColor(player2Color);
				}
			
			 // Each side is pulled in by 3 pixels so the fill stays clear of the 3-pixel lines,
			 // e.g. corners (40, 40) and (80, 80) give a rectangle from (43, 43) to (77, 77).
			 canvas.drawRect(startX.floatValue()+3, startY.floatValue()+3, endX.floatValue()-3, endY.floatValue()-3, paint);
			 }
		}

		super.drawableStateChanged();
	}

	/**
	 * Handles only the first press of a gesture: it truncates the press position to whole pixels,
	 * tries to claim a stick there, sends the Bluetooth message when in that mode, then requests a
	 * redraw and returns true to consume the press.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Any other action returns false, so moves and releases are not consumed by this listener.
		if (event.getAction()!=MotionEvent.ACTION_DOWN){
			return false;
		}
		Point point = new Point();
		point.x = (int) event.getX();
		
		point.y = (int) event.getY();
		
		 // In Bluetooth mode a press claims a stick only when DrawActivity.player equals
		 // BLUETOOTH_PLAYER; outside that mode every press is tried.
		 if(DrawActivity.bluetoothMode){
			 if(DrawActivity.player==RalbeZoWithBluetoothActivity.BLUETOOTH_PLAYER){
				 findStick(point.x, point.y);
			 }
		 }else{
			 findStick(point.x, point.y);		 
		 }
		 
		 // The message is built and sent on every press in Bluetooth mode, whether or not
		 // findStick added a stick; its Stick element holds the stickNum of the last element of
		 // sticksList, or -1 when the list is empty, Restart and Quit are -1, and colors go as
		 // signed decimals, e.g. opaque red 0xFFFF0000 appears as -65536.
		 if(DrawActivity.bluetoothMode){
				
				StringBuffer xmlString = new StringBuffer("");
				xmlString.append("<ChillOut>");
				if(sticksList.size()>0){
			    xmlString.append("<Stick>"+sticksList.get((sticksList.size()-1)).stickNum+"</Stick>");
				}else{
				    xmlString.append("<Stick>"+-1+"</Stick>");
				}
				xmlString.append("<Restart>"+-1+"</Restart>");
				xmlString.append("<Quit>"+-1+"</Quit>");
				xmlString.append("<player1Color>"+player1Color+"</player1Color>");
				xmlString.append("<player2Color>"+player2Color+"</player2Color>");
				xmlString.append("</ChillOut>");
				// The whole message is passed to DrawActivity.bluetoothActivity as one string.
				DrawActivity.bluetoothActivity.sendMessage(xmlString.toString());
			
			}
		 
		// invalidate schedules onDraw so a new stick and the markers appear; it runs even when the
		// press claimed nothing.
		invalidate();
			return true;
	}
	
	// Selects the first not yet taken stick whose touch area contains the given point.
	public void findStick(int x, int y){
		//row1
		if( (y>((screenHeight-03)/factor) && y < ((screenHeight+20)/factor))
				&&( x>((screenWidth+15)/factor) && x < ((screenWidth+55)/factor)) && !sticksList.contains(DrawView.sticks[0]) ){
			// Every bound is a base of screenWidth/factor or screenHeight/factor plus a fixed
			// offset divided by factor, which turns the offset from dp into pixels, e.g. at 320
			// dpi factor is 0.5 and offset 15 becomes 30 pixels; bounds are strict, so a
			// coordinate exactly equal to a shared bound belongs to neither neighbor on that axis.
			DrawView.sticks[0].selectStick();
			// Once the stick is in sticksList its contains check above fails, so a later press on
			// this area falls through to any other matching area or does nothing.
			sticksList.add(DrawView.sticks[0]);
		}else if( (y>((screenHeight-03)/factor) && y < ((screenHeight+20)/factor))
				&&( x>((screenWidth+55)/factor) && x < ((screenWidth+95)/factor)) && !sticksList.contains(DrawView.sticks[1]) ){
			// Horizontal areas are 40 offset units wide: strip k of a row spans x offsets 15+40k
			// to 55+40k for k from 0 to 6, and row 1 spans y offsets -3 to 20.
			DrawView.sticks[1].selectStick();
			sticksList.add(DrawView.sticks[1]);
		}else if( (y>((screenHeight-03)/factor) && y < ((screenHeight+20)/factor))
				&&( x>((screenWidth+95)/factor) && x < ((screenWidth+135)/factor)) && !sticksList.contains(DrawView.sticks[2]) ){
			DrawView.sticks[2].selectStick();
			sticksList.add(DrawView.sticks[2]);
		}else if( (y>((screenHeight-03)/factor) && y < ((screenHeight+20)/factor))
				&&( x>((screenWidth+135)/factor) && x < ((screenWidth+175)/factor)) && !sticksList.contains(DrawView.sticks[3]) ){
			DrawView.sticks[3].selectStick();
			sticksList.add(DrawView.sticks[3]);
		}else if( (y>((screenHeight-03)/factor) && y < ((screenHeight+20)/factor))
				&&( x>((screenWidth+175)/factor) && x < ((screenWidth+215)/factor)) && !sticksList.contains(DrawView.sticks[4]) ){
			DrawView.sticks[4].selectStick();
			sticksList.add(DrawView.sticks[4]);
		}else if( (y>((screenHeight-03)/factor) && y < ((screenHeight+20)/factor))
				&&( x>((screenWidth+215)/factor) && x < ((screenWidth+255)/factor)) && !sticksList.contains(DrawView.sticks[5]) ){
			DrawView.sticks[5].selectStick();
			sticksList.add(DrawView.sticks[5]);
		}else if( (y>((screenHeight-03)/factor) && y < ((screenHeight+20)/factor))
				&&( x>((screenWidth+255)/factor) && x < ((screenWidth+295)/factor)) && !sticksList.contains(DrawView.sticks[6]) ){
			DrawView.sticks[6].selectStick();
			sticksList.add(DrawView.sticks[6]);
		}
		
		//row2
		else if( (y>((screenHeight+35)/factor) && y < ((screenHeight+55)/factor))
				&&( x>((screenWidth+15)/factor) && x < ((screenWidth+55)/factor)) && !sticksList.contains(DrawView.sticks[15]) ){
			// Each later horizontal band lies 40 offset units lower and is 20 tall (35 to 55, 75
			// to 95, on to 275 to 295), and its strips map to sticks 15 higher than the band
			// above: row 1 uses 0 to 6, row 2 uses 15 to 21, row 8 uses 105 to 111.
			DrawView.sticks[15].selectStick();
			sticksList.add(DrawView.sticks[15]);
		}else if( (y>((screenHeight+35)/factor) && y < ((screenHeight+55)/factor))
				&&( x>((screenWidth+55)/factor) && x < ((screenWidth+95)/factor)) && !sticksList.contains(DrawView.sticks[16]) ){
			DrawView.sticks[16].selectStick();
			sticksList.add(DrawView.sticks[16]);
		}else if( (y>((screenHeight+35)/factor) && y < ((screenHeight+55)/factor))
				&&( x>((screenWidth+95)/factor) && x < ((screenWidth+135)/factor)) && !sticksList.contains(DrawView.sticks[17]) ){
			DrawView.sticks[17].selectStick();
			sticksList.add(DrawView.sticks[17]);
		}else if( (y>((screenHeight+35)/factor) && y < ((screenHeight+55)/factor))
				&&( x>((screenWidth+135)/factor) && x < ((screenWidth+175)/factor)) && !sticksList.contains(DrawView.sticks[18]) ){
			DrawView.sticks[18].selectStick();
			sticksList.add(DrawView.sticks[18]);
		}else if( (y>((screenHeight+35)/factor) && y < ((screenHeight+55)/factor))
				&&( x>((screenWidth+175)/factor) && x < ((screenWidth+215)/factor)) && !sticksList.contains(DrawView.sticks[19]) ){
			DrawView.sticks[19].selectStick();
			sticksList.add(DrawView.sticks[19]);
		}else if( (y>((screenHeight+35)/factor) && y < ((screenHeight+55)/factor))
				&&( x>((screenWidth+215)/factor) && x < ((screenWidth+255)/factor)) && !sticksList.contains(DrawView.sticks[20]) ){
			DrawView.sticks[20].selectStick();
			sticksList.add(DrawView.sticks[20]);
		}else if( (y>((screenHeight+35)/factor) && y < ((screenHeight+55)/factor))
				&&( x>((screenWidth+255)/factor) && x < ((screenWidth+295)/factor)) && !sticksList.contains(DrawView.sticks[21]) ){
			DrawView.sticks[21].selectStick();
			sticksList.add(DrawView.sticks[21]);
		}
		
		//row3
		else if( (y>((screenHeight+75)/factor) && y < ((screenHeight+95)/factor))
				&&( x>((screenWidth+15)/factor) && x < ((screenWidth+55)/factor)) && !sticksList.contains(DrawView.sticks[30]) ){
			// Row 3 covers y offsets 75 to 95 and sticks 30 to 36; as with every band, the left
			// strip is tested first.
			DrawView.sticks[30].selectStick();
			sticksList.add(DrawView.sticks[30]);
		}else if( (y>((screenHeight+75)/factor) && y < ((screenHeight+95)/factor))
				&&( x>((screenWidth+55)/factor) && x < ((screenWidth+95)/factor)) && !sticksList.contains(DrawView.sticks[31]) ){
			DrawView.sticks[31].selectStick();
			sticksList.add(DrawView.sticks[31]);
		}else if( (y>((screenHeight+75)/factor) && y < ((screenHeight+95)/factor))
				&&( x>((screenWidth+95)/factor) && x < ((screenWidth+135)/factor)) && !sticksList.contains(DrawView.sticks[32]) ){
			DrawView.sticks[32].selectStick();
			sticksList.add(DrawView.sticks[32]);
		}else if( (y>((screenHeight+75)/factor) && y < ((screenHeight+95)/factor))
				&&( x>((screenWidth+135)/factor) && x < ((screenWidth+175)/factor)) && !sticksList.contains(DrawView.sticks[33]) ){
			DrawView.sticks[33].selectStick();
			sticksList.add(DrawView.sticks[33]);
		}else if( (y>((screenHeight+75)/factor) && y < ((screenHeight+95)/factor))
				&&( x>((screenWidth+175)/factor) && x < ((screenWidth+215)/factor)) && !sticksList.contains(DrawView.sticks[34]) ){
			DrawView.sticks[34].selectStick();
			sticksList.add(DrawView.sticks[34]);
		}else if( (y>((screenHeight+75)/factor) && y < ((screenHeight+95)/factor))
				&&( x>((screenWidth+215)/factor) && x < ((screenWidth+255)/factor)) && !sticksList.contains(DrawView.sticks[35]) ){
			DrawView.sticks[35].selectStick();
			sticksList.add(DrawView.sticks[35]);
		}else if( (y>((screenHeight+75)/factor) && y < ((screenHeight+95)/factor))
				&&( x>((screenWidth+255)/factor) && x < ((screenWidth+295)/factor)) && !sticksList.contains(DrawView.sticks[36]) ){
			DrawView.sticks[36].selectStick();
			sticksList.add(DrawView.sticks[36]);
		}
		
		//row-4
		else if( (y>((screenHeight+115)/factor) && y < ((screenHeight+135)/factor))
				&&( x>((screenWidth+15)/factor) && x < ((screenWidth+55)/factor)) && !sticksList.contains(DrawView.sticks[45]) ){
			// Example: a press at offset (100, 120) falls in band 115 to 135 and strip 95 to 135,
			// selecting stick 47.
			DrawView.sticks[45].selectStick();
			sticksList.add(DrawView.sticks[45]);
		}else if( (y>((screenHeight+115)/factor) && y < ((screenHeight+135)/factor))
				&&( x>((screenWidth+55)/factor) && x < ((screenWidth+95)/factor)) && !sticksList.contains(DrawView.sticks[46]) ){
			DrawView.sticks[46].selectStick();
			sticksList.add(DrawView.sticks[46]);
		}else if( (y>((screenHeight+115)/factor) && y < ((screenHeight+135)/factor))
				&&( x>((screenWidth+95)/factor) && x < ((screenWidth+135)/factor)) && !sticksList.contains(DrawView.sticks[47]) ){
			DrawView.sticks[47].selectStick();
			sticksList.add(DrawView.sticks[47]);
		}else if( (y>((screenHeight+115)/factor) && y < ((screenHeight+135)/factor))
				&&( x>((screenWidth+135)/factor) && x < ((screenWidth+175)/factor)) && !sticksList.contains(DrawView.sticks[48]) ){
			DrawView.sticks[48].selectStick();
			sticksList.add(DrawView.sticks[48]);
		}else if( (y>((screenHeight+115)/factor) && y < ((screenHeight+135)/factor))
				&&( x>((screenWidth+175)/factor) && x < ((screenWidth+215)/factor)) && !sticksList.contains(DrawView.sticks[49]) ){
			DrawView.sticks[49].selectStick();
			sticksList.add(DrawView.sticks[49]);
		}else if( (y>((screenHeight+115)/factor) && y < ((screenHeight+135)/factor))
				&&( x>((screenWidth+215)/factor) && x < ((screenWidth+255)/factor)) && !sticksList.contains(DrawView.sticks[50]) ){
			DrawView.sticks[50].selectStick();
			sticksList.add(DrawView.sticks[50]);
		}else if( (y>((screenHeight+115)/factor) && y < ((screenHeight+135)/factor))
				&&( x>((screenWidth+255)/factor) && x < ((screenWidth+295)/factor)) && !sticksList.contains(DrawView.sticks[51]) ){
			DrawView.sticks[51].selectStick();
			sticksList.add(DrawView.sticks[51]);
		}
		
		//row5
		else if( (y>((screenHeight+155)/factor) && y < ((screenHeight+175)/factor))
				&&( x>((screenWidth+15)/factor) && x < ((screenWidth+55)/factor)) && !sticksList.contains(DrawView.sticks[60]) ){
			// Row 5 covers y offsets 155 to 175 and sticks 60 to 66.
			DrawView.sticks[60].selectStick();
			sticksList.add(DrawView.sticks[60]);
		}else if( (y>((screenHeight+155)/factor) && y < ((screenHeight+175)/factor))
				&&( x>((screenWidth+55)/factor) && x < ((screenWidth+95)/factor)) && !sticksList.contains(DrawView.sticks[61]) ){
			DrawView.sticks[61].selectStick();
			sticksList.add(DrawView.sticks[61]);
		}else if( (y>((screenHeight+155)/factor) && y < ((screenHeight+175)/factor))
				&&( x>((screenWidth+95)/factor) && x < ((screenWidth+135)/factor)) && !sticksList.contains(DrawView.sticks[62]) ){
			DrawView.sticks[62].selectStick();
			sticksList.add(DrawView.sticks[62]);
		}else if( (y>((screenHeight+155)/factor) && y < ((screenHeight+175)/factor))
				&&( x>((screenWidth+135)/factor) && x < ((screenWidth+175)/factor)) && !sticksList.contains(DrawView.sticks[63]) ){
			DrawView.sticks[63].selectStick();
			sticksList.add(DrawView.sticks[63]);
		}else if( (y>((screenHeight+155)/factor) && y < ((screenHeight+175)/factor))
				&&( x>((screenWidth+175)/factor) && x < ((screenWidth+215)/factor)) && !sticksList.contains(DrawView.sticks[64]) ){
			DrawView.sticks[64].selectStick();
			sticksList.add(DrawView.sticks[64]);
		}else if( (y>((screenHeight+155)/factor) && y < ((screenHeight+175)/factor))
				&&( x>((screenWidth+215)/factor) && x < ((screenWidth+255)/factor)) && !sticksList.contains(DrawView.sticks[65]) ){
			DrawView.sticks[65].selectStick();
			sticksList.add(DrawView.sticks[65]);
		}else if( (y>((screenHeight+155)/factor) && y < ((screenHeight+175)/factor))
				&&( x>((screenWidth+255)/factor) && x < ((screenWidth+295)/factor)) && !sticksList.contains(DrawView.sticks[66]) ){
			DrawView.sticks[66].selectStick();
			sticksList.add(DrawView.sticks[66]);
		}
		
		//row6
		else if( (y>((screenHeight+195)/factor) && y < ((screenHeight+215)/factor))
				&&( x>((screenWidth+15)/factor) && x < ((screenWidth+55)/factor)) && !sticksList.contains(DrawView.sticks[75]) ){
			// Row 6 covers y offsets 195 to 215 and sticks 75 to 81.
			DrawView.sticks[75].selectStick();
			sticksList.add(DrawView.sticks[75]);
		}else if( (y>((screenHeight+195)/factor) && y < ((screenHeight+215)/factor))
				&&( x>((screenWidth+55)/factor) && x < ((screenWidth+95)/factor)) && !sticksList.contains(DrawView.sticks[76]) ){
			DrawView.sticks[76].selectStick();
			sticksList.add(DrawView.sticks[76]);
		}else if( (y>((screenHeight+195)/factor) && y < ((screenHeight+215)/factor))
				&&( x>((screenWidth+95)/factor) && x < ((screenWidth+135)/factor)) && !sticksList.contains(DrawView.sticks[77]) ){
			DrawView.sticks[77].selectStick();
			sticksList.add(DrawView.sticks[77]);
		}else if( (y>((screenHeight+195)/factor) && y < ((screenHeight+215)/factor))
				&&( x>((screenWidth+135)/factor) && x < ((screenWidth+175)/factor)) && !sticksList.contains(DrawView.sticks[78]) ){
			DrawView.sticks[78].selectStick();
			sticksList.add(DrawView.sticks[78]);
		}else if( (y>((screenHeight+195)/factor) && y < ((screenHeight+215)/factor))
				&&( x>((screenWidth+175)/factor) && x < ((screenWidth+215)/factor)) && !sticksList.contains(DrawView.sticks[79]) ){
			DrawView.sticks[79].selectStick();
			sticksList.add(DrawView.sticks[79]);
		}else if( (y>((screenHeight+195)/factor) && y < ((screenHeight+215)/factor))
				&&( x>((screenWidth+215)/factor) && x < ((screenWidth+255)/factor)) && !sticksList.contains(DrawView.sticks[80]) ){
			DrawView.sticks[80].selectStick();
			sticksList.add(DrawView.sticks[80]);
		}else if( (y>((screenHeight+195)/factor) && y < ((screenHeight+215)/factor))
				&&( x>((screenWidth+255)/factor) && x < ((screenWidth+295)/factor)) && !sticksList.contains(DrawView.sticks[81]) ){
			DrawView.sticks[81].selectStick();
			sticksList.add(DrawView.sticks[81]);
		}
		
		//row-7
		 else if( (y>((screenHeight+235)/factor) && y < ((screenHeight+255)/factor))
				&&( x>((screenWidth+15)/factor) && x < ((screenWidth+55)/factor)) && !sticksList.contains(DrawView.sticks[90]) ){
			// Row 7 covers y offsets 235 to 255 and sticks 90 to 96.
			DrawView.sticks[90].selectStick();
			sticksList.add(DrawView.sticks[90]);
		}else if( (y>((screenHeight+235)/factor) && y < ((screenHeight+255)/factor))
				&&( x>((screenWidth+55)/factor) && x < ((screenWidth+95)/factor)) && !sticksList.contains(DrawView.sticks[91]) ){
			DrawView.sticks[91].selectStick();
			sticksList.add(DrawView.sticks[91]);
		}else if( (y>((screenHeight+235)/factor) && y < ((screenHeight+255)/factor))
				&&( x>((screenWidth+95)/factor) && x < ((screenWidth+135)/factor)) && !sticksList.contains(DrawView.sticks[92]) ){
			DrawView.sticks[92].selectStick();
			sticksList.add(DrawView.sticks[92]);
		}else if( (y>((screenHeight+235)/factor) && y < ((screenHeight+255)/factor))
				&&( x>((screenWidth+135)/factor) && x < ((screenWidth+175)/factor)) && !sticksList.contains(DrawView.sticks[93]) ){
			DrawView.sticks[93].selectStick();
			sticksList.add(DrawView.sticks[93]);
		}else if( (y>((screenHeight+235)/factor) && y < ((screenHeight+255)/factor))
				&&( x>((screenWidth+175)/factor) && x < ((screenWidth+215)/factor)) && !sticksList.contains(DrawView.sticks[94]) ){
			DrawView.sticks[94].selectStick();
			sticksList.add(DrawView.sticks[94]);
		}else if( (y>((screenHeight+235)/factor) && y < ((screenHeight+255)/factor))
				&&( x>((screenWidth+215)/factor) && x < ((screenWidth+255)/factor)) && !sticksList.contains(DrawView.sticks[95]) ){
			DrawView.sticks[95].selectStick();
			sticksList.add(DrawView.sticks[95]);
		}else if( (y>((screenHeight+235)/factor) && y < ((screenHeight+255)/factor))
				&&( x>((screenWidth+255)/factor) && x < ((screenWidth+295)/factor)) && !sticksList.contains(DrawView.sticks[96]) ){
			DrawView.sticks[96].selectStick();
			sticksList.add(DrawView.sticks[96]);
		}
		
		//row8
		else if( (y>((screenHeight+275)/factor) && y < ((screenHeight+295)/factor))
				&&( x>((screenWidth+15)/factor) && x < ((screenWidth+55)/factor)) && !sticksList.contains(DrawView.sticks[105]) ){
			// Row 8, the last band, covers y offsets 275 to 295 and sticks 105 to 111; vertical
			// areas are tested only after all eight bands fail.
			DrawView.sticks[105].selectStick();
			sticksList.add(DrawView.sticks[105]);
		}else if( (y>((screenHeight+275)/factor) && y < ((screenHeight+295)/factor))
				&&( x>((screenWidth+55)/factor) && x < ((screenWidth+95)/factor)) && !sticksList.contains(DrawView.sticks[106]) ){
			DrawView.sticks[106].selectStick();
			sticksList.add(DrawView.sticks[106]);
		}else if( (y>((screenHeight+275)/factor) && y < ((screenHeight+295)/factor))
				&&( x>((screenWidth+95)/factor) && x < ((screenWidth+135)/factor)) && !sticksList.contains(DrawView.sticks[107]) ){
			DrawView.sticks[107].selectStick();
			sticksList.add(DrawView.sticks[107]);
		}else if( (y>((screenHeight+275)/factor) && y < ((screenHeight+295)/factor))
				&&( x>((screenWidth+135)/factor) && x < ((screenWidth+175)/factor)) && !sticksList.contains(DrawView.sticks[108]) ){
			DrawView.sticks[108].selectStick();
			sticksList.add(DrawView.sticks[108]);
		}else if( (y>((screenHeight+275)/factor) && y < ((screenHeight+295)/factor))
				&&( x>((screenWidth+175)/factor) && x < ((screenWidth+215)/factor)) && !sticksList.contains(DrawView.sticks[109]) ){
			DrawView.sticks[109].selectStick();
			sticksList.add(DrawView.sticks[109]);
		}else if( (y>((screenHeight+275)/factor) && y < ((screenHeight+295)/factor))
				&&( x>((screenWidth+215)/factor) && x < ((screenWidth+255)/factor)) && !sticksList.contains(DrawView.sticks[110]) ){
			DrawView.sticks[110].selectStick();
			sticksList.add(DrawView.sticks[110]);
		}else if( (y>((screenHeight+275)/factor) && y < ((screenHeight+295)/factor))
				&&( x>((screenWidth+255)/factor) && x < ((screenWidth+295)/factor)) && !sticksList.contains(DrawView.sticks[111]) ){
			DrawView.sticks[111].selectStick();
			sticksList.add(DrawView.sticks[111]);
		}
		
		// column 1
		else if ((x>((screenWidth-3)/factor) && x < ((screenWidth+25)/factor))
				&&( y>((screenHeight+2)/factor) && y < ((screenHeight+55)/factor)) && !sticksList.contains(DrawView.sticks[7]) ){
			// Vertical strips come after the bands, so where a band and a strip overlap the band's
			// stick wins while it is free; e.g. offset (20, 10) lies in row 1 strip 15 to 55 and
			// in this strip, so stick 0 is taken first and only a later press there selects stick
			// 7.
			DrawView.sticks[7].selectStick();
			sticksList.add(DrawView.sticks[7]);
		}else if ((x>((screenWidth-3)/factor) && x < ((screenWidth+25)/factor)) 
				&&( y>((screenHeight+55)/factor) && y < ((screenHeight+95)/factor)) && !sticksList.contains(DrawView.sticks[22]) ){
			// Each strip has seven segments in y, 2 to 55 and then 40-unit steps from 55 to 295,
			// and segment s of column c maps to stick 7 + (c-1) + 15s, giving 7, 22, 37, 52, 67,
			// 82, 97 for column 1.
			DrawView.sticks[22].selectStick();
			sticksList.add(DrawView.sticks[22]);
		}else if ((x>((screenWidth-3)/factor) && x < ((screenWidth+25)/factor)) 
				&&( y>((screenHeight+95)/factor) && y < ((screenHeight+135)/factor)) && !sticksList.contains(DrawView.sticks[37]) ){
			DrawView.sticks[37].selectStick();
			sticksList.add(DrawView.sticks[37]);
		}else if ((x>((screenWidth-3)/factor) && x < ((screenWidth+25)/factor)) 
				&&( y>((screenHeight+135)/factor) && y < ((screenHeight+175)/factor)) && !sticksList.contains(DrawView.sticks[52]) ){
			DrawView.sticks[52].selectStick();
			sticksList.add(DrawView.sticks[52]);
		}else if ((x>((screenWidth-3)/factor) && x < ((screenWidth+25)/factor)) 
				&&( y>((screenHeight+175)/factor) && y < ((screenHeight+215)/factor)) && !sticksList.contains(DrawView.sticks[67]) ){
			DrawView.sticks[67].selectStick();
			sticksList.add(DrawView.sticks[67]);
		}else if ((x>((screenWidth-3)/factor) && x < ((screenWidth+25)/factor)) 
				&&( y>((screenHeight+215)/factor) && y < ((screenHeight+255)/factor)) && !sticksList.contains(DrawView.sticks[82]) ){
			DrawView.sticks[82].selectStick();
			sticksList.add(DrawView.sticks[82]);
		}else if ((x>((screenWidth-3)/factor) && x < ((screenWidth+25)/factor)) 
				&&( y>((screenHeight+255)/factor) && y < ((screenHeight+295)/factor)) && !sticksList.contains(DrawView.sticks[97]) ){
			DrawView.sticks[97].selectStick();
			sticksList.add(DrawView.sticks[97]);
		}
				// column 2
				else if ((x>((screenWidth+45)/factor) && x < ((screenWidth+65)/factor)) 
						&&( y>((screenHeight+2)/factor) && y < ((screenHeight+55)/factor)) && !sticksList.contains(DrawView.sticks[8]) ){
					// Column 2 spans x offsets 45 to 65, overlapping row strips on both sides of
					// offset 55; e.g. offset (50, 10) selects stick 0 while it is free, then stick
					// 8, since the strip 55 to 95 rejects x 50.
					DrawView.sticks[8].selectStick();
					sticksList.add(DrawView.sticks[8]);
				}else if ((x>((screenWidth+45)/factor) && x < ((screenWidth+65)/factor)) 
						&&( y>((screenHeight+55)/factor) && y < ((screenHeight+95)/factor)) && !sticksList.contains(DrawView.sticks[23]) ){
					DrawView.sticks[23].selectStick();
					sticksList.add(DrawView.sticks[23]);
				}else if ((x>((screenWidth+45)/factor) && x < ((screenWidth+65)/factor)) 
						&&( y>((screenHeight+95)/factor) && y < ((screenHeight+135)/factor)) && !sticksList.contains(DrawView.sticks[38]) ){
					DrawView.sticks[38].selectStick();
					sticksList.add(DrawView.sticks[38]);
				}else if ((x>((screenWidth+45)/factor) && x < ((screenWidth+65)/factor)) 
						&&( y>((screenHeight+135)/factor) && y < ((screenHeight+175)/factor)) && !sticksList.contains(DrawView.sticks[53]) ){
					DrawView.sticks[53].selectStick();
					sticksList.add(DrawView.sticks[53]);
				}else if ((x>((screenWidth+45)/factor) && x < ((screenWidth+65)/factor)) 
						&&( y>((screenHeight+175)/factor) && y < ((screenHeight+215)/factor)) && !sticksList.contains(DrawView.sticks[68]) ){
					DrawView.sticks[68].selectStick();
					sticksList.add(DrawView.sticks[68]);
				}else if ((x>((screenWidth+45)/factor) && x < ((screenWidth+65)/factor)) 
						&&( y>((screenHeight+215)/factor) && y < ((screenHeight+255)/factor)) && !sticksList.contains(DrawView.sticks[83]) ){
					DrawView.sticks[83].selectStick();
					sticksList.add(DrawView.sticks[83]);
				}else if ((x>((screenWidth+45)/factor) && x < ((screenWidth+65)/factor)) 
						&&( y>((screenHeight+255)/factor) && y < ((screenHeight+295)/factor)) && !sticksList.contains(DrawView.sticks[98]) ){
					DrawView.sticks[98].selectStick();
					sticksList.add(DrawView.sticks[98]);
				}
				// column 3
				else if ((x>((screenWidth+85)/factor) && x < ((screenWidth+105)/factor)) 
						&&( y>((screenHeight+2)/factor) && y < ((screenHeight+55)/factor)) && !sticksList.contains(DrawView.sticks[9]) ){
					// Column 3 spans x offsets 85 to 105 and owns sticks 9, 24, 39, 54, 69, 84,
					// 99.
					DrawView.sticks[9].selectStick();
					sticksList.add(DrawView.sticks[9]);
				}else if ((x>((screenWidth+85)/factor) && x < ((screenWidth+105)/factor)) 
						&&( y>((screenHeight+55)/factor) && y < ((screenHeight+95)/factor)) && !sticksList.contains(DrawView.sticks[24]) ){
					DrawView.sticks[24].selectStick();
					sticksList.add(DrawView.sticks[24]);
				}else if ((x>((screenWidth+85)/factor) && x < ((screenWidth+105)/factor)) 
						&&( y>((screenHeight+95)/factor) && y < ((screenHeight+135)/factor)) && !sticksList.contains(DrawView.sticks[39]) ){
					DrawView.sticks[39].selectStick();
					sticksList.add(DrawView.sticks[39]);
				}else if ((x>((screenWidth+85)/factor) && x < ((screenWidth+105)/factor)) 
						&&( y>((screenHeight+135)/factor) && y < ((screenHeight+175)/factor)) && !sticksList.contains(DrawView.sticks[54]) ){
					DrawView.sticks[54].selectStick();
					sticksList.add(DrawView.sticks[54]);
				}else if ((x>((screenWidth+85)/factor) && x < ((screenWidth+105)/factor)) 
						&&( y>((screenHeight+175)/factor) && y < ((screenHeight+215)/factor)) && !sticksList.contains(DrawView.sticks[69]) ){
					DrawView.sticks[69].selectStick();
					sticksList.add(DrawView.sticks[69]);
				}else if ((x>((screenWidth+85)/factor) && x < ((screenWidth+105)/factor)) 
						&&( y>((screenHeight+215)/factor) && y < ((screenHeight+255)/factor)) && !sticksList.contains(DrawView.sticks[84]) ){
					DrawView.sticks[84].selectStick();
					sticksList.add(DrawView.sticks[84]);
				}else if ((x>((screenWidth+85)/factor) && x < ((screenWidth+105)/factor)) 
						&&( y>((screenHeight+255)/factor) && y < ((screenHeight+295)/factor)) && !sticksList.contains(DrawView.sticks[99]) ){
					DrawView.sticks[99].selectStick();
					sticksList.add(DrawView.sticks[99]);
				}
				// column 4
				else if ((x>((screenWidth+125)/factor) && x < ((screenWidth+145)/factor)) 
						&&( y>((screenHeight+2)/factor) && y < ((screenHeight+55)/factor)) && !sticksList.contains(DrawView.sticks[10]) ){
					// Column 4 spans x offsets 125 to 145 and owns sticks 10, 25, 40, 55, 70, 85,
					// 100.
					DrawView.sticks[10].selectStick();
					sticksList.add(DrawView.sticks[10]);
				}else if ((x>((screenWidth+125)/factor) && x < ((screenWidth+145)/factor)) 
						&&( y>((screenHeight+55)/factor) && y < ((screenHeight+95)/factor)) && !sticksList.contains(DrawView.sticks[25]) ){
					DrawView.sticks[25].selectStick();
					sticksList.add(DrawView.sticks[25]);
				}else if ((x>((screenWidth+125)/factor) && x < ((screenWidth+145)/factor)) 
						&&( y>((screenHeight+95)/factor) && y < ((screenHeight+135)/factor)) && !sticksList.contains(DrawView.sticks[40]) ){
					DrawView.sticks[40].selectStick();
					sticksList.add(DrawView.sticks[40]);
				}else if ((x>((screenWidth+125)/factor) && x < ((screenWidth+145)/factor)) 
						&&( y>((screenHeight+135)/factor) && y < ((screenHeight+175)/factor)) && !sticksList.contains(DrawView.sticks[55]) ){
					DrawView.sticks[55].selectStick();
					sticksList.add(DrawView.sticks[55]);
				}else if ((x>((screenWidth+125)/factor) && x < ((screenWidth+145)/factor)) 
						&&( y>((screenHeight+175)/factor) && y < ((screenHeight+215)/factor)) && !sticksList.contains(DrawView.sticks[70]) ){
					DrawView.sticks[70].selectStick();
					sticksList.add(DrawView.sticks[70]);
				}else if ((x>((screenWidth+125)/factor) && x < ((screenWidth+145)/factor)) 
						&&( y>((screenHeight+215)/factor) && y < ((screenHeight+255)/factor)) && !sticksList.contains(DrawView.sticks[85]) ){
					DrawView.sticks[85].selectStick();
					sticksList.add(DrawView.sticks[85]);
				}else if ((x>((screenWidth+125)/factor) && x < ((screenWidth+145)/factor)) 
						&&( y>((screenHeight+255)/factor) && y < ((screenHeight+295)/factor)) && !sticksList.contains(DrawView.sticks[100]) ){
					DrawView.sticks[100].selectStick();
					sticksList.add(DrawView.sticks[100]);
				}
				// column 5
				else if ((x>((screenWidth+165)/factor) && x < ((screenWidth+185)/factor)) 
						&&( y>((screenHeight+2)/factor) && y < ((screenHeight+55)/factor)) && !sticksList.contains(DrawView.sticks[11]) ){
					// Column 5 spans x offsets 165 to 185; e.g. offset (175, 100) lies in no band,
					// since 100 is between 95 and 115, so it reaches segment 95 to 135 here and
					// selects stick 41.
					DrawView.sticks[11].selectStick();
					sticksList.add(DrawView.sticks[11]);
				}else if ((x>((screenWidth+165)/factor) && x < ((screenWidth+185)/factor)) 
						&&( y>((screenHeight+55)/factor) && y < ((screenHeight+95)/factor)) && !sticksList.contains(DrawView.sticks[26]) ){
					DrawView.sticks[26].selectStick();
					sticksList.add(DrawView.sticks[26]);
				}else if ((x>((screenWidth+165)/factor) && x < ((screenWidth+185)/factor)) 
						&&( y>((screenHeight+95)/factor) && y < ((screenHeight+135)/factor)) && !sticksList.contains(DrawView.sticks[41]) ){
					DrawView.sticks[41].selectStick();
					sticksList.add(DrawView.sticks[41]);
				}else if ((x>((screenWidth+165)/factor) && x < ((screenWidth+185)/factor)) 
						&&( y>((screenHeight+135)/factor) && y < ((screenHeight+175)/factor)) && !sticksList.contains(DrawView.sticks[56]) ){
					DrawView.sticks[56].selectStick();
					sticksList.add(DrawView.sticks[56]);
				}else if ((x>((screenWidth+165)/factor) && x < ((screenWidth+185)/factor)) 
						&&( y>((screenHeight+175)/factor) && y < ((screenHeight+215)/factor)) && !sticksList.contains(DrawView.sticks[71]) ){
					DrawView.sticks[71].selectStick();
					sticksList.add(DrawView.sticks[71]);
				}else if ((x>((screenWidth+165)/factor) && x < ((screenWidth+185)/factor)) 
						&&( y>((screenHeight+215)/factor) && y < ((screenHeight+255)/factor)) && !sticksList.contains(DrawView.sticks[86]) ){
					DrawView.sticks[86].selectStick();
					sticksList.add(DrawView.sticks[86]);
				}else if ((x>((screenWidth+165)/factor) && x < ((screenWidth+185)/factor)) 
						&&( y>((screenHeight+255)/factor) && y < ((screenHeight+295)/factor)) && !sticksList.contains(DrawView.sticks[101]) ){
					DrawView.sticks[101].selectStick();
					sticksList.add(DrawView.sticks[101]);
				}
				// column 6
				else if ((x>((screenWidth+205)/factor) && x < ((screenWidth+225)/factor)) 
						&&( y>((screenHeight+2)/factor) && y < ((screenHeight+55)/factor)) && !sticksList.contains(DrawView.sticks[12]) ){
					// Column 6 spans x offsets 205 to 225 and owns sticks 12, 27, 42, 57, 72, 87,
					// 102.
					DrawView.sticks[12].selectStick();
					sticksList.add(DrawView.sticks[12]);
				}else if ((x>((screenWidth+205)/factor) && x < ((screenWidth+225)/factor)) 
						&&( y>((screenHeight+55)/factor) && y < ((screenHeight+95)/factor)) && !sticksList.contains(DrawView.sticks[27]) ){
					DrawView.sticks[27].selectStick();
					sticksList.add(DrawView.sticks[27]);
				}else if ((x>((screenWidth+205)/factor) && x < ((screenWidth+225)/factor)) 
						&&( y>((screenHeight+95)/factor) && y < ((screenHeight+135)/factor)) && !sticksList.contains(DrawView.sticks[42]) ){
					DrawView.sticks[42].selectStick();
					sticksList.add(DrawView.sticks[42]);
				}else if ((x>((screenWidth+205)/factor) && x < ((screenWidth+225)/factor)) 
						&&( y>((screenHeight+135)/factor) && y < ((screenHeight+175)/factor)) && !sticksList.contains(DrawView.sticks[57]) ){
					DrawView.sticks[57].selectStick();
					sticksList.add(DrawView.sticks[57]);
				}else if ((x>((screenWidth+205)/factor) && x < ((screenWidth+225)/factor)) 
						&&( y>((screenHeight+175)/factor) && y < ((screenHeight+215)/factor)) && !sticksList.contains(DrawView.sticks[72]) ){
					DrawView.sticks[72].selectStick();
					sticksList.add(DrawView.sticks[72]);
				}else if ((x>((screenWidth+205)/factor) && x < ((screenWidth+225)/factor)) 
						&&( y>((screenHeight+215)/factor) && y < ((screenHeight+255)/factor)) && !sticksList.contains(DrawView.sticks[87]) ){
					DrawView.sticks[87].selectStick();
					sticksList.add(DrawView.sticks[87]);
				}else if ((x>((screenWidth+205)/factor) && x < ((screenWidth+225)/factor)) 
						&&( y>((screenHeight+255)/factor) && y < ((screenHeight+295)/factor)) && !sticksList.contains(DrawView.sticks[102]) ){
					DrawView.sticks[102].selectStick();
					sticksList.add(DrawView.sticks[102]);
				}
				// column 7
				else if ((x>((screenWidth+245)/factor) && x < ((screenWidth+265)/factor)) 
						&&( y>((screenHeight+2)/factor) && y < ((screenHeight+55)/factor)) && !sticksList.contains(DrawView.sticks[13]) ){
					// Column 7 spans x offsets 245 to 265 and owns sticks 13, 28, 43, 58, 73, 88,
					// 103.
					DrawView.sticks[13].selectStick();
					sticksList.add(DrawView.sticks[13]);
				}else if ((x>((screenWidth+245)/factor) && x < ((screenWidth+265)/factor)) 
						&&( y>((screenHeight+55)/factor) && y < ((screenHeight+95)/factor)) && !sticksList.contains(DrawView.sticks[28]) ){
					DrawView.sticks[28].selectStick();
					sticksList.add(DrawView.sticks[28]);
				}else if ((x>((screenWidth+245)/factor) && x < ((screenWidth+265)/factor)) 
						&&( y>((screenHeight+95)/factor) && y < ((screenHeight+135)/factor)) && !sticksList.contains(DrawView.sticks[43]) ){
					DrawView.sticks[43].selectStick();
					sticksList.add(DrawView.sticks[43]);
				}else if ((x>((screenWidth+245)/factor) && x < ((screenWidth+265)/factor)) 
						&&( y>((screenHeight+135)/factor) && y < ((screenHeight+175)/factor)) && !sticksList.contains(DrawView.sticks[58]) ){
					DrawView.sticks[58].selectStick();
					sticksList.add(DrawView.sticks[58]);
				}else if ((x>((screenWidth+245)/factor) && x < ((screenWidth+265)/factor)) 
						&&( y>((screenHeight+175)/factor) && y < ((screenHeight+215)/factor)) && !sticksList.contains(DrawView.sticks[73]) ){
					DrawView.sticks[73].selectStick();
					sticksList.add(DrawView.sticks[73]);
				}else if ((x>((screenWidth+245)/factor) && x < ((screenWidth+265)/factor)) 
						&&( y>((screenHeight+215)/factor) && y < ((screenHeight+255)/factor)) && !sticksList.contains(DrawView.sticks[88]) ){
					DrawView.sticks[88].selectStick();
					sticksList.add(DrawView.sticks[88]);
				}else if ((x>((screenWidth+245)/factor) && x < ((screenWidth+265)/factor)) 
						&&( y>((screenHeight+255)/factor) && y < ((screenHeight+295)/factor)) && !sticksList.contains(DrawView.sticks[103]) ){
					DrawView.sticks[103].selectStick();
					sticksList.add(DrawView.sticks[103]);
				}
				// column 8
				else if ((x>((screenWidth+285)/factor) && x < ((screenWidth+320)/factor)) 
						&&( y>((screenHeight+2)/factor) && y < ((screenHeight+55)/factor)) && !sticksList.contains(DrawView.sticks[14]) ){
					// The last strip is wider, 285 to 320, and owns sticks 14, 29, 44, 59, 74, 89,
					// 104; a press that matches no area in the whole chain, or only taken ones,
					// leaves sticksList unchanged.
					DrawView.sticks[14].selectStick();
					sticksList.add(DrawView.sticks[14]);
				}else if ((x>((screenWidth+285)/factor) && x < ((screenWidth+320)/factor)) 
						&&( y>((screenHeight+55)/factor) && y < ((screenHeight+95)/factor)) && !sticksList.contains(DrawView.sticks[29]) ){
					DrawView.sticks[29].selectStick();
					sticksList.add(DrawView.sticks[29]);
				}else if ((x>((screenWidth+285)/factor) && x < ((screenWidth+320)/factor)) 
						&&( y>((screenHeight+95)/factor) && y < ((screenHeight+135)/factor)) && !sticksList.contains(DrawView.sticks[44]) ){
					DrawView.sticks[44].selectStick();
					sticksList.add(DrawView.sticks[44]);
				}else if ((x>((screenWidth+285)/factor) && x < ((screenWidth+320)/factor)) 
						&&( y>((screenHeight+135)/factor) && y < ((screenHeight+175)/factor)) && !sticksList.contains(DrawView.sticks[59]) ){
					DrawView.sticks[59].selectStick();
					sticksList.add(DrawView.sticks[59]);
				}else if ((x>((screenWidth+285)/factor) && x < ((screenWidth+320)/factor)) 
						&&( y>((screenHeight+175)/factor) && y < ((screenHeight+215)/factor)) && !sticksList.contains(DrawView.sticks[74]) ){
					DrawView.sticks[74].selectStick();
					sticksList.add(DrawView.sticks[74]);
				}else if ((x>((screenWidth+285)/factor) && x < ((screenWidth+320)/factor)) 
						&&( y>((screenHeight+215)/factor) && y < ((screenHeight+255)/factor)) && !sticksList.contains(DrawView.sticks[89]) ){
					DrawView.sticks[89].selectStick();
					sticksList.add(DrawView.sticks[89]);
				}else if ((x>((screenWidth+285)/factor) && x < ((screenWidth+320)/factor)) 
						&&( y>((screenHeight+255)/factor) && y < ((screenHeight+295)/factor)) && !sticksList.contains(DrawView.sticks[104]) ){
					DrawView.sticks[104].selectStick();
					sticksList.add(DrawView.sticks[104]);
				}
	}
		   /**
		    * Holds a press position in whole pixels as truncated by onTouch; being an inner class,
		    * each instance is tied to a DrawView instance.
		    */
		   class Point {
		int x;
		int y;
		
		/**
		 * Formats the position as x and y joined by a comma and space, e.g. 12, 340.
		 */
		@Override
				public String toString() {
					return x + ", " + y;
				}
	}
}
