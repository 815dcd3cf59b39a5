/*
 * A JS model with three string settings (jsType, dataSourceId, targetId) that the property sheet
 * edits and that are written out as XML attributes. The property sheet reads values through
 * getPropertyValue and writes them through setPropertyValue, which routes each id to a setter that
 * stores the value and fires a change event. getBodyComponentXml joins one attribute fragment per
 * non-empty setting. setAttribute reloads the settings from a JDOM element after the base class
 * has handled it.
 */
package jp.co.weltavo.laxide.model.js;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.jdom.Element;

/**
 * LaxDataTableサービスを提供するJSModel。 DWR以外を利用する場合は、jstypeの指定が必要です。
 */
public class LetsAjaxDataTableJSModel extends JSBaseModel {
    /** プロパティ名(JSタイプ). */
    public static final String P_JSTYPE = "_jsType";

    /** プロパティ名(データソースID). */
    public static final String P_DATASOURCE_ID = "_dataSourceId";

    /** プロパティ名(ターゲットID). */
    public static final String P_TARGET_ID = "_targetId";

    /** jstype. */
    private String jsType = "DWR";

    /** datasourceId. */
    private String dataSourceId = "";

    /** targetId. */
    private String targetId = "targetId";

    /**
     * getJsType.
     * 
     * @return JsType
     */
    public String getJsType() {
        return this.jsType;
    }

    /**
     * jsTypeパラメータ集計.
     * 
     * @return JsType
     */
    private String getJsNameForXml() {
        // A null or empty jsType yields an empty string, so the attribute is left out of the XML
        // rather than written as jsType="". The default "DWR" yields ` jsType="DWR" `.
        if (this.jsType == null) {
            // どこのテストでnull?
            return "";
        } else if (this.jsType.equals("")) {
            // jstypeが無いときはDefaultなのでnullでよい
            return "";
        } else {
            // The fragment has a leading and a trailing space, so getBodyComponentXml can
            // concatenate fragments with no separator.
            StringBuilder sb = new StringBuilder();
            sb.append(" jsType=\"");
            sb.append(this.jsType);
            sb.append("\" ");
            return sb.toString();
        }
    }

    /**
     * setJsType.
     * 
     * @param jsType
     *            jsType
     */
    public void setJsType(final String jsType) {
        this.jsType = jsType;
        // Passes null as the old value, so the event carries only the new jsType.
        firePropertyChange(P_JSTYPE, null, jsType);
    }

    /*
     * @see jp.co.weltavo.laxide.model.js.JSBaseModel#getPropertyDescriptors()
     */
    @Override
    public IPropertyDescriptor[] getPropertyDescriptors() {
        // These three ids are the same keys that getPropertyValue, setPropertyValue and
        // isPropertySet test. A descriptor added here needs a matching branch in each of those
        // methods.
        IPropertyDescriptor[] descriptors = { //
        new TextPropertyDescriptor(P_DATASOURCE_ID, "データソースID"), //
                new TextPropertyDescriptor(P_TARGET_ID, "ターゲットID"), //
                new TextPropertyDescriptor(P_JSTYPE, "汎用サービスタイプ") //
        };
        return descriptors;
    }

    /*
     * @see jp.co.weltavo.laxide.model.js.JSBaseModel#getPropertyValue(java.lang.Object)
     */
    @Override
    public Object getPropertyValue(Object id) {
        // id is compared with equals, so it must not be null. Unknown ids return null.
        if (id.equals(P_JSTYPE)) {
            return this.jsType;
        } else if (id.equals(P_DATASOURCE_ID)) {
            return this.dataSourceId;
        } else if (id.equals(P_TARGET_ID)) {
            return this.targetId;
        }
        return null;
    }

