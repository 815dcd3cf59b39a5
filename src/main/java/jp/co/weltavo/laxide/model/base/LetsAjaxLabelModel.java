/*
 * Models a text label: its text, the id of the component it relates to, a size and a CSS class.
 * setAttribute loads the text, related id and class from a JDOM element. The property-sheet
 * methods read and edit them, and getBodyComponentXml joins their fragments into one attribute
 * string. The text is passed through LetsAjaxUtil.escapeXml before it is written. Among the
 * setters declared here, only setValue fires a property-change event.
 */
package jp.co.weltavo.laxide.model.base;

import jp.co.weltavo.laxide.util.LetsAjaxUtil;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.jdom.Element;

public class LetsAjaxLabelModel extends BaseModel {

    public static final String P_VALUE = "_value";
    public static final String P_FOR_COMPONENT_ID = "_forComponentId";
    
    private String value = "LABEL";
    /**
     * The length-based fallback in getComponetWidthForXml applies only to an empty width, so this
     * starting value is written as it stands.
     */
    private String componentWidth = "-1";
    private String componentHeight = "20";
    private String forComponentId = "";

    public LetsAjaxLabelModel() {
        super();
    }

    public String getValue() {
        return this.value;
    }

    private String getValueForXml() {
        if (value == null || value != null && value.equals("")) {
            return "";
        }
        return " value=\"" + LetsAjaxUtil.escapeXml(value) + "\" ";
    }

    public void setValue(String value) {
        this.value = value;
        this.firePropertyChange(P_VALUE, null, this.value);
    }

    public String getComponentWidth() {
        return componentWidth;
    }

    public void setComponentWidth(String componentWidth) {
        this.componentWidth = componentWidth;
    }

    /**
     * An empty width is sized from the text at five per character, so "LABEL" gives
     * componentWidth="25".
     */
    private String getComponetWidthForXml() {
        if (componentWidth == null || componentWidth != null
                && componentWidth.equals("")) {
            return " componentWidth=\"" + Integer.toString(value.length() * 5)
                    + "\"";
        } else {
            return " componentWidth=\"" + componentWidth + "\" ";
        }
    }

    private String getComponetHeightForXml() {
        if (componentHeight == null || (componentHeight != null
                && componentHeight.equals(""))) {
            return " componentHeight=\"20\"";
        } else {
            return " componentHeight=\"" + componentHeight + "\" ";
        }
    }

    private String getForComponentIdForXml() {
        // Null and empty both give a lone space rather than an empty string, so the string built
        // by getBodyComponentXml still ends with a separator.
        if (forComponentId == null || ((forComponentId != null 
                && "".equals(this.forComponentId)))) {
            return " ";
        } else {
            return " forComponentId=\"" + forComponentId + "\" ";
        }
    }
    
    public String getComponetHeight() {
        return componentHeight;
    }

    public void setComponentHeight(String componentHeight) {
        this.componentHeight = componentHeight;
    }
    
    
    public IPropertyDescriptor[] getPropertyDescriptors() {
        // Width and height have no entries here, so they change only through their setters.
        IPropertyDescriptor[] descriptors = {
                new TextPropertyDescriptor("_id", "ID"),
                new TextPropertyDescriptor(P_VALUE,"テキスト"),
                new TextPropertyDescriptor("_className","CSSクラス名"),
                new TextPropertyDescriptor(P_FOR_COMPONENT_ID,"関連する部品ID")
                };

        return descriptors;
    }


    public Object getPropertyValue(Object id) {
        if (id.equals("_id")) {
            return super.id;
        } else if (id.equals(P_VALUE)) {
            return this.value;
        } else if (id.equals(P_FOR_COMPONENT_ID)) {
            return this.forComponentId;
        } else if (id.equals("_className")) {
            return this.getCssClassName();
        }
        return null;
    }

    public void setForComponentId(String forComponentId) {
        // Stored as given, null included. Unlike setValue, it fires no property-change event.
        this.forComponentId = forComponentId;
    }

    public String getForComponentId() {
        return forComponentId;
    }

    public boolean isPropertySet(Object id) {
        // "_id" is not reported as set.
        if (id.equals(P_VALUE) || id.equals(P_FOR_COMPONENT_ID) 
              || id.equals("_className") ) {
            return true;
        }
        return false;
    }

    public void setPropertyValue(Object id, Object value) {
        if (id.equals(P_VALUE)) {
            this.setValue((String) value);
        }
        else if (id.equals(P_FOR_COMPONENT_ID)) {
            this.setForComponentId((String) value);
        }                
        else if (id.equals("_className")) {
            this.setCssClassName((String) value);
        }
    }
    
    public String getBodyComponentXml() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.getValueForXml())
        .append(this.getComponetWidthForXml())
        .append(this.getComponetHeightForXml())
        .append(this.getCssClassNameForXml())
        .append(this.getForComponentIdForXml());
        return  sb.toString();
    }

    public void setAttribute(Element element) {
        // Width and height are not read from the element, so they keep their current values.
        super.setAttribute(element);
        String value = element.getAttributeValue("value");
        String forComponentId = element.getAttributeValue("forComponentId");
        String cssClass = element.getAttributeValue("className");
        this.setCssClassName(cssClass);
        // The type is set after the base call and the class name, so this string is the one kept.
        this.setType("letsAjaxBody_label");
        this.setForComponentId(forComponentId);
        // A missing value attribute stores null, and getValueForXml then writes no value
        // attribute.
        this.setValue(value);
    }

}
