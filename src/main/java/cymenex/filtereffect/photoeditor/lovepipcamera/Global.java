/*
 * Application-wide holder for one bitmap, a mode that starts at 0 and a colour that starts as red,
 * so any screen can read or replace them through plain getters and setters.
 */
package cymenex.filtereffect.photoeditor.lovepipcamera;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

public class Global extends Application
{
	public Bitmap image;
	public int mode=0;
	public int color=Color.RED;
    public void setBitmap(Bitmap im){
        image=im;
    }
    public Bitmap getBitmap(){
        return(image);
    }
    
    public int getMode(){
        return(mode);
    }
    
    public int getColor(){
        return(color);
    }
    
    public void setMode(int m){
        mode=m;
    }
    
    public void setColor(int c){
        color=c;
    }
}
