/*
 * Shows one item in detail: a shared big picture, the item's name, its detail text in a scrollable
 * field, and previous, share and next buttons. Keys and touches both go through the Handle
 * methods. Left and right step currentitem through ItemNameAndDetail with wraparound and reload
 * the picture and text. Up and down move selectedMenu and scroll the field, and OK acts on
 * selectedMenu. Touch releases are hit-tested against the same layout fields the drawing uses, and
 * loadImage must run before draw so the button images are not null.
 */
package PeltaVex;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class InfoScreen {
     public TutorialCanvas TC;
    int screenH =Constants.CANVAS_HEIGHT;
    int screenW =Constants.CANVAS_WIDTH;
    /**
     * Index 0 lets selectedMenu reach 0 (top ads) and index 1 lets it reach MaxSelItem+1 (bottom
     * ads); selectedMenuMinMaxValue reads both.
     */
    boolean[] isAsdOn ={true,true};
    int adsHight=60;
    
    private Image next;
    private Image previous;
    private Image share;
    public int currentitem;
    public int MAXItem=25;
    
    int selectedMenu=1;

    
    int pictureY=100;
    int pictureX=Constants.CANVAS_WIDTH/2;
    int NameX=20;
    int pictureH=120;
    /**
     * Name sits below the picture at 60+120+50 = 230, and the detail field starts 20 lower at
     * infoY = 250.
     */
    int NameY=adsHight+pictureH+50;
    
    int infoX=20;
    int infoY=NameY+20;
    
   
    int nextpreH=30;
    int nextpreW=75;
    /**
     * Button centres sit 10 px in from each edge: previousX = 10+37 = 47, and nextX below works
     * out to screenW-47.
     */
    int previousX=10+(nextpreW/2);
    /**
     * Vertical centre of the button row, half a button plus adsHight above the bottom: screenH-75.
     */
    int optionY=(screenH-(adsHight+nextpreH/2));
    int nextX=screenW-(nextpreW/2+10);
    int shareX=screenW/2;
    int shareW=60;
    int infoW=screenW-(infoX*2);
    /**
     * Fills the space from infoY down to the button row and bottom strip: screenH-(250+60+30+10) =
     * screenH-350.
     */
    int infoH=screenH-(infoY+adsHight+nextpreH+10);
   
    private int selectedMenuMinValue;
    private int selectedMenuMaxValue;
    private int MaxSelItem=1;
    public ScrollableTextFieldExt field = null;
    
   public InfoScreen(TutorialCanvas TC){
        this.TC =TC;
       
            field = new ScrollableTextFieldExt();
         
        field.setWidthHeight(infoW,infoH);
        field.setXYCordinate(infoX,infoY);
        
        
        
        // Sets the wrap range used by HandleUp and HandleDown.
        selectedMenuMinMaxValue();
        
        
    }
   
   /**
    * With both flags true the range is 0 to MaxSelItem+1 = 2; turning a flag off removes that ads
    * entry from the cycle.
    */
   void selectedMenuMinMaxValue(){
       
        if(isAsdOn[0]){
            selectedMenuMinValue=0;
            
        }else{
            selectedMenuMinValue=1;
        }
        if(isAsdOn[1]){
            selectedMenuMaxValue=MaxSelItem+1;
           
        }else{
            
            selectedMenuMaxValue=MaxSelItem;
        }
    }
    void draw(Graphics g){
        drawPicture(g);
        drawoption(g);
        drawBack(g);
        drawinfo(g); 
    }
    private void drawPicture(Graphics g)
     {
        
        g.drawImage(GameCanvas.BigPicture, pictureX, pictureY,Graphics.HCENTER|Graphics.TOP);
      }
    private void drawoption( Graphics g)
     {
         g.drawImage(previous, previousX,optionY,Graphics.HCENTER|Graphics.VCENTER);
        g.drawImage(share, shareX,optionY,Graphics.HCENTER|Graphics.VCENTER);
       // Only share is ever framed, by a 60x30 black rectangle centred on it when selectedMenu is
       // 1; entries 0 and 2 get no highlight.
       if(selectedMenu==1)
        {
            g.setColor(0,0,0);
        
        if(selectedMenu==1)
            {//draw
                g.drawRect(shareX-(shareW/2), optionY-nextpreH/2,shareW, nextpreH);
                
            }
        }
       g.drawImage(next, nextX,optionY,Graphics.HCENTER|Graphics.VCENTER);
        
    }
     private void drawinfo( Graphics g)
    {
        g.setColor(0,0,0);
        // Column 0 of itemDetail is the name and column 1 the detail text shown in the field.
        g.drawString(ItemNameAndDetail.itemDetail[currentitem][0],NameX,NameY,Graphics.TOP|Graphics.LEFT);
        field.paint(g);
       
    }
    
      void drawBack(Graphics g)
  {
    
        // The back image goes in the bottom-right corner, matching the hit area checked in
        // pointerReleased.
        if(Constants.isTouch)
     {
         g.drawImage(LoadingCanvas.back,screenW-LoadingCanvas.back.getWidth(),screenH-LoadingCanvas.back.getHeight(),Graphics.TOP|Graphics.LEFT);
     }
     
  }
    
    /**
     * On IOException the trace is printed, and the failing image and any after it stay null.
     */
    void loadImage()
    {
    
    try
       {
           next = Image.createImage("/res/info/next.png");
           previous = Image.createImage("/res/info/previous.png");
           share = Image.createImage("/res/info/share.png");
       }
       catch(IOException ex)
       {
           ex.printStackTrace();
       }
    }
    
     protected void keyPressed(int keyCode)
    {
        switch(keyCode)
        {
            
            case Constants.RIGHT_SOFT_KEY:
            {
                HandleRightSoft();
                break;
            }
            case Constants.LEFT_SOFT_KEY:
            {
                HandleLeftSoft();
                break;
            }
            case Constants.OK_KEY:
            {
                HandelOKKey();
                break;
            }
            case Constants.RIGHT_KEY:
            {
                HandleRight();
                break;
            }
            case Constants.LEFT_KEY:
            {
                HandleLeft();
                break;
            }
            case Constants.DOWN_KEY:
            {
                HandleDown();
                break;
            }
            case Constants.UP_KEY:
            {
                HandleUp();
                break;
            }
        }
        
    }//end...keyPressed()
    
    private void HandleUp()
    {
       
         // From 0 this gives -1, which wraps to selectedMenuMaxValue (2 by default); the field
         // scrolls on every press regardless.
         selectedMenu--;
        if(selectedMenu<selectedMenuMinValue){
            selectedMenu=selectedMenuMaxValue;
        }
        field.scrollUp();
      // At the top entry the list screen's selection is also set to 0.
      if(selectedMenu==selectedMenuMinValue){
            TC.LSrceen.selectedMenu=0;
        }
        
        
    }
    
    private void HandleDown()
    {
         selectedMenu++;
        if(selectedMenu>selectedMenuMaxValue){
            selectedMenu=selectedMenuMinValue;
        }
        field.scrollDown();
        // At the bottom entry the list screen's selection is moved to its own maximum.
        if(selectedMenu==selectedMenuMaxValue){
            TC.LSrceen.selectedMenu=TC.LSrceen.selectedMenuMaxValue;
        }
    }
    
    private void HandelOKKey()
    {
        if(selectedMenu==0){
            OpenTopAds();
        }else if(selectedMenu==1){
            openShare();
        }else if(selectedMenu==2){
            OpenBottamAds();
        }
    }
    
    private void HandleLeftSoft()
    {
    }
    
    private void HandleRightSoft()
    {
        TC.Currentscreen=TC.ListScree;
    }
    
    private void HandleLeft()
    {
        currentitem--;
        // From item 0 this wraps to 24 and loads "25.png", since image files are numbered from 1.
        if(currentitem<0) currentitem=MAXItem-1;
        try
       {
          
           GameCanvas.BigPicture = Image.createImage("/res/Item/240x120/"+(currentitem+1)+".png");
       }
       catch(IOException ex)
       {
           ex.printStackTrace();
       }
       // The text is updated even if the image load failed, which leaves the previous item's
       // picture on screen.
       field.setText(ItemNameAndDetail.itemDetail[currentitem][1]);
    }
    
    private void HandleRight()
    {    
        currentitem++;
        // From item 24 this wraps to 0 and loads "1.png".
        if(currentitem>=MAXItem) currentitem=0;
         try
       {
          
           GameCanvas.BigPicture = Image.createImage("/res/Item/240x120/"+(currentitem+1)+".png");
           
       }
       catch(IOException ex)
       {
           ex.printStackTrace();
       }
       field.setText(ItemNameAndDetail.itemDetail[currentitem][1]);
    }

    
    void openShare(){
    // Sends the name, a space and newline, then the detail text as one string.
    TC.AppMidlet.callSmsEnterPage(ItemNameAndDetail.itemDetail[currentitem][0]+" \n"+ItemNameAndDetail.itemDetail[currentitem][1]);
    }
    void OpenTopAds(){
      
      TC.openTopURl();
       
    }
     void OpenBottamAds(){
      TC.openBottumURl();
        
    }
    
    
    /**
     * Touches with y below adsHight do nothing here; the others are matched in order, bottom strip
     * first.
     */
    void calculateSelectionitem(int x, int y)
    {
         
        //------------------touch Ads select -----------------------//
        if(y>=adsHight) 
        {// select ads
               if(y>=screenH-adsHight) 
                {//bottum
                   OpenBottamAds();  
                }else if (y>=screenH-adsHight) 
                {
                    OpenBottamAds();

                }else if(y>optionY-nextpreH/2&&y<optionY-nextpreH/2+nextpreH&&x>(previousX-nextpreW/2)&&x<(previousX-nextpreW/2+nextpreW)) 
                {
                   // Previous box is x strictly between 10 and 85 and y strictly within 15 of
                   // optionY; it goes through keyPressed so touch and keys share HandleLeft.
                   keyPressed(Constants.LEFT_KEY);
                }else if(y>optionY-nextpreH/2&&y<optionY-nextpreH/2+nextpreH&&x>nextX-nextpreW/2&&x<nextX-nextpreW/2+nextpreW) 
                {//right
                   // Next box is x strictly between screenW-85 and screenW-10.
                   keyPressed(Constants.RIGHT_KEY);
               
                }else if(y>optionY-nextpreH/2&&y<optionY-nextpreH/2+nextpreH&&x>shareX-shareW/2&&x<shareX-shareW/2+nextpreW) 
                {//shear
                  // The share box starts at shareX-30 and is nextpreW (75) wide.
                  openShare();
                }
        }
    }
    
    
  
   
   protected void pointerPressed(int x , int y){
        
    
   }
    private int privY;
     protected void pointerReleased(int x , int y){
        //--------------touch back select ---------------//
        if(x>(screenW-LoadingCanvas.back.getWidth())&&y>(screenH-LoadingCanvas.back.getHeight())){//back
            TC.Currentscreen=TC.ListScree;
        }else{
            calculateSelectionitem(x, y);
        
        }
     
    }
     protected void pointerDragged(int x , int y){
         // Each drag event sends one key regardless of distance: a growing y sends UP, and an
         // equal or shrinking y sends DOWN. privY starts at 0, so the first drag below the top
         // sends UP.
         if(privY<y){
             keyPressed(Constants.UP_KEY);
         }else{
             keyPressed(Constants.DOWN_KEY);
         }
        privY=y;
   }

    
   
}
