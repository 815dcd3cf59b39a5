/*
 * Holds the settings of a data-table component, exposes them to the Eclipse property sheet, writes
 * them as XML attribute text and reads them back from a JDOM element. Property-sheet edits
 * dispatch on the P_ constants to setters, and each setter fires a property change.
 * getBodyComponentXml joins the per-field fragments, and setAttribute reads the same attribute
 * names back and pins the figure to a fixed size.
 */
package jp.co.weltavo.laxide.model.extension;

import jp.co.weltavo.laxide.model.base.BaseModel;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.jdom.Element;

/**
 * データテーブルのモデルクラスです．
 * 
 */
public class LetsAjaxDataTableModel extends BaseModel{

    /**
     * Property ids used by the descriptors, the value lookup and the setters; they differ from the
     * XML attribute names.
     */
    public static final String P_ID = "_id";
    public static final String P_NAME = "_name";
    public static final String P_DATASOURCE_ID = "_dataSourceId";
    public static final String P_BORDER_SIZE = "_borderSize";

    private String name = "DataTABLE";
    private String dataSource = "dataSource";
    private String width = "100%";
    private String height = "100%";
    private String borderSize = "0";

    // ---- getter/setter --------------------------
    public String getName() {
        return name;
    }
    private String getNameForXml(){
        // A null or empty name emits nothing; otherwise a space-padded attribute is emitted, e.g.
        // the default yields name="DataTABLE" with a space on each side.
        if (name != null && !(name != null && name.equals(""))) {
            return " name=\"" + name + "\" ";
        } else {
            return "";            
        }
    }
    public void setName(String name) {
        this.name = name;
        firePropertyChange(P_NAME, null, name);
    }
    
    // ---- property --------------------------
    public IPropertyDescriptor[] getPropertyDescriptors() {
        IPropertyDescriptor [] descriptors = {
                new TextPropertyDescriptor(P_ID, "コンポーネントID"),
                new TextPropertyDescriptor(P_BORDER_SIZE, "テーブル線の幅"),
                new TextPropertyDescriptor(P_NAME, "テーブル名称"),
                new TextPropertyDescriptor(P_DATASOURCE_ID, "データソースID")
        };
        return descriptors;

    }
    public Object getPropertyValue(Object id) {
        if(id.equals(P_ID)){
            return super.getComponentId();
        }else if(id.equals(P_NAME)){
            return name;
        }else if(id.equals(P_DATASOURCE_ID)){
            return dataSource;
        }else if(id.equals(P_BORDER_SIZE)){
            return borderSize;
        }
        return null;
    }
    public boolean isPropertySet(Object id) {
        // Returns true for every id this model handles, including the component id, and false for
        // anything else.
        if(id.equals(P_NAME)||
           id.equals(P_DATASOURCE_ID)||
           id.equals(P_BORDER_SIZE)||
           id.equals(P_ID)){
            return true;
        }
        return false;
    }
    public void setPropertyValue(Object id, Object value) {
        if(id.equals(P_ID)){
            super.setId((String)value);
        }else if(id.equals(P_NAME)){
            setName((String)value);
        }else if(id.equals(P_DATASOURCE_ID)){
            setDataSource((String)value);
        }else if(id.equals(P_BORDER_SIZE)){
            setBorderSize((String)value);
        }
    }

    
//    ---- XML変換記述 --------------------------
    public String  getBodyComponentXml(){
        // Each fragment is padded with spaces, so plain concatenation keeps the attributes apart.
        // The name and dataSourceId attributes may be left out, while the three size attributes
        // are always written.
        return getNameForXml() +
                    getDataSourceForXml() +
                    getWidthForXml()+
                    getHeightForXml()+
                    getBorderSizeForXml();
    }

//    ---- getter/setter --------------------------
    private String getDataSourceForXml(){
        if (dataSource != null && !(dataSource != null && dataSource.equals(""))) {
            return " dataSourceId=\"" + dataSource + "\" ";            
        } else {
            return "";
        }
    }
    public String getDataSource() {
        return dataSource;
    }
    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
        firePropertyChange(P_DATASOURCE_ID, null, dataSource);
    }

    private String getBorderSizeForXml(){
        // A null or empty border is written back into the field as "0" without firing a change
        // event, so building the XML also normalizes the model.
        if (borderSize == null || borderSize!=null && borderSize.equals("")){
            borderSize="0";
        }
        return " tableBorder=\"" + borderSize + "\" ";
    }
    public String getBorderSize() {
        return borderSize;
    }
    public void setBorderSize(String borderSize) {
        this.borderSize = borderSize;
        firePropertyChange(P_BORDER_SIZE, null, borderSize);
    }
    private String getHeightForXml(){
        // Same fallback as the border: a null or empty height becomes 100% in both the field and
        // the output.
        if (height == null || height!=null && height.equals("")){
            height="100%";
        }
        return " tableHeight=\"" + height + "\" ";
    }
    public String getHeight() {
        return height;
    }
    private String getWidthForXml(){
        if (width == null || width!=null && width.equals("")){
            width="100%";
        }
        return " tableWidth=\"" + width + "\" ";
    }
    public String getWidth() {
        return width;
    }

    public void setAttribute(Element element){
        super.setAttribute(element);
        // Attributes are read by their XML names, not the P_ ids. A missing name or tableBorder
        // passes null to the setter, and the border only gets its default later, when XML is
        // built.
        String name = element.getAttributeValue("name");
        String dataSource = element.getAttributeValue("dataSourceId");
        if(dataSource == null || dataSource!=null && dataSource.equals("")){
            dataSource = "dataSource";
        }
        String tableBorderSize = element.getAttributeValue("tableBorder");
        setType("letsAjaxBody_dataTable");
        setName(name);
        setDataSource(dataSource);
        setBorderSize(tableBorderSize);
        // The position comes from the inherited X and Y strings, which must be decimal integers or
        // Integer.parseInt throws NumberFormatException. The size is fixed at 80 by 70 whatever
        // the XML says.
        setConstraint(new Rectangle(
                Integer.parseInt(this.getX()),
                Integer.parseInt(this.getY()),
                80,
                70));
    }
}
