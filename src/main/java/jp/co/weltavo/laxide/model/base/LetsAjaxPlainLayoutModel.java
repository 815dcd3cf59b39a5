/*
 * Models a layout with a single content area. Loading sets its type, property edits are ignored,
 * and getLayoutXML writes an element named by that type whose one area child takes its corners
 * from the layout points returned by LetsAjaxLayoutPointFactory.
 */
package jp.co.weltavo.laxide.model.base;

import jp.co.weltavo.laxide.layout.AbstractLayoutPoints;
import jp.co.weltavo.laxide.layout.LetsAjaxLayoutPointFactory;

import org.eclipse.draw2d.geometry.Point;
import org.jdom.Element;

public class LetsAjaxPlainLayoutModel extends BaseModel implements I_LetsAjaxLayoutModel {
    /**
     * Layout用のXML文字列を作成します。
     */
    public String getLayoutXML() {
        // The type becomes the tag name, so setAttribute must run first; getId and the
        // templateClass attribute go inside the opening tag.
        String xml = "<" + super.getType() + this.getId() + this.getBodyComponentXml() + ">\n";
        xml += "        "+ this.getAreaElement();
        xml += "    </" + super.getType() + ">\n";
        return xml;
    }
    
    /**
     * 作成するJSPのボディタグ内のXMLを出力します。
     */
    public String getBodyComponentXml() {
        return " templateClass=\"LetsAjaxPlainLayout\"";
    }
    
    
    public void setAttribute(Element jspElement) {
        super.setAttribute(jspElement);
        super.setType(LetsAjaxLayoutConstant.LETSAJAX_BODY_PLAIN_LAYOUT);
    }
    
    /**
     * Has no editable properties, so every edit is dropped.
     */
    public void setPropertyValue(Object name, Object newValue) {
    }
    
    private String getAreaElement() {
        // Points are fetched on each call, so the area follows the factory's layout points at the
        // time of writing.
        AbstractLayoutPoints areaPoints = LetsAjaxLayoutPointFactory.getInstance().getLayoutPoints();
        Point contentStartPoint = areaPoints.getContentsStartPoint();
        Point contentEndPoint = areaPoints.getContentsEndPoint();
        
        String xml = "<area name=\"contents\" startX=\"" +
            contentStartPoint.x + "\" startY=\"" + contentStartPoint.y + "\" endX=\"" +
            contentEndPoint.x + "\" endY=\"" + contentEndPoint.y + "\"/>\n";
        return xml;
    }
}


/**
 * 例.
 *  <letsAjaxBody_Plain_Layout templateClass="LetsAjaxPlainLayout">
        <area name="contents" startX="0" startY="0" endX="800" endY="600"/>        
    </letsAjaxBody_Plain_Layout>
 */
