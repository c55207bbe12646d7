/*
 * Hosts the game in a fixed 700 by 500 window matching the panel size; the panel is added to the
 * packed frame before init, so init's createImage has a displayable component.
 */
import java.awt.Dimension;

import javax.swing.JFrame;

public class applet extends JFrame{
	
	
	public static void main(String[]args){
		applet ap=new applet();
		
		ap.setVisible(true);
	}
	
	applet(){
		this.setTitle("ダンディライオン");
	  	this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	    this.getContentPane().setPreferredSize(new Dimension(700, 500));
	    this.setResizable(false);
	    this.pack();
	    setLocationRelativeTo(null);
	    AppletPanel ap = new AppletPanel();
	    this.getContentPane().add(ap);
		ap.setVisible(true);
		ap.init();
		ap.start();
	}

}
