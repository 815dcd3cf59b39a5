/*
 * Holds the settings of a button component: name, value, size, event, CSS class and data source
 * id. These settings are filled from a JDOM element, edited through an Eclipse property sheet and
 * written back as XML attribute text. setAttribute loads the fields, and the property-sheet
 * methods read and write the same fields keyed by the P_ constants. getBodyComponentXml joins the
 * private ...ForXml fragments into one attribute string. The name, value, data source id and event
 * setters fire property changes; the width and height setters fire none. The event is stored
 * 1-based while the property sheet uses 0-based combo indexes.
 */
package jp.co.weltavo.laxide.model.base;

import jp.co.weltavo.laxide.util.LetsAjaxUtil;

import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.jdom.Element;

public class LetsAjaxButtonModel extends BaseModel{
    private String name = "Button";
    /**
     * Property ids shared by getPropertyDescriptors, getPropertyValue, isPropertySet and
     * setPropertyValue, so a key changed here must match in all four.
     */
    public static final String P_VALUE = "_value";
    public static final String P_NAME = "_name";
    public static final String P_EVENT = "_event";
    public static final String P_DATASOURCE_ID = "_dataSourceId";

    private String value = "Button1";
    private String componentWidth = "60";
    private String componentHeight = "20";
    private String dataSourceId="dataSourceId";

    // 1-based index into events
    private int eventId = 1;
    /**
     * Position 0 is the empty string, which eventId 1 selects and which yields event="" in the
     * XML. The same array feeds the combo box, so combo index i corresponds to eventId i+1.
     */
    private String[] events = new String[]{"","onClick", "onDblClick", "onMouseDown", "onKeyDown", "onKeyPress", "onKeyUp","onMouseDown", "onMouseUp", "onMouseOver", "onMouseOut", "onMouseMove","onChange", "onSelect"};


    public String getName() {
        return name;
    }
    /**
     * Returns the fragment ` name="..." ` with its own spaces, or an empty string when name is
     * null or empty, so no name attribute is written at all.
     */
    private String getNameForXml(){
        String strName = "";
        if((name != null) && (name == null || name.equals("") == false)){
            strName = " name=\"" + name + "\" ";
        }
        return strName;
    }
    
    public void setName(String name) {
        this.name = LetsAjaxUtil.checkNull(name);
        firePropertyChange(P_NAME, null, this.name);
    }

    public String getValue() {
        return value;
    }
    private String getValueForXml(){
        String strValue = "";
        if((value != null) && (value == null || value.equals("") == false)){
            strValue = " value=\"" + value + "\"";
        }
        return strValue;
    }
    public void setValue(String value) {
        this.value = LetsAjaxUtil.checkNull(value);
        firePropertyChange(P_VALUE, null, this.value );
    }
    
    public String getComponentWidth() {
        return componentWidth;
    }

    public void setComponentWidth(String width) {
        this.componentWidth = width;
    }
    /**
     * When no width is set, a width is derived from the value text at 5 per character: value
     * "Button1" has 7 characters, giving componentWidth="35".
     */
    private String getComponetWidthForXml(){
        String strCntWidth = "";
        if((componentWidth != null) && (componentWidth == null || componentWidth.equals("") == false)){
            strCntWidth = " componentWidth=\"" + componentWidth + "\" ";
        }else{
            int len = value.length();
            strCntWidth = " componentWidth=\"" + Integer.toString(len * 5) + "\"";
        }
        return strCntWidth;
    }

    public String getComponetHeight() {
        return componentHeight;
    }

    public void setComponentHeight(String componentHeight) {
        this.componentHeight = componentHeight;
    }

    /**
     * An empty or null height falls back to a fixed componentHeight="20".
     */
    private String getComponetHeightForXml(){
        String strCntHight = "";
        if((componentHeight != null) && (componentHeight == null || componentHeight.equals("") == false)){
            strCntHight = " componentHeight=\"" + componentHeight + "\" ";
        }else{
            strCntHight = " componentHeight=\"20\"";
        }
        return strCntHight;
    }

    /**
     * Each descriptor id must be a key that getPropertyValue and setPropertyValue handle; "_id"
     * and "_className" go to the id and CSS class name held by BaseModel.
     */
    public IPropertyDescriptor[] getPropertyDescriptors() {
        IPropertyDescriptor[] ipd =
            {                
                new TextPropertyDescriptor("_id", "ID"),
                new TextPropertyDescriptor(P_VALUE, "VALUE"),
                new TextPropertyDescriptor(P_NAME, "NAME"),
                new ComboBoxPropertyDescriptor(P_EVENT, "イベント", events),
                new TextPropertyDescriptor("_className", "CSSクラス名"),
                new TextPropertyDescriptor(P_DATASOURCE_ID, "DATASOURCEID"),
            };
        
        return ipd;
    }

