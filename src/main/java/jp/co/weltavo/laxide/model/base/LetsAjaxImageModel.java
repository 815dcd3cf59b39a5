/*
 * Models an image component: a file, alternative text, one event, a data source id, a size and a
 * CSS class. setAttribute loads these from a JDOM element, the property-sheet methods expose and
 * edit them by their P_ keys, and getBodyComponentXml writes them back as a space-separated
 * attribute string. The event is held as a one-based eventId while the sheet's combo passes
 * zero-based indexes, so reads subtract one and writes add one. The file, alt, data source and
 * event setters fire property-change events with a null old value; the width and height setters
 * fire none.
 */
package jp.co.weltavo.laxide.model.base;

import jp.co.weltavo.laxide.util.LetsAjaxUtil;

import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.jdom.Element;

public class LetsAjaxImageModel extends BaseModel {

    private String file = "file";
    private String alt = "alt";

    public static final String P_EVENT = "_event";
    public static final String P_DATASOURCE_ID = "_dataSourceId";
    public static final String P_FILE = "_file";
    public static final String P_ALT = "_alt";
    
    /**
     * These are the starting size values. The XML fallbacks in getComponetWidthForXml and
     * getComponetHeightForXml use the same 60 and 50.
     */
    private String componentWidth = "60";
    private String componentHeight = "50";
    private String dataSourceId = "dataSourceId";


    /**
     * One-based: 1 is the empty, no-event entry of events, and getEventForXml reads events[eventId
     * - 1].
     */
    private int eventId = 1;
    private String[] events = { "", "onClick", "onDblClick", "onMouseDown",
            "onKeyDown", "onKeyPress", "onKeyUp", "onMouseDown", "onMouseUp",
            "onMouseOver", "onMouseOut", "onMouseMove", "onChange", "onSelect" };

    public LetsAjaxImageModel() {
        super();
    }

    /**
     * An empty file, alt or data source is left out; event, width and height are always written.
     */
    public String getBodyComponentXml() {
        String html = "";
        html += this.getFileForXml();
        html += this.getAltForXml();
        html += this.getEventForXml();
        html += this.getDataSourceIdForXml();
        html += this.getComponetWidthForXml();
        html += this.getComponetHeightForXml();
        html += this.getCssClassNameForXml();
        return html;
    }

    public void setAttribute(Element element) {
        super.setAttribute(element);
        // Set after the base call, so this type is the one kept.
        super.setType("letsAjaxBody_image");
        String file = element.getAttributeValue("file");
        String alt = element.getAttributeValue("alt");
        // File and alt pass through checkNull before they are stored and announced.
        this.setFile(file);
        this.setAlt(alt);
        String event = element.getAttributeValue("event");
        String dataSourceId = element.getAttributeValue("dataSourceId");
        String cssClass = element.getAttributeValue("className");
        // Height and width change only for a non-empty attribute; otherwise the current values,
        // initially 50 and 60, stay.
        String height = element.getAttributeValue("componentHeight");
        if (height != null && !height.equals("")) { //$NON-NLS-1$
            this.componentHeight = height;
        }
        String width = element.getAttributeValue("componentWidth");
        if (width != null && !width.equals("")) { //$NON-NLS-1$
            this.componentWidth = width;
        }        
        this.setDataSourceId(dataSourceId);
        super.setCssClassName(cssClass);
        // Cleared to the no-event entry first, so a missing or unknown event attribute gives
        // eventId 1.
        this.setEventId(1);
        // Exact match, spaces around the attribute aside, that stops at the first hit, so the
        // duplicate "onMouseDown" resolves to eventId 4.
        for (int i = 0; i < events.length; i++) {
            if (event != null && event.trim().equals(events[i])) {
                this.setEventId(i + 1);
                break;
            }
        }
    }

    public void setFile(String value) {
        this.file = LetsAjaxUtil.checkNull(value);
        this.firePropertyChange(P_FILE, null, this.file);
    }

    public String getFile() {
        return file;
    }

    public void setAlt(String value) {
        this.alt = LetsAjaxUtil.checkNull(value);
        this.firePropertyChange(P_ALT, null, this.alt);
    }

    
    public String getAlt() {
        return alt;
    }

