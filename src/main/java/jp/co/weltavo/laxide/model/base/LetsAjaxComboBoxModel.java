/*
 * Models a combo-box component so it can be edited in the Eclipse property sheet and written out
 * as XML. setAttribute fills the fields from a JDOM element's attributes. The property-sheet
 * methods read and write the same fields by their P_ keys, and getBodyComponentXml turns them back
 * into one attribute string. The event and multiple-choice properties appear in the sheet as combo
 * boxes that pass zero-based indexes, so getPropertyValue converts stored values to those indexes
 * and setPropertyValue adds one to the index it receives. Setters for name, default value, size,
 * multiple flag, data source and event fire property-change events with a null old value; the
 * width and height setters fire none.
 */
package jp.co.weltavo.laxide.model.base;

import jp.co.weltavo.laxide.util.LetsAjaxUtil;

import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.jdom.Element;

public class LetsAjaxComboBoxModel extends BaseModel {
    private String name = "name";
    public static final String P_NAME = "_name";

    private String defaultValue = "defaultValue";
    public static final String P_DEFAULTVALUE = "_defaultValue";
    
    /**
     * 1 means multiple selection. Both 0 and 2 mean single selection: setAttribute stores 0 for
     * anything but "true", and setPropertyValue stores 2 for the sheet's "false" choice.
     */
    private int isMultiple = 0;
    /**
     * Choices of the multiple-selection combo in the property sheet: index 0 is "true" and index 1
     * is "false".
     */
    private String[] multipleValues = { "true", "false" };
    public static final String P_ISMULTIPLE = "_isMultiple";
    
    private String size = "1";
    public static final String P_SIZE = "_size";

    private String componentWidth = "80";
    private String componentHeight = "20";

    public static final String P_EVENT = "_event";
    
    public static final String P_DATASOURCE_ID = "_dataSourceId";
    private String dataSourceId = "dataSourceId";
    
    /**
     * One-based index into events: eventId 1 is the leading empty entry, which means no event.
     * getEventForXml reads events[eventId - 1], so the value must stay between 1 and
     * events.length.
     */
    private int eventId = 1;
    /**
     * The leading empty string is the no-event choice and is what a fresh model writes as
     * event="".
     */
    private String[] events = { "", "onClick", "onDblClick", "onMouseDown",
            "onKeyDown", "onKeyPress", "onKeyUp", "onMouseDown", "onMouseUp",
            "onMouseOver", "onMouseOut", "onMouseMove", "onChange", "onSelect" };

    public LetsAjaxComboBoxModel() {
        super();
    }

    /**
     * Every fragment starts with a space, so they can be joined without separators. Name, default
     * value, size and data source drop out when empty, while isMultiple, width, height and event
     * are always written.
     */
    public String getBodyComponentXml() {
        String html = "";
        
        html += this.getNameForXml();
        html += this.getDefaultValueForXml();
        html += this.getIsMultipleForXml();
        html += this.getSizeForXml();
        html += this.getComponetWidthForXml();
        html += this.getComponetHeightForXml();
        html += this.getCssClassNameForXml();
        html += this.getEventForXml();
        html += this.getDataSourceIdForXml();
        return html;
    }

