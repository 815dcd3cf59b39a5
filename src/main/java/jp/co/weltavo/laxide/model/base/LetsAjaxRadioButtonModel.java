/*
 * Models a radio button. setAttribute loads name, value, size, CSS class, event and data source id
 * from a parsed JSP element, the property-sheet methods read and change the same fields, and
 * getBodyComponentXml writes them back as attribute text for the body tag. The event is stored as
 * a 1-based eventId into the events array, and the property sheet sees it as the 0-based combo
 * index. Name, value and data source id pass through LetsAjaxUtil.checkNull when set through their
 * setters.
 */
package jp.co.weltavo.laxide.model.base;

import jp.co.weltavo.laxide.util.LetsAjaxUtil;

import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.jdom.Element;

public class LetsAjaxRadioButtonModel extends BaseModel {

    /**
     * value has no default and stays null until setValue or setAttribute is called.
     */
    private String name = "radio button";
    public static final String P_NAME = "_name";

    private String value;
    public static final String P_VALUE = "_value";
    
    private String componentWidth;
    private String componentHeight;

    public static final String P_EVENT = "_event";
    public static final String P_DATASOURCE_ID = "_dataSourceId";
    private String dataSourceId = "dataSourceId";
    /**
     * 1-based: the default 1 selects events[0], the empty entry.
     */
    private int eventId = 1;
    /**
     * Index 0 is "" for no event. Lookups ignore surrounding spaces and stop at the first hit, so the
     * second "onMouseDown" is never chosen on load, and a saved "onDblClick " still matches.
     */
    private String[] events = { "", "onClick", "onDblClick", "onMouseDown",
            "onKeyDown", "onKeyPress", "onKeyUp", "onMouseDown", "onMouseUp",
            "onMouseOver", "onMouseOut", "onMouseMove", "onChange", "onSelect" };

    /**
     * Starting size is 80 by 20; unlike the link button, setAttribute overwrites both with the
     * element's attributes.
     */
    public LetsAjaxRadioButtonModel() {
        componentWidth = "80";
        componentHeight = "20";
    }

