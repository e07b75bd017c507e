/*
 * Paints a DbObject as selectable text showing either its id or its name, as chosen by getter.
 * paint and getPreferredSize each store the object in aDomain before getString reads it, so the
 * text always comes from the most recent object passed in.
 */
package COM.dradevo._119;

import borland.jbcl.model.ItemPaintSite;

import com.inprise.jbcl.view.SelectableTextItemPainter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

public class DomainNamePainter extends SelectableTextItemPainter {

    public static final int GETID=1;
    public static final int GETNAME=2;

    public DbObject aDomain;
    public int getter=GETNAME;
    public String getString(){
      String s="";
      if (aDomain==null)
        return s;
      // Any getter value other than GETID or GETNAME leaves the empty string.
      switch (getter){
        case GETID:
          s=aDomain.getId();
          break;
        case GETNAME:
          s=aDomain.getName();
          break;
        default:
        }
      return s;
    }
    public Dimension getPreferredSize(Object o, Graphics g, int i, ItemPaintSite isp) {
      aDomain=(DbObject)o;
      return super.getPreferredSize(getString(),g,i,isp);
    }
    public void paint(Object o, Graphics g, Rectangle r, int i, ItemPaintSite isp) {
      aDomain=(DbObject)o;
      if (aDomain==null){
        toString();
        }
      super.paint(getString(),g,r,i, isp);
    }
    public void setGetId(){
      getter=GETID;
    }
    public void setGetName(){
      getter=GETNAME;
    }
  }