    public void setAttribute(Element element) {
        // The type is set after the base call, so this string is the one kept whatever that call
        // sets.
        super.setAttribute(element);
        super.setType("letsAjaxBody_comboBox");

        String name = element.getAttributeValue("name");
        String size = element.getAttributeValue("size");
        String isMultiple = element.getAttributeValue("isMultiple");
        String defaultValue = element.getAttributeValue("defaultValue");
        String event = element.getAttributeValue("event");
        String dataSourceId = element.getAttributeValue("dataSourceId");
        String cssClass = element.getAttributeValue("className");
       
        // Missing attributes arrive as null from getAttributeValue. Name and data source go
        // through checkNull, but size and default value are stored as given, and a null makes
        // their XML fragment empty.
        this.setName(name);
        this.setSize(size);
        // Only the exact string "true" turns multiple selection on; a missing attribute or any
        // other value, including "TRUE", gives 0.
        if (isMultiple != null && isMultiple.equals("true")) {
            this.setIsMultiple(1);
        } else {
            this.setIsMultiple(0);
        }
        this.setDefaultValue(defaultValue);
        this.setCssClassName(cssClass);
        this.setDataSourceId(dataSourceId);
        // A missing width or height keeps the current value.
        this.componentWidth = element.getAttributeValue("componentWidth", componentWidth);
        this.componentHeight = element.getAttributeValue("componentHeight", componentHeight);
        // Reset to the no-event entry first, so a missing or unknown event attribute leaves
        // eventId 1 rather than an earlier value.
        this.setEventId(1);
        
        // The match is case-sensitive equality, spaces around the attribute aside. The loop stops
        // at the first hit, so "onMouseDown" (listed at indexes 3 and 7) always stores eventId 4,
        // never 8.
        for (int i = 0; i < events.length; i++) {
            if (event != null && event.trim().equals(events[i])) {
                this.setEventId(i + 1);
                break;
            }
        }
    }

    public void setName(String value) {
        name = LetsAjaxUtil.checkNull(value);
        this.firePropertyChange(P_NAME, null, this.name);
    }
    
    public String getName() {
        return this.name;
    }

    private String getNameForXml() {
        // Null and empty both produce no attribute, so an unnamed combo writes no name at all.
        if (name == null || name != null && name.equals("")) {
            return "";
        }
        return " name=\"" + name + "\" ";
    }

