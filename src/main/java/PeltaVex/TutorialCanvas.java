/*
 * Runs a full-screen MIDP canvas that hosts three sub-screens (list, info, share) plus top and
 * bottom banner ads. Paint clears to white, centres the background, draws both banners, then hands
 * off to whichever sub-screen Currentscreen selects. Key events and most pointer events go to that
 * same sub-screen and are followed by a blocking repaint. The constructor starts a 500 ms
 * animation timer and an ad-refresh thread. Banner images and URLs sit in static fields that
 * adsReceived fills, switching slot on each callback.
 */
package PeltaVex;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TutorialCanvas extends Canvas implements AdsObserver{

	/**
	 * Screen ids compared against Currentscreen in paint and in every input handler; any other
	 * value draws and dispatches nothing.
	 */
	int ListScree =1;
	int InfoScreen =2;
	int ShareScreen = 3;
	
	Timer AnimationTimer;
	int Currentscreen = ListScree;
	
	
	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;
		
	int selectedMenu=1;
	/**
	 * Index 0 gates the top banner and index 1 the bottom one.
	 */
	boolean [] isAsdOn = new boolean[] { true, true };
	int selectedMenuMinValue;
	int selectedMenuMaxValue;
	
		
	Image BackGround;
	
	ApplicationMidlet AppMidlet;
	public ListScreen LSrceen;
	public InfoScreen ISrceen;
	public ShareScreen SSrceen;
	public TextWriter textWrite;
	/**
	 * Bottom banner is drawn at screenH minus this fixed height, whatever the image's real height.
	 */
	int AdsHight =50;
	public GetAds getAds=null;
	public static Image topAdd;
	public static Image bottomAdd;
	public static Image messageBox;
	public static String topAddURL = "";
	public static String bottomAddURL = "";
	/**
	 * Counts adsReceived callbacks; its parity picks which slot the next banner fills.
	 */
	private int count;
	
	private boolean isOrientationChange;
	
	/**
	 * Order matters: the three sub-screens must exist before LoadImage calls their loadImage, and
	 * getAds must be built before getAdd uses it.
	 */
	public TutorialCanvas(ApplicationMidlet appMidlet)
		{
			
			super();	
			
			setFullScreenMode(true);
			AppMidlet = appMidlet;
			textWrite = new TextWriter();
			LSrceen = new ListScreen(this);
			ISrceen = new InfoScreen(this);
			SSrceen = new ShareScreen(this);
						
			LoadImage();
            
            startTimer();
            selectedMenuMinMaxValue();    
            getAds = new GetAds(AppMidlet, ConfigValue.SmIdint, screenW, screenH,ConfigValue.OnOffPath,
				      this);
			getAdd();    
			advertisementTimer();
		
		}
	
	 /**
	  * Any size other than the constant canvas size sets the flag, and paint then shows only the
	  * orientation notice.
	  */
	 protected void sizeChanged(int w, int h){
		 screenW = w;
		 screenH = h;
		 if(w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT){
			 isOrientationChange = false;
		 }else{
			 isOrientationChange = true;
		 }
	 }
	void selectedMenuMinMaxValue() 
	{
	}
	void LoadImage()
	{
		// One shared try, so if the background fails to load, the sub-screen images are skipped
		// too and the failure is silent.
		try {
			BackGround = Image.createImage("/res/background.png");
			LSrceen.loadImage();
			ISrceen.loadImage();
			SSrceen.loadImage();
		} catch(Exception ioe) {
			
		}
		
	}
	void startTimer()
	{
		// Guard keeps a second call from starting a second timer.
		if(AnimationTimer == null)
		{
			AnimationTimer = new Timer();
			// First tick after 10 ms, then one every 500 ms.
			AnimationTimer.schedule(new AnimationTutorial(this), 10,500);
		}
	}
	
	void endTimer()
	{
		
	}
	
	private void showisOrientationChange(Graphics g){
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, screenW, screenH);
		g.setColor(0x000000);
		g.drawString("screen orientation change",screenW/2,55, Graphics.HCENTER|Graphics.TOP);
	  	g.drawString("is not supported",screenW/2,75, Graphics.HCENTER|Graphics.TOP);
	  	g.drawString("Please switch back to",screenW/2,95, Graphics.HCENTER|Graphics.TOP);
	  	g.drawString("previous screen orientation",screenW/2,115, Graphics.HCENTER|Graphics.TOP);
	  
	}
	
	public void paint(Graphics g)
	{
		if(isOrientationChange){
			showisOrientationChange(g);
			return;
		}
		//clear Graphics with white color.
		g.setColor(255,255,255);
		g.fillRect(0,0,screenW,screenH);
		
		//BackGroundImag
		drawBackground(g);
		g.setClip(0,0,screenW ,screenH);
		
		g.setColor(255,255 ,255);
		
		drawTopAds(g);
		drawBottumads(g);
		
		
		if(Currentscreen == ListScree)
		{
			LSrceen.draw(g);
			
		}
		
		else if(Currentscreen == InfoScreen)
		{
			ISrceen.draw(g);
		}
		else if(Currentscreen == ShareScreen)
		{
			SSrceen.draw(g);
		}
	}
	
	private void drawBackground(Graphics g) {
		g.drawImage(BackGround, screenW/2, screenH/2,Graphics.VCENTER|Graphics.HCENTER);
	}
	
	private void drawTopAds(Graphics g)
	{
		if (topAdd != null && isAsdOn[0]) {
		g.drawImage(topAdd, 0, 0, Graphics.TOP |Graphics.LEFT);
		// Outlines the top banner when the list's selection is 0, which the list treats as the
		// banner.
		if (LSrceen.selectedMenu == 0)
			g.drawRect(0, 0,screenW , topAdd.getHeight());
		}
		
	}
	
	private void drawBottumads(Graphics g)
	{
		if (bottomAdd != null && isAsdOn[1]) {
			g.drawImage(bottomAdd, 0, screenH - AdsHight, Graphics.TOP
					| Graphics.LEFT);
			// Outlines the bottom banner when the list's selection is at its maximum.
			if (LSrceen.selectedMenu == LSrceen.selectedMenuMaxValue)
				g.drawRect(0, screenH - AdsHight, screenW, bottomAdd.getHeight());
		}
	}
	
	public void mypaint()
	{
		repaint();
		// Blocks until the pending paint has finished, so state seen after this call is already on
		// screen.
		serviceRepaints();
	}
	
	protected void keyPressed(int keyCode) {
		if(Currentscreen == ListScree)
		{
			LSrceen.keyPressed( keyCode);
		}
		else if(Currentscreen == InfoScreen)
		{
			ISrceen.keyPressed( keyCode);
		}
		else if(Currentscreen == ShareScreen)
		{
			SSrceen.keyPressed( keyCode);
		}
		mypaint();
	}

	void ExitApp()
	{
		AppMidlet.midpStop();
	}
	/**
	 * The share screen gets no pointerPressed or pointerDragged, but the canvas still repaints.
	 */
	protected void pointerPressed(int x, int y) {
		
		if(Currentscreen == ListScree)
		{
			LSrceen.pointerPressed( x, y);
		}
		else if(Currentscreen == InfoScreen)
		{
			ISrceen.pointerPressed( x, y);
		}
		mypaint();
	}
	
	protected void pointerReleased(int x, int y) {
		
		if(Currentscreen == ListScree)
		{
			LSrceen.pointerReleased( x, y);
		}
		else if(Currentscreen == InfoScreen)
		{
			ISrceen.pointerReleased( x, y);
		}
		else if(Currentscreen == ShareScreen)
		{
		}
		mypaint();
	}
	
	protected void pointerDragged(int x, int y)
	{
		
		if(Currentscreen == ListScree)
		{
			LSrceen.pointerDragged( x, y);
		}
		else if(Currentscreen == InfoScreen)
		{
			ISrceen.pointerDragged( x, y);
		}
		mypaint();
	}

	void openBottumURl() {
		// A null or empty URL opens nothing, e.g. before any banner has arrived.
		if (bottomAddURL != null && !bottomAddURL.equalsIgnoreCase("")) {
			AppMidlet.iOpenUrl(bottomAddURL);
		}
	}

	void openTopURl() {
		if (topAddURL != null && !topAddURL.equalsIgnoreCase("")) {
			AppMidlet.iOpenUrl(topAddURL);
		}
	}

	public void adsReceived(Vector vector) {

		try {
		
			// received banners alternate between the top and bottom slots
			if (vector != null && vector.size() >= 2) {
				// Element 0 is the image and element 1 its URL. Since count starts at 0, the first
				// banner goes to the bottom, the second to the top, and so on; an exception skips
				// the increment.
				if (count%2 != 0) {
					
					topAdd = (Image) vector.elementAt(0);
					topAddURL = (String) vector.elementAt(1);
					
				} else {
					
					bottomAdd = (Image) vector.elementAt(0);
					bottomAddURL = (String) vector.elementAt(1);
					
				}
			}
						
			this.mypaint();
			// Also incremented for a null or short vector, which shifts the slot for the next
			// banner.
			count ++;
			
		} catch (Exception e) {
		}
	}

	public void adsReceivedError(int statusCode) {

	}

	

	private void getAdd() {

		getAds.getAdsBannerInThread();
	}
	
		
	private void advertisementTimer() {

		new Thread(new Runnable() {

			public void run() {

				try {
					
					// Loops until interrupted, asking for two banners every 30 seconds so each
					// parity slot can be refilled.
					while (true) {
						Thread.sleep(30000);
						
						getAdd();
						getAdd();
					}
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}

		}).start();

	}

}
