/*
 * A script component that animates another element and holds only the id of its target. It exposes
 * that id to the property sheet, writes it as a targetId attribute and reads it back from XML. It
 * also overrides setConstraint so the figure keeps one size wherever it is placed.
 */
package jp.co.weltavo.laxide.model.extension;

import jp.co.weltavo.laxide.model.base.BaseModel;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.jdom.Element;

/**
 * 
 * アニメーションを行うコンポーネントです．
 * 
 */
public class YuiBasicAnimateModel extends BaseModel {
    public static final String P_TARGET_ID = "_targetId";
    private String targetId = "targetId";    

    /**
     * Fixed figure size that setConstraint forces over whatever size a creation or resize request
     * supplies.
     */
    private static final int HEIGHT = 80;
    private static final int WIDTH = 180;
    
 // ---- property --------------------------
    public IPropertyDescriptor[] getPropertyDescriptors() {
        IPropertyDescriptor [] descriptors = {
            new TextPropertyDescriptor(P_TARGET_ID, "ターゲットコンポーネント"),
        };
        return descriptors;

    }
    public Object getPropertyValue(Object id) {
        if(id.equals(P_TARGET_ID)){
            return targetId;
        }
        return null;
    }
    
    public boolean isPropertySet(Object id) {
        if(id.equals(P_TARGET_ID)){
            return true;
        }
        return false;
    }
    public void setPropertyValue(Object id, Object value) {
        if(id.equals(P_TARGET_ID)){
            setTargetId((String)value);
        }
    }
    
    
    //  ---- 制約の通知   --------------------------------
    public void setConstraint(Rectangle rect) {
        // The given rectangle is stored and changed in place rather than copied, so the caller's
        // object also ends up 180 by 80.
        super.constraint = rect;
        if(super.constraint!=null){
            // Keeps the string X and Y fields in step with the rectangle; e.g. a 50 by 50
            // rectangle at (10, 20) sets X to "10" and Y to "20" and becomes 180 wide and 80 high.
            setX(Integer.toString(super.constraint.x));
            setY(Integer.toString(super.constraint.y));
            super.constraint.height = HEIGHT;
            super.constraint.width = WIDTH;
        }
        // The event fires even for a null rectangle, which skips the position and size updates.
        firePropertyChange("_constraint", null, super.constraint);
    }    
    
    //    ---- XML変換記述 --------------------------
    public String  getBodyComponentXml(){
        return getTargetForXml();
    }
    //    ---- XML取り込み --------------------------
    public void setAttribute(Element element){
        super.setAttribute(element);
        super.setType("letsAjaxJs_yuiAnimate");
        String targetId = element.getAttributeValue("targetId");
        setTargetId(targetId);
    }
    
    private String getTargetForXml(){
        if (targetId != null && !(targetId != null && targetId.equals(""))) {
            return " targetId=\"" + targetId + "\" ";            
        } else {
            return "";
        }
    }
    public String getTargetId() {
        return targetId;
    }
    public void setTargetId(String target) {
        this.targetId = target;
        firePropertyChange(P_TARGET_ID, null, target);
    }
}