    public void setDefaultValue(String value) {
        // Stored without checkNull, so a null is kept; getDefaultValueForXml then omits the
        // attribute.
        this.defaultValue = value;
        this.firePropertyChange(P_DEFAULTVALUE, null, value);
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    private String getDefaultValueForXml() {
        if (defaultValue == null || defaultValue != null
                && defaultValue.equals("")) {
            return "";
        }
        return " defaultValue=\"" + defaultValue + "\" ";
    }

    public String getComponentWidth() {
        return componentWidth;
    }

    public void setComponentWidth(String componentWidth) {
        this.componentWidth = componentWidth;
    }

    /**
     * An empty width is derived from the default value's length at five per character, so "apple"
     * gives componentWidth="25". A set width is written as it stands, for example the initial
     * "80".
     */
    private String getComponetWidthForXml() {
        if (componentWidth == null || componentWidth != null
                && componentWidth.equals("")) {
            return " componentWidth=\"" + Integer.toString(defaultValue.length() * 5) + "\"";
        } else {
            return " componentWidth=\"" + componentWidth + "\" ";
        }
    }

    public String getComponetHeight() {
        return componentHeight;
    }

    public void setComponentHeight(String componentHeight) {
        this.componentHeight = componentHeight;
    }

    private String getComponetHeightForXml() {
        // An empty height falls back to a fixed 20.
        if (componentHeight == null || (componentHeight != null
                && componentHeight.equals(""))) {
            return " componentHeight=\"20\"";
        } else {
            return " componentHeight=\"" + componentHeight + "\" ";
        }
    }

    public IPropertyDescriptor[] getPropertyDescriptors() {
        // Entries appear in this order in the sheet. The two combo descriptors pass their values
        // as zero-based indexes into multipleValues and events.
        IPropertyDescriptor[] descriptors = {
                new TextPropertyDescriptor("_id", "ID"),
                new TextPropertyDescriptor(P_NAME, "名称"),
                new TextPropertyDescriptor(P_SIZE, "サイズ"),
                new ComboBoxPropertyDescriptor(P_ISMULTIPLE, "複数選択可",
                        multipleValues),
                new TextPropertyDescriptor(P_DEFAULTVALUE,"初期値"),
                new TextPropertyDescriptor("_className","CSSクラス名"),
               
                new ComboBoxPropertyDescriptor(P_EVENT, "イベント", events),
                new TextPropertyDescriptor(P_DATASOURCE_ID, "DATASOURCEID")};

        return descriptors;
    }

    public Object getPropertyValue(Object id) {
        if (id.equals("_id")) {
            return super.id;
        }
         else  if (id.equals(P_NAME)) {
            return this.name;
        } else if (id.equals(P_DEFAULTVALUE)) {
            return this.defaultValue;
        } else if (id.equals(P_SIZE)) {
            return this.size;
        } else if (id.equals(P_ISMULTIPLE)) {
            // Combo properties are handed to the property sheet as a 0-based index. Only 1 is
            // "true" (index 0), as in getIsMultipleForXml; 0 and 2 are "false" (index 1).
            return new Integer(isMultiple == 1 ? 0 : 1);
        } else if (id.equals(P_EVENT)) {
            // eventId 1 (no event) shows as index 0, the empty entry; eventId 13 shows as index
            // 12, "onChange".
            return new Integer(eventId - 1);
        } else if (id.equals(P_DATASOURCE_ID)) {
            return this.dataSourceId;
        } else if (id.equals("_className")) {
            return this.getCssClassName();
        }
        return null;
    }

    public boolean isPropertySet(Object id) {
        // Every key this class edits reports as set; "_id" is shown in the sheet but not listed
        // here, so it reports false.
        if (id.equals(P_NAME) || id.equals(P_DEFAULTVALUE) || id.equals(P_SIZE)
                || id.equals(P_ISMULTIPLE) || id.equals(P_EVENT) || id.equals(P_DATASOURCE_ID) 
                || id.equals("_className")
                ) {
            return true;
        }
        return false;
    }

    public void setPropertyValue(Object id, Object value) {
        if (id.equals(P_NAME)) {
            this.setName((String) value);
        } else if (id.equals(P_DEFAULTVALUE)) {
            this.setDefaultValue((String) value);
        } else if (id.equals(P_SIZE)) {
            // getDigitValue receives the current size as well as the typed text, and its result
            // becomes the new size.
            this.setSize(LetsAjaxUtil.getDigitValue(this.size, (String)value));
        } else if (id.equals(P_ISMULTIPLE)) {
            int isMultiple = (Integer) value;
            // Sheet index 0 ("true") becomes 1 and index 1 ("false") becomes 2; only 1 is later
            // written as true.
            this.setIsMultiple(isMultiple + 1);
        } else if (id.equals(P_EVENT)) {
            int eventId = (Integer) value;
            // Adds one to the combo index, so index 12 ("onChange") stores eventId 13.
            this.setEventId(eventId + 1);
        } else if (id.equals(P_DATASOURCE_ID)) {
            this.setDataSourceId((String) value);
        } else if (id.equals("_className")) {
            this.setCssClassName((String) value);
        }

    }

    public int getIsMultiple() {
        return isMultiple;
    }

    public void setIsMultiple(Integer isMultiple) {
        this.isMultiple = isMultiple;
        this.firePropertyChange(P_ISMULTIPLE, null, this.isMultiple);
    }

    private String getIsMultipleForXml() {
        String multiple = "false";
        if (isMultiple == 1) {
            multiple = "true";
        }
        return " isMultiple=\"" + multiple + "\" ";
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
        this.firePropertyChange(P_SIZE, null, size);
    }

    private String getSizeForXml() {
        // Omitted when null or empty; the initial "1" is written as size="1".
        if (size == null || size != null && size.equals("")) {
            return "";
        }
        return " size=\"" + size + "\" ";
    }

    public String getDataSourceId() {
        return dataSourceId;
    }

    public void setDataSourceId(String dataSourceId) {
        this.dataSourceId = LetsAjaxUtil.checkNull(dataSourceId);
        this.firePropertyChange(P_DATASOURCE_ID, null, this.dataSourceId);
    }
    
    private String getDataSourceIdForXml() {
        if (dataSourceId == null || dataSourceId != null 
                && dataSourceId.equals("")) {
            return "";
            
        }
        return " dataSourceId=\"" + dataSourceId + "\"";
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = LetsAjaxUtil.checkNull(eventId);
        this.firePropertyChange(P_EVENT, null, this.eventId);
    }

    private String getEventForXml() {
        // Needs eventId from 1 to events.length (14). The attribute is always written, even for
        // eventId 1, where it is event="".
        return " event=\"" + events[eventId - 1] + "\"";
    }
}