    public Object getPropertyValue(Object propName) {
        if (propName.equals("_id")) {        	
            return super.id;            
        } 
        if (propName.equals(P_VALUE)) {
            return value;            
        } 
        if (propName.equals(P_NAME)) {
            return name;            
        } 
        if (propName.equals(P_EVENT)) {
            // Converts to the 0-based combo index: eventId 2 ("onClick") is shown as index 1.
            return new Integer(eventId-1);            
        }
        if (propName.equals(P_DATASOURCE_ID)) {
            return dataSourceId;            
        }
        if (propName.equals("_className")) {
            return super.getCssClassName();
        }
        return null;
    }

    public boolean isPropertySet(Object propName) {
        // Non-short-circuit | evaluates every equals, and the result is true only for these five
        // keys.
        if (propName.equals(P_VALUE) | propName.equals(P_NAME) |propName.equals(P_EVENT) | propName.equals(P_DATASOURCE_ID) | propName.equals("_className")) {
            return true;
        }         
        return false;
    }

    public void setPropertyValue(Object propName, Object value) {
        if (propName.equals(P_VALUE)) {
            setValue((String)value);
        } else if (propName.equals(P_NAME)) {
            setName((String)value);
        }else if (propName.equals(P_EVENT)) {
            // Turns the combo index back into the 1-based id: index 0 becomes eventId 1, the empty
            // event.
            setEventId(((Integer)value).intValue()+1);
        }else if (propName.equals(P_DATASOURCE_ID)) {
            setDataSourceId((String)value);
        } else if (propName.equals("_className")) {
            setCssClassName((String)value);
        } else if (propName.equals("_id")) {
            setId((String)value);
        }
    }
    /**
     * The fragments are joined in a fixed order. With the defaults this starts ` name="Button"
     * value="Button1" componentWidth="60"  componentHeight="20" `, followed by the class, event
     * and data source fragments.
     */
    public String getBodyComponentXml(){
        String html = "";
        html += getNameForXml();
        html += getValueForXml();
        html += getComponetWidthForXml();
        html += getComponetHeightForXml();
        html += getCssClassNameForXml();
        html += getEventForXml();
        html += getDataSourceIdForXml();
        return html;
    }

    /**
     * BaseModel's setAttribute runs first, and then the type is fixed. Absent attributes arrive as
     * null from JDOM's getAttributeValue. Width and height are not read here, so they keep their
     * current values.
     */
    public void setAttribute(Element node){
        super.setAttribute(node);
        super.setType("letsAjaxBody_button");
        String name = node.getAttributeValue("name");
        String value = node.getAttributeValue("value");
        String event = node.getAttributeValue("event");
        String dataSourceId = node.getAttributeValue("dataSourceId");

        this.setName(name);
        this.setValue(value);
        this.setDataSourceId(dataSourceId);
        String cssClass = node.getAttributeValue("className");
        super.setCssClassName(cssClass);
        
        // The event is reset to the empty entry before the search, so a null or unmatched event
        // attribute leaves eventId 1. The value is trimmed before comparing, and the break makes
        // the first matching entry win.
        setEventId(1);
        for(int i=0;i<events.length;i++){
            if(event != null){
                if(event.trim().equals(events[i])){
                    setEventId(i+1);
                    break;
                }    
            }
        }
    }
    public String getDataSourceId() {
        return dataSourceId;
    }

    public void setDataSourceId(String dataSourceId) {
        this.dataSourceId = LetsAjaxUtil.checkNull(dataSourceId);
        firePropertyChange(P_DATASOURCE_ID, null, this.dataSourceId);
    }
    private String getDataSourceIdForXml(){
        String strDataSourceId = "";
        if((dataSourceId != null) && (dataSourceId == null || dataSourceId.equals("") == false)){
            strDataSourceId =" dataSourceId=\"" + dataSourceId+ "\"";
        }
        return strDataSourceId;
    }
    public int getEventId() {
        return eventId;
    }

    
    public void setEventId(Integer eventId) {
        this.eventId = LetsAjaxUtil.checkNull(eventId);
        firePropertyChange(P_EVENT, null, this.eventId);
    }
    private String getEventForXml(){
        // eventId must lie between 1 and 14 or the array access throws
        // ArrayIndexOutOfBoundsException.
        return " event=\"" + events[eventId-1] + "\"";
    }
}