    private String getFileForXml() {
        if (file == null || file != null && file.equals("")) {
            return "";
        }
        return " file=\"" + file + "\" ";
    }


    private String getAltForXml() {
        if (alt == null || alt != null && alt.equals("")) {
            return "";
        }
        return " alt=\"" + alt + "\" ";
    }

    
    public IPropertyDescriptor[] getPropertyDescriptors() {
        // The event combo passes zero-based indexes into events. "_id" is listed, but
        // setPropertyValue ignores it.
        IPropertyDescriptor[] descriptors = {
                new TextPropertyDescriptor("_id", "ID"),
                new TextPropertyDescriptor(P_FILE, "イメージファイル"),
                new TextPropertyDescriptor(P_ALT, "代替テキスト"),
                new ComboBoxPropertyDescriptor(P_EVENT, "イベント",
                        events),
                new TextPropertyDescriptor("_className","CSSクラス名"),
                new TextPropertyDescriptor(P_DATASOURCE_ID, "DATASOURCEID")
                };
        return descriptors;
    }

    
    public Object getPropertyValue(Object id) {
        if (id.equals("_id")) {
            return super.id;
        } else  if (id.equals(P_FILE)) {
            return this.file;
        } else if (id.equals(P_ALT)) {
            return this.alt;
        } else  if (id.equals(P_EVENT)) {
            // eventId 1 appears as index 0, the empty entry.
            return new Integer(this.eventId - 1);
        } else if (id.equals(P_DATASOURCE_ID)) {
            return this.dataSourceId;
        } else if (id.equals("_className")) {
            return this.getCssClassName();
        }
        return null;
    }


    /**
     * Every key that setPropertyValue handles counts as set; "_id" does not.
     */
    public boolean isPropertySet(Object id) {
        if (id.equals(P_FILE) || id.equals(P_EVENT) || id.equals(P_ALT)
                || id.equals(P_DATASOURCE_ID)
                || id.equals("_className")
               ) {
            return true;
        }
        return false;
    }

    
    public void setPropertyValue(Object id, Object value) {
        if (id.equals(P_FILE)) {
            this.setFile((String) value);
        } else if (id.equals(P_EVENT)) {
            int eventId = (Integer) value;
            // Adds one to the combo index, so index 1 ("onClick") stores eventId 2.
            this.setEventId(eventId + 1);
        } else if (id.equals(P_DATASOURCE_ID)) {
            this.setDataSourceId((String) value);
        } else if (id.equals(P_ALT)) {
            this.setAlt((String) value);
        }  else if (id.equals("_className")) {
            this.setCssClassName((String) value);
        }

    }
    
    public String getComponentWidth() {
        return componentWidth;
    }

    public void setComponentWidth(String componentWidth) {
        this.componentWidth = componentWidth;
    }

    /**
     * The width fallback here is a fixed 60 and is not derived from any text.
     */
    private String getComponetWidthForXml() {
        if (componentWidth == null || componentWidth != null && componentWidth.equals("")) {
            return " componentWidth=\"60\"";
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
        if (componentHeight == null || componentHeight != null && componentHeight.equals("")) {
            return " componentHeight=\"50\"";
        } else {
            return " componentHeight=\"" + componentHeight + "\" ";
        }
    }

    public String getDataSourceId() {
        return dataSourceId;
    }

    public void setDataSourceId(String dataSourceId) {
        this.dataSourceId = LetsAjaxUtil.checkNull(dataSourceId);
        this.firePropertyChange(P_DATASOURCE_ID, null, this.dataSourceId);
    }
    
    private String getDataSourceIdForXml() {
        if (dataSourceId == null || dataSourceId != null && dataSourceId.equals("")) {
            return "";
        }
        return " dataSourceId=\"" + dataSourceId + "\" ";
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = LetsAjaxUtil.checkNull(eventId);
        this.firePropertyChange(P_EVENT, null, this.eventId);
    }

    private String getEventForXml() {
        // Needs eventId from 1 to events.length (14); eventId 1 still writes event="".
        return " event=\"" + events[eventId - 1] + "\"";
    }

}
