/*
 * Holds a checkbox component's name, value, size, event, CSS class and data source id. These are
 * filled from a JDOM element, edited through an Eclipse property sheet and written back as XML
 * attribute text. setAttribute loads the fields, and the property-sheet methods share the P_ keys.
 * getBodyComponentXml concatenates the private ...ForXml fragments in a fixed order. The event is
 * stored 1-based in eventId against the events array, while the combo box shows the same array
 * 0-based.
 */
package jp.co.weltavo.laxide.model.base;

import jp.co.weltavo.laxide.util.LetsAjaxUtil;

import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.jdom.Element;

public class LetsAjaxCheckBoxModel extends BaseModel{
    private String name = "checkbox";
    public static final String P_NAME = "_name";
    /**
     * Has no default, so it stays null until setValue or setAttribute assigns it.
     */
    private String value;
    public static final String P_VALUE = "_value";
    public static final String P_EVENT = "_event";
    public static final String P_DATASOURCE_ID = "_dataSourceId";
    private String componentWidth = "80";
    private String componentHeight = "20";
    private String dataSourceId="dataSourceId";

    // 1-based index into events
    private int eventId = 1;
    /**
     * Position 0 is the empty string selected by eventId 1. The array also feeds the event combo,
     * so combo index i equals eventId i+1.
     */
    private String[] events = new String[]{"","onClick", "onDblClick", "onMouseDown", "onKeyDown", "onKeyPress", "onKeyUp","onMouseDown", "onMouseUp", "onMouseOver", "onMouseOut", "onMouseMove","onChange", "onSelect"};
    /**
     * Produces fragments in the order name, value, width, height, CSS class, event, data source
     * id. For example, name "checkbox" with value "yes" starts ` name="checkbox"  value="yes"
     * componentWidth="80" `.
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
     * Runs BaseModel's setAttribute first and then fixes the type. Name, value, data source id and
     * CSS class go through their setters.
     */
    public void setAttribute(Element node){
        super.setAttribute(node);
        super.setType("letsAjaxBody_checkBox");
        String name = node.getAttributeValue("name");
        String value = node.getAttributeValue("value");
        String event = node.getAttributeValue("event");      
        String dataSourceId = node.getAttributeValue("dataSourceId");
        String cssClass = node.getAttributeValue("className");

       
        setName(name);
        setValue(value);     
        this.setDataSourceId(dataSourceId);
        this.setCssClassName(cssClass);
        // Width and height are copied straight from the element without any setter, so a missing
        // attribute leaves null and the XML fragments fall back to derived values.
        this.componentWidth = node.getAttributeValue("componentWidth");
        this.componentHeight = node.getAttributeValue("componentHeight");
        
        // A null or unmatched event keeps eventId 1, the empty entry. The value is trimmed, and
        // the break keeps the first matching entry.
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
    
    public void setName(String val) {
        this.name = LetsAjaxUtil.checkNull(val);
        firePropertyChange(P_NAME, null, this.name);
    }
    public String getName(){
        return this.name;
    }
    private String getNameForXml(){
        String xmlVal = "";
        if((name != null) && (name == null || name.equals("") == false)){
            xmlVal = " name=\"" + name + "\" ";
        }
        return xmlVal;
    }
    public void setValue(String val) {
        this.value = LetsAjaxUtil.checkNull(val);
        firePropertyChange(P_VALUE, null, val);
    }
    public String getValue(){
        return this.value;
    }
    private String getValueForXml(){
        String xmlVal = "";
        if((value != null) && (value == null || value.equals("") == false)){
            xmlVal = " value=\"" + value + "\" ";
        }
        return xmlVal;
    }
    public String getComponentWidth() {
        return componentWidth;
    }

    public void setComponentWidth(String width) {
        this.componentWidth = width;
    }
    /**
     * Without a width, it is estimated at 5 per character of the value: "yes" gives
     * componentWidth="15".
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
     * A null or empty height is written as componentHeight="20".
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
     * Each descriptor id here must also be handled by getPropertyValue and setPropertyValue; "_id"
     * and "_className" map to BaseModel's id and CSS class name.
     */
    public IPropertyDescriptor[] getPropertyDescriptors() {
        IPropertyDescriptor[] ipd =
            {
                new TextPropertyDescriptor("_id", "ID"),
                new TextPropertyDescriptor(P_NAME, "名称"),
                new TextPropertyDescriptor(P_VALUE, "値"),
                new TextPropertyDescriptor("_className", "CSSクラス名"),
                new ComboBoxPropertyDescriptor(P_EVENT, "イベント", events),
                new TextPropertyDescriptor(P_DATASOURCE_ID, "DATASOURCEID"),
            };
        
        return ipd;
    }

    public Object getPropertyValue(Object propName) {
        if (propName.equals("_id")) {        	
            return super.id;            
        }
        if (propName.equals(P_NAME)) {
            return name;
        }
        if (propName.equals(P_VALUE)) {
            return value;
        }
        if (propName.equals(P_EVENT)) {
            // The combo is 0-based, so eventId 3 ("onDblClick") is shown as index 2.
            return new Integer(eventId-1);            
        }
        if (propName.equals(P_DATASOURCE_ID)) {
            return dataSourceId;            
        }
        if (propName.equals("_className")) {
            return getCssClassName();
        }
        return null;
    }

    public boolean isPropertySet(Object propName) {
        // Uses non-short-circuit |, so each equals runs; true only for these five keys.
        if (propName.equals(P_NAME) |propName.equals(P_VALUE) | propName.equals(P_EVENT) | propName.equals(P_DATASOURCE_ID) | propName.equals("_className")) {
            return true;
        }         
        return false;
    }

    public void setPropertyValue(Object propName, Object value) {
        if (propName.equals(P_NAME)) {
            setName((String)value);
        }else if (propName.equals(P_VALUE)) {
            setValue((String)value);
        }else if (propName.equals(P_EVENT)) {
            // Adds 1 to the combo index: index 12 becomes eventId 13, "onChange".
            setEventId(((Integer)value).intValue()+1);
        }else if (propName.equals(P_DATASOURCE_ID)) {
            setDataSourceId((String)value);
        } else if (propName.equals("_className")) {
            setCssClassName((String)value);
        } else if (propName.equals("_id")) {
            setId((String)value);
        }
    }

    public String getDataSourceId() {
        return dataSourceId;
    }

    public void setDataSourceId(String dataSourceId) {
        this.dataSourceId = LetsAjaxUtil.checkNull(dataSourceId);
        firePropertyChange(P_DATASOURCE_ID, null, dataSourceId);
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
        // eventId outside 1 to 14 makes this throw ArrayIndexOutOfBoundsException.
        return " event=\"" + events[eventId-1] + "\"";
    }
}
