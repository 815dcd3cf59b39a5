/*
 * Models a link button. setAttribute loads its settings from a parsed JSP element, the
 * property-sheet methods read and change the same fields, and getBodyComponentXml writes them back
 * as attribute text for the body tag by joining the fragment builders in a fixed order. The event
 * is kept as a 1-based eventId, one more than its index in the events array, while the property
 * sheet works with the 0-based combo index.
 */
package jp.co.weltavo.laxide.model.base;

import jp.co.weltavo.laxide.util.LetsAjaxUtil;

import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.jdom.Element;

public class LetsAjaxLinkButtonModel extends BaseModel {

    /**
     * After setAttribute, a missing url or text attribute leaves the field null, and the XML
     * builder then leaves it out.
     */
    private String url = "../";
    public static final String P_URL = "_url";

    private String text = "value";
    public static final String P_TEXT = "_text";

    private String componentWidth;
    private String componentHeight;

    public static final String P_EVENT = "_event";
    public static final String P_DATASOURCE_ID = "_dataSourceId";
    private String dataSourceId = "dataSourceId";
    /**
     * 1-based: the default 1 selects events[0], the empty entry, so a new button has no event.
     */
    private int eventId = 1;
    /**
     * Index 0 is the empty "no event" entry. Matching ignores surrounding spaces, so a file saved
     * with "onDblClick " still matches, and "onMouseDown" always resolves to its first position.
     */
    private String[] events = { "", "onClick", "onDblClick", "onMouseDown",
            "onKeyDown", "onKeyPress", "onKeyUp", "onMouseDown", "onMouseUp",
            "onMouseOver", "onMouseOut", "onMouseMove", "onChange", "onSelect" };
    
    /**
     * setAttribute does not read width or height from the element, so a loaded button keeps 60 and
     * 20 unless setComponentWidth or setComponentHeight is called.
     */
    public LetsAjaxLinkButtonModel() {
        componentWidth = "60";
        componentHeight = "20";
    }

    /**
     * 作成するJSPのボディタグ内のXMLを出力します。
     */
    public String getBodyComponentXml() {
        // Order: url, text, width, height, CSS class, event, data source id. Width, height and
        // event are always written; the others become empty strings when null or empty.
        String html = "";
        html += getUrlForXml();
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
        super.setType(LetsAjaxLayoutConstant.LETSAJAX_BODY_LINKBUTTON);
        this.setUrl(jspElement.getAttributeValue(LetsAjaxLayoutConstant.LETSAJAX_ATTRIBUTE_URL));
        this.setText(jspElement.getAttributeValue(LetsAjaxLayoutConstant.LETSAJAX_ATTRIBUTE_TEXT));
        String eventStr = jspElement.getAttributeValue(LetsAjaxLayoutConstant.LETSAJAX_ATTRIBUTE_EVENT);
        String datasourceId = jspElement.getAttributeValue(LetsAjaxLayoutConstant.LETSAJAX_ATTRIBUTE_DATASOURCEID);
        String cssClassName = jspElement.getAttributeValue(LetsAjaxLayoutConstant.LETSAJAX_ATTRIBUTE_CLASSNAME);
        this.setCssClassName(cssClassName);
        this.setDataSourceId(datasourceId);
        // Resets to the empty event before searching, so an absent or unknown event attribute
        // gives eventId 1 rather than keeping the previous value.
        this.setEventId(1);
        for (int i = 0; i < events.length; i++) {
            if (eventStr != null && eventStr.trim().equals(events[i])) {
                // Stored 1-based: a match for "onClick" at index 1 gives eventId 2.
                this.setEventId(i + 1);
                break;
            }
        }
    }

    public void setUrl(String url) {
        this.url = url;
        firePropertyChange(P_URL, null, url);
    }

    public String getUrl() {
        return url;
    }

    private String getUrlForXml() {
        String xml = "";
        // Written only for a non-null, non-empty url, after escapeXml; the default "../" yields
        // url="../" with a space on each side.
        if (url != null && (url == null || !url.equals(""))) {
            xml = " url=\"" + LetsAjaxUtil.escapeXml(url) + "\" ";
        } else {
            xml = "";
        }
        return xml;
    }

    public void setText(String value) {
        this.text = value;
        firePropertyChange(P_TEXT, null, value);
    }

    public String getText() {
        return text;
    }

