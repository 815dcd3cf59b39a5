/*
 * A calendar script component whose only serialized setting is a targetId attribute, copied from
 * the component's own id.
 */
package jp.co.weltavo.laxide.model.extension;

import jp.co.weltavo.laxide.model.base.BaseModel;

import org.jdom.Element;

/**
 * 
 * カレンダーコンポーネントです．
 *
 */
public class YuiCalendarModel extends BaseModel {
    public static final String P_TARGET_ID = "_targetId";
    /**
     * Copies the inherited id as it stands during construction, before any XML is read.
     */
    private String targetId = id;

    
    //    ---- XML変換記述 --------------------------
    public String  getBodyComponentXml(){
        return getTargetForXml();
    }
    //    ---- XML取り込み --------------------------
    public void setAttribute(Element element){
        super.setAttribute(element);
        super.setType("letsAjaxJs_yuiCalendar");
        // Copies id again after the base class has processed the element; any targetId attribute
        // in the XML is not read.
        setTargetId(id);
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