    /**
     * 作成するJSPのボディタグ内のXMLを出力します。
     */
    public String getBodyComponentXml() {
        // Order: name, value, width, height, CSS class, event, data source id. Width, height and
        // event are always written; the others only when non-empty.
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

    
    public void setAttribute(Element jspElement) {
        super.setAttribute(jspElement);
        super.setType(LetsAjaxLayoutConstant.LETSAJAX_BODY_RADIOBUTTON);
        this.setName(jspElement.getAttributeValue(LetsAjaxLayoutConstant.LETSAJAX_ATTRIBUTE_NAME));
        this.setValue(jspElement.getAttributeValue(LetsAjaxLayoutConstant.LETSAJAX_ATTRIBUTE_VALUE));
        // Assigned directly rather than through the setters, so an element without these
        // attributes leaves them null and the XML builders use their fallbacks.
        componentWidth = jspElement.getAttributeValue(LetsAjaxLayoutConstant.LETSAJAX_ATTRIBUTE_COMPONENT_WIDTH);
        componentHeight = jspElement.getAttributeValue(LetsAjaxLayoutConstant.LETSAJAX_ATTRIBUTE_COMPONENT_HEIGHT);
        String eventStr = jspElement.getAttributeValue(LetsAjaxLayoutConstant.LETSAJAX_ATTRIBUTE_EVENT);
        String datasourceId = jspElement.getAttributeValue(LetsAjaxLayoutConstant.LETSAJAX_ATTRIBUTE_DATASOURCEID);
        String cssClass = jspElement.getAttributeValue(LetsAjaxLayoutConstant.LETSAJAX_ATTRIBUTE_CLASSNAME);
        super.setCssClassName(cssClass);
        this.setDataSourceId(datasourceId);
        // Starts from the empty event, so an absent or unknown event attribute gives eventId 1
        // rather than the previous value.
        this.setEventId(1);
        for (int i = 0; i < events.length; i++) {
            if (eventStr != null && eventStr.trim().equals(events[i])) {
                // Stored 1-based: a match at index 2 ("onDblClick") gives eventId 3.
                this.setEventId(i + 1);
                break;
            }
        }
    }

    public void setName(String value) {
        // The change event carries the stored value after checkNull.
        this.name = LetsAjaxUtil.checkNull(value);
        firePropertyChange(P_NAME, null, this.name);
    }

    public String getName() {
        return name;
    }

    private String getNameForXml() {
        String xml = "";
        // Written only when non-null and non-empty; name is not passed through escapeXml.
        if (name != null && (name == null || !name.equals(""))) {
            xml = " name=\"" + name + "\" ";
        } else {
            xml = "";
        }
        return xml;
    }

    public void setValue(String value) {
        this.value = LetsAjaxUtil.checkNull(value);
        firePropertyChange(P_VALUE, null, this.value);
    }

    public String getValue() {
        return value;
    }

    private String getValueForXml() {
        String xml = "";
        // Same rule as name, written under the key "value".
        if (value != null && (value == null || !value.equals(""))) {
            xml = " value=\"" + value + "\" ";
        } else {
            xml = "";
        }
        return xml;
    }
    

    public String getComponentWidth() {
        return componentWidth;
    }

    public void setComponentWidth(String componentWidth) {
        this.componentWidth = componentWidth;
    }

    private String getComponetWidthForXml() {
        String componentWidthStr = "";
        // The fallback width is five per character of the value, so value "yes" gives
        // componentWidth="15"; the fallback fragment has no trailing space.
        if (componentWidth != null && (componentWidth == null || !componentWidth.equals(""))) {
            componentWidthStr += " componentWidth=\"" + componentWidth + "\" ";
        } else {
            componentWidthStr += " componentWidth=\"";
            componentWidthStr += Integer.toString((value.length() * 5));
            componentWidthStr += "\"";
        }
        return componentWidthStr;
    }
    
    public String getComponetHeight() {
        return componentHeight;
    }

    public void setComponentHeight(String componentHeight) {
        this.componentHeight = componentHeight;
    }

    private String getComponetHeightForXml() {
        String componentHeightStr = "";
        // A null or empty height is written as 20.
        if (componentHeight != null && (componentHeight == null || !componentHeight.equals(""))) {
            componentHeightStr += " componentHeight=\"" + componentHeight + "\" ";
        } else {
            componentHeightStr += " componentHeight=\"20\"";
        }
        return componentHeightStr;
    }

    public IPropertyDescriptor[] getPropertyDescriptors() {

        // Uses the same keys as getPropertyValue and setPropertyValue; here the CSS class comes
        // before the event combo, whose selected index is eventId minus one.
        IPropertyDescriptor[] descriptors = {
                new TextPropertyDescriptor("_id", "ID"),
                new TextPropertyDescriptor(P_NAME, "名称"),
                new TextPropertyDescriptor(P_VALUE, "値"),
                new TextPropertyDescriptor("_className", "CSSクラス名"),
                new ComboBoxPropertyDescriptor(P_EVENT, "イベント", this.events),
                new TextPropertyDescriptor(P_DATASOURCE_ID, "DATASOURCEID") };

        return descriptors;
    }

    public Object getPropertyValue(Object name) {
        if (name.equals("_id")) {
            return super.id;
        } else if (name.equals(P_NAME)) {
            return this.name;
        } else if (name.equals(P_VALUE)) {
            return this.value;
        } else if (name.equals(P_EVENT)) {
            // Returns the 0-based combo index: eventId 1 returns 0, the empty entry.
            return new Integer(this.eventId - 1);
        } else if (name.equals(P_DATASOURCE_ID)) {
            return this.dataSourceId;
        } else if (name.equals("_className")) {
            return getCssClassName();
        }
        return null;
    }

    public boolean isPropertySet(Object name) {
        // "_id" is not reported as set, though getPropertyValue returns it.
        if (name.equals(P_NAME) || name.equals(P_VALUE)
                || name.equals(P_EVENT) || name.equals(P_DATASOURCE_ID)
                || name.equals("_className")) {
            return true;
        }

        return false;
    }

    public void setPropertyValue(Object name, Object newValue) {
        // Edits to "_id" match no branch and are ignored.
        if (name.equals(P_NAME)) {
            setName((String) newValue);
        } else if (name.equals(P_VALUE)) {
            setValue((String) newValue);
        } else if (name.equals(P_EVENT)) {
            // Turns the combo index back into the 1-based id: index 12 ("onChange") stores 13.
            setEventId(((Integer) newValue).intValue() + 1);
        } else if (name.equals(P_DATASOURCE_ID)) {
            setDataSourceId((String) newValue);
        } else if (name.equals("_className")) {
            super.setCssClassName((String) newValue);
        }
    }

    public String getDataSourceId() {
        return dataSourceId;
    }

    public void setDataSourceId(String dataSourceId) {
        // Stores the checkNull result but fires the change with the argument as passed.
        this.dataSourceId = LetsAjaxUtil.checkNull(dataSourceId);
        firePropertyChange(LetsAjaxRadioButtonModel.P_DATASOURCE_ID, null, dataSourceId);
    }

    private String getDataSourceIdForXml() {
        String dataSourceIdStr = "";
        // Left out when null or empty; otherwise written as stored, without escapeXml.
        if (dataSourceId != null && (dataSourceId == null || !dataSourceId.equals(""))) {
            dataSourceIdStr += " dataSourceId=\"" + dataSourceId + "\"";
        } else {
            dataSourceIdStr += "";
        }
        return dataSourceIdStr;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = LetsAjaxUtil.checkNull(eventId);
        firePropertyChange(LetsAjaxRadioButtonModel.P_EVENT, null, this.eventId);
    }

    private String getEventForXml() {
        String eventStr = "";
        eventStr += " event=\"";
        // Always present: eventId 1 writes event="" and eventId 14 writes event="onSelect".
        eventStr += this.events[eventId - 1];
        eventStr += "\"";
        return eventStr;
    }
}