    private String getValueForXml() {
        String xml = "";
        // Same rule as url, written under the key "text".
        if (text != null && (text == null || !text.equals(""))) {
            xml = " text=\"" + LetsAjaxUtil.escapeXml(text) + "\" ";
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
        // A null or empty width falls back to five per character of the text, so text "value"
        // gives componentWidth="25"; this fallback fragment has no trailing space.
        if (componentWidth != null && (componentWidth == null || !componentWidth.equals(""))) {
            componentWidthStr += " componentWidth=\"" + componentWidth + "\" ";
        } else {
            componentWidthStr += " componentWidth=\"";
            componentWidthStr += Integer.toString((text.length() * 5));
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
        if (componentHeight != null && (componentHeight == null || !componentHeight.equals(""))) {
            componentHeightStr += " componentHeight=\"" + componentHeight
                    + "\" ";
        } else {
            componentHeightStr += " componentHeight=\"20\"";
        }
        return componentHeightStr;
    }

    public IPropertyDescriptor[] getPropertyDescriptors() {

        // Keys here must match those handled in getPropertyValue and setPropertyValue; the event
        // combo lists the events array, so its selected index is eventId minus one.
        IPropertyDescriptor[] descriptors = {
                new TextPropertyDescriptor("_id", "ID"),
                new TextPropertyDescriptor(P_URL, "リンク先"),
                new TextPropertyDescriptor(P_TEXT, "値"),
                new ComboBoxPropertyDescriptor(P_EVENT, "イベント", this.events),
                new TextPropertyDescriptor("_className", "CSSクラス名"),
                new TextPropertyDescriptor(P_DATASOURCE_ID, "DATASOURCEID") };

        return descriptors;
    }

    public Object getPropertyValue(Object name) {
        if (name.equals("_id")) {
            return super.id;
        } else if (name.equals(P_URL)) {
            return url;
        } else if (name.equals(P_TEXT)) {
            return text;
        } else if (name.equals(P_EVENT)) {
            // Converts to the 0-based combo index: eventId 3 returns 2, which the combo shows as
            // "onDblClick".
            return new Integer(this.eventId - 1);
        } else if (name.equals(P_DATASOURCE_ID)) {
            return this.dataSourceId;
        } else if (name.equals("_className")) {
            return getCssClassName();
        }

        return null;
    }

    public boolean isPropertySet(Object name) {
        // "_id" is not included, so only these five keys report as set.
        if (name.equals(P_URL) || name.equals(P_TEXT)
                || name.equals(P_EVENT) || name.equals(P_DATASOURCE_ID)
                || name.equals("_className")) {
            return true;
        }

        return false;
    }

    public void setPropertyValue(Object name, Object newValue) {
        // An edit to "_id" matches no branch and is ignored.
        if (name.equals(P_URL)) {
            setUrl((String) newValue);
        } else if (name.equals(P_TEXT)) {
            setText((String) newValue);
        } else if (name.equals(P_EVENT)) {
            // Converts the combo index back to 1-based: selecting index 0 stores eventId 1.
            setEventId(((Integer) newValue).intValue() + 1);
        } else if (name.equals(P_DATASOURCE_ID)) {
            setDataSourceId((String) newValue);
        } else if (name.equals("_className")) {
            setCssClassName((String) newValue);
        }
    }

    public String getDataSourceId() {
        return dataSourceId;
    }

    public void setDataSourceId(String dataSourceId) {
        // Stores the result of LetsAjaxUtil.checkNull, while the change event carries the argument
        // as passed.
        this.dataSourceId = LetsAjaxUtil.checkNull(dataSourceId);
        firePropertyChange(LetsAjaxLinkButtonModel.P_DATASOURCE_ID, null, dataSourceId);
    }

    private String getDataSourceIdForXml() {
        String dataSourceIdStr = "";
        // Left out when null or empty; unlike url and text, it is not passed through escapeXml.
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
        firePropertyChange(LetsAjaxLinkButtonModel.P_EVENT, null, this.eventId);
    }

    private String getEventForXml() {
        String eventStr = "";
        eventStr += " event=\"";
        // Always written, even with no event: eventId 1 gives event="" and eventId 2 gives
        // event="onClick".
        eventStr += this.events[eventId - 1];
        eventStr += "\"";
        return eventStr;
    }

}