    /*
     * @see jp.co.weltavo.laxide.model.js.JSBaseModel#isPropertySet(java.lang.Object)
     */
    @Override
    public boolean isPropertySet(Object id) {
        // Reports each known id as set whatever its current value, including null or empty.
        if ((id.equals(P_JSTYPE)) || //
                (id.equals(P_DATASOURCE_ID)) || //
                (id.equals(P_TARGET_ID))) {
            return true;
        }

        return false;
    }

    /*
     * @see jp.co.weltavo.laxide.model.js.JSBaseModel#setPropertyValue(java.lang.Object, java.lang.Object)
     */
    @Override
    public void setPropertyValue(Object id, Object value) {
        // Each branch casts to String, so a non-String value throws ClassCastException. An unknown
        // id is ignored without error.
        if (id.equals(P_JSTYPE)) {
            this.setJsType((String) value);
        } else if (id.equals(P_DATASOURCE_ID)) {
            this.setDataSourceId((String) value);
        } else if (id.equals(P_TARGET_ID)) {
            this.setTargetId((String) value);
        }
    }

    /*
     * @see jp.co.weltavo.laxide.model.js.JSBaseModel#getBodyComponentXml()
     */
    @Override
    public String getBodyComponentXml() {
        // Fragments are joined in the fixed order jsType, dataSourceId, targetId. With the
        // defaults ("DWR", "", "targetId") the result is ` jsType="DWR"  targetId="targetId" `,
        // and the empty dataSourceId adds nothing.
        String xml = null;
        xml = getJsNameForXml();
        xml = xml + this.getDataSourceForXml();
        xml = xml + this.getTargetForXml();
        return xml;
    }

    /*
     * @see jp.co.weltavo.laxide.model.js.JSBaseModel#setAttribute(org.jdom.Element)
     */
    @Override
    public void setAttribute(Element element) {
        // This class's own attributes are read back as written; a missing one is left out again.
        super.setAttribute(element);
        // Each setter fires its own change event, so loading one element notifies listeners three
        // times.
        setJsType(element.getAttributeValue("jsType"));
        setDataSourceId(element.getAttributeValue("dataSourceId"));
        setTargetId(element.getAttributeValue("targetId"));
    }

    /**
     * dataSourceId取得.
     * 
     * @return dataSourceId
     */
    public String getDataSourceId() {
        return this.dataSourceId;
    }

    /**
     * setDataSourceId.
     * 
     * @param datasourceId
     *            datasourceId
     */
    public void setDataSourceId(String datasourceId) {
        this.dataSourceId = datasourceId;
        firePropertyChange(P_DATASOURCE_ID, null, datasourceId);
    }

    /**
     * dataSourceIdパラメータ集計.
     * 
     * @return dataSourceId
     */
    private String getDataSourceForXml() {
        // Same null-or-empty rule as the jsType fragment: the attribute appears only for a
        // non-empty value.
        if (this.dataSourceId == null) {
            // どこのテストでnull?
            return "";
        } else if (this.dataSourceId.equals("")) {
            // dataSourceIdが無いときはDefaultなのでnullでよい
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(" dataSourceId=\"");
            sb.append(this.dataSourceId);
            sb.append("\" ");
            return sb.toString();
        }
    }

    /**
     * targetIdパラメータ集計.
     * 
     * @return targetId
     */
    private String getTargetForXml() {
        // Same null-or-empty rule: for example, targetId "grid1" gives ` targetId="grid1" `, and
        // "" gives nothing.
        if (this.targetId == null) {
            // どこのテストでnull?
            return "";
        } else if (this.targetId.equals("")) {
            // targetIdが無いときはDefaultなのでnullでよい
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(" targetId=\"");
            sb.append(this.targetId);
            sb.append("\" ");
            return sb.toString();
        }
    }

    /**
     * targetId取得.
     * 
     * @return targetId
     */
    public String getTargetId() {
        return this.targetId;
    }

    /**
     * setTargetId.
     * 
     * @param targetId
     *            targetId
     */
    public void setTargetId(String targetId) {
        this.targetId = targetId;
        firePropertyChange(P_TARGET_ID, null, targetId);
    }
}
